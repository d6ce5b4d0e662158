/*
 * Tests the gate on the stubs: the static block runs the example once with a padded, capitalized
 * channel and 100 dirt and keeps its printout for the first test, while the other tests place
 * gates through the helper, most on their own fresh server level with an empty save map.
 */
package de.prironor.nexusgate;

import static org.junit.jupiter.api.Assertions.*;

import de.prironor.nexusgate.blockentity.*;

import java.io.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.capabilities.*;
import org.junit.jupiter.api.*;

class NexusGateTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final BlockPos AT = new BlockPos(0, 0, 0);
    final ServerLevel level = new ServerLevel(new MinecraftServer(new HashMap<>()));

    static {
        // System.out is swapped only for the run and restored after it.
        PrintStream out = System.out;
        System.setOut(new PrintStream(OUT));
        NexusGateExample.main(new String[] {"  Storage ", "100"});
        System.setOut(out);
    }

    static NexusGateBlockEntity gate(Level level, int x) {
        level.setBlock(new BlockPos(x, 0, 0), NexusGateMod.NEXUS_GATE.get().defaultBlockState());
        return (NexusGateBlockEntity) level.getBlockEntity(new BlockPos(x, 0, 0));
    }

    @Test
    void exampleLoadsNamesOpensSharesAndReloadsGates() {
        // The title prints the translation key, since the stub component does not translate,
        // followed by the channel, which comes out trimmed and lowercased from "  Storage ".
        assertEquals("""
                Tab: FUNCTIONAL_BLOCKS
                Title: container.nexus_gate.channel storage
                Second gate: 64 dirt
                Capability: 64 dirt
                After a restart: 64 dirt
                """, OUT.toString());
    }

    @Test
    void plainItemOpensAndMenuClosesWhenFarOrRemoved() {
        NexusGateBlockEntity gate = gate(level, 0);
        assertEquals(InteractionResult.TRY_WITH_EMPTY_HAND, NexusGateMod.NEXUS_GATE.get()
                .useItemOn(new ItemStack(Items.NAME_TAG, 1), null, level, AT, null, null, null));
        // The two players differ only by 0.1 on x; from the block centre they are 8.0 and 8.1
        // blocks away, 64 and 65.61 squared, so the reach limit lies between.
        assertTrue(gate.stillValid(new Player(8.5, 0.5, 0.5)));
        assertFalse(gate.stillValid(new Player(8.6, 0.5, 0.5)));
        level.removeBlock(AT);
        assertFalse(gate.stillValid(new Player(0, 0, 0)));
    }

    @Test
    void setChannelInvalidatesCapability() {
        NexusGateBlockEntity gate = gate(level, 0);
        // Fills the level's cache for this position before the channel changes; the assertion then
        // holds only if setChannel clears it.
        level.getCapability(Capabilities.Item.BLOCK, AT, null);
        gate.setChannel("b");
        assertSame(gate.getSharedInventory(),
                level.getCapability(Capabilities.Item.BLOCK, AT, null).container());
    }

    @Test
    void gateChannelIsSavedAndNormalizedOnLoad() {
        NexusGateBlockEntity gate = gate(level, 0);
        Map<String, String> data = new HashMap<>();
        gate.loadAdditional((key, fallback) -> " " + "X".repeat(40));
        gate.saveAdditional(data::put);
        gate.loadAdditional((key, fallback) -> fallback);
        assertEquals("default", gate.getChannel());
        // The saved 41-character value comes back trimmed, lowercased and cut to 32 characters.
        gate.loadAdditional(data::getOrDefault);
        assertEquals("x".repeat(32), gate.getChannel());
    }

    @Test
    void breakingKeepsChannelItems() {
        gate(level, 0).setItem(0, new ItemStack(Items.DIRT, 3));
        // Removal clears the gate as a container, yet a new gate on the same channel still sees 3
        // dirt.
        level.removeBlock(AT);
        assertEquals(3, gate(level, 1).getItem(0).getCount());
    }

    @Test
    void clientGateKeepsItsItemsAndChannelToItself() {
        Level client = new Level(true);
        NexusGateBlockEntity gate = gate(client, 0);
        gate.setItem(0, new ItemStack(Items.DIRT, 1));
        assertEquals(1, gate.getItem(0).getCount());
        ItemStack tag = new ItemStack(Items.NAME_TAG, 1);
        tag.set(DataComponents.CUSTOM_NAME, Component.literal("b"));
        NexusGateMod.NEXUS_GATE.get().useItemOn(tag, null, client, AT, null, null, null);
        assertEquals("default", gate.getChannel());
    }
}
