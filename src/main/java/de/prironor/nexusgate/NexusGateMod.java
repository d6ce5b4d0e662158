/*
 * Registers the nexus gate block, its codec, its block item and its block entity type through
 * NeoForge deferred registers, and attaches those registers to the mod event bus when the mod is
 * constructed. The block entity type is tied to the gate block. A capability listener exposes each
 * gate's shared channel inventory as an item handler, so blocks that query the item capability see
 * the same contents as players. The block item is also placed in the functional blocks creative
 * tab.
 */
package de.prironor.nexusgate;

import com.mojang.serialization.MapCodec;

import de.prironor.nexusgate.block.NexusGateBlock;
import de.prironor.nexusgate.blockentity.NexusGateBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.transfer.item.VanillaContainerWrapper;

@Mod(NexusGateMod.MOD_ID)
public final class NexusGateMod {
    public static final String MOD_ID = "nexus_gate";

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MOD_ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);
    public static final DeferredRegister<MapCodec<? extends Block>> BLOCK_TYPES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_TYPE, MOD_ID);

    /**
     * simpleCodec builds the block from its properties alone, so the block type carries no extra
     * serialized fields.
     */
    public static final Supplier<MapCodec<NexusGateBlock>> NEXUS_GATE_CODEC = BLOCK_TYPES.register(
            "nexus_gate",
            () -> BlockBehaviour.simpleCodec(NexusGateBlock::new));

    /**
     * The gate breaks in 3.5 units of time, resists explosions at 9, drops only with the correct
     * tool, and always emits light level 9 whatever its state.
     */
    public static final DeferredBlock<NexusGateBlock> NEXUS_GATE =
            BLOCKS.registerBlock(
                    "nexus_gate",
                    NexusGateBlock::new,
                    properties -> properties
                            .mapColor(MapColor.COLOR_PURPLE)
                            .destroyTime(3.5F)
                            .explosionResistance(9.0F)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.METAL)
                            .lightLevel(state -> 9));

    public static final DeferredItem<BlockItem> NEXUS_GATE_ITEM =
            ITEMS.registerSimpleBlockItem("nexus_gate", NEXUS_GATE);

    /**
     * NEXUS_GATE.get() sits inside the supplier so it runs when the type is registered rather than
     * when the class loads, because the block does not exist until then.
     */
    public static final Supplier<BlockEntityType<NexusGateBlockEntity>> NEXUS_GATE_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register(
                    "nexus_gate",
                    () -> new BlockEntityType<>(
                            NexusGateBlockEntity::new,
                            false,
                            NEXUS_GATE.get()));

    /**
     * Every deferred register must be attached to the mod bus here, otherwise its entries are
     * never created during the registry events.
     */
    public NexusGateMod(IEventBus modEventBus) {
        BLOCK_TYPES.register(modEventBus);
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);

        modEventBus.addListener(NexusGateMod::addCreativeTabContents);
        modEventBus.addListener(NexusGateMod::registerCapabilities);
    }

    private static void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(NEXUS_GATE_ITEM);
        }
    }

    /**
     * Each query builds a new wrapper around the gate's current channel inventory, and the side is
     * ignored; gates invalidate their capabilities when the channel changes, so cached handlers
     * are rebuilt against the new channel.
     */
    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.Item.BLOCK,
                NEXUS_GATE_BLOCK_ENTITY.get(),
                (blockEntity, side) -> VanillaContainerWrapper.of(blockEntity.getSharedInventory()));
    }
}
