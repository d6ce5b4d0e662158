/*
 * Posts the events the game would fire, in the order it needs them, then plays a server session:
 * two gates get the channel from a name tag named by the first argument, the first gate's menu is
 * opened and given the second argument's count of dirt, and the second gate, the item capability
 * and a gate rebuilt after a save and restart each report slot 0. RegisterEvent must come before
 * any holder's get, and capabilities must be registered before the level asks for one.
 */
package de.prironor.nexusgate;

import de.prironor.nexusgate.block.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

/** Plays the game's part. Arguments: a channel name and a count of dirt. */
public final class NexusGateExample {
    public static void main(String[] args) {
        IEventBus bus = BusBuilder.builder().build();
        new NexusGateMod(bus);
        bus.post(new RegisterEvent());
        for (CreativeModeTabs tab : CreativeModeTabs.values()) {
            if (!bus.post(new BuildCreativeModeTabContentsEvent(tab)).items.isEmpty()) {
                System.out.println("Tab: " + tab);
            }
        }
        bus.post(new RegisterCapabilitiesEvent());

        // Stands for the disk; the second server at the restart reads it back.
        Map<String, Object> savedData = new HashMap<>();
        ServerLevel level = new ServerLevel(new MinecraftServer(savedData));
        NexusGateBlock block = NexusGateMod.NEXUS_GATE.get();
        Player player = new Player(2, 0, 0);
        ItemStack tag = new ItemStack(Items.NAME_TAG, 1);
        tag.set(DataComponents.CUSTOM_NAME, Component.literal(args[0]));
        BlockPos first = new BlockPos(0, 0, 0);
        BlockPos second = new BlockPos(4, 0, 0);
        for (BlockPos pos : new BlockPos[] {first, second}) {
            level.setBlock(pos, block.defaultBlockState());
            // State, hand and hit are passed as null; the block does not read them.
            block.useItemOn(tag, null, level, pos, player, null, null);
        }
        block.useWithoutItem(null, level, first, player, null);
        Container menu = ((ChestMenu) player.containerMenu).getContainer();
        // The test passes 100 and expects 64 dirt to be read back.
        menu.setItem(0, new ItemStack(Items.DIRT, Integer.parseInt(args[1])));
        Component title = ((MenuProvider) menu).getDisplayName();
        System.out.println("Title: " + title.getString() + " " + title.args()[0]);
        show("Second gate", (Container) level.getBlockEntity(second));
        show("Capability", level.getCapability(Capabilities.Item.BLOCK, second, Direction.UP).container());

        level.getServer().getDataStorage().saveAndJoin();
        level = new ServerLevel(new MinecraftServer(savedData));
        level.setBlock(first, block.defaultBlockState());
        // Sets the channel again on the rebuilt gate before reading it.
        block.useItemOn(tag, null, level, first, player, null, null);
        show("After a restart", (Container) level.getBlockEntity(first));
    }

    private static void show(String what, Container container) {
        ItemStack stack = container.getItem(0);
        System.out.println(what + ": " + stack.getCount() + (stack.is(Items.DIRT) ? " dirt" : " other"));
    }
}
