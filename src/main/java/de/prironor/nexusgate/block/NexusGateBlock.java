/*
 * A block that gives each position a NexusGateBlockEntity and hands it two player actions: a name
 * tag bearing a custom name sets the entity's channel, and a use with no item opens the entity as
 * a menu. Both changes happen only when the level is not client-side, yet SUCCESS is returned on
 * both sides. Any other item returns TRY_WITH_EMPTY_HAND, so the game goes on to useWithoutItem.
 */
package de.prironor.nexusgate.block;

import com.mojang.serialization.MapCodec;

import de.prironor.nexusgate.NexusGateMod;
import de.prironor.nexusgate.blockentity.NexusGateBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The placed gate. Using it opens the channel inventory, and a named name tag sets the channel.
 */
public final class NexusGateBlock extends Block implements EntityBlock {
    public NexusGateBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<NexusGateBlock> codec() {
        // Read from the mod's holder, so it works only once registration has bound it.
        return NexusGateMod.NEXUS_GATE_CODEC.get();
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new NexusGateBlockEntity(pos, state);
    }

    @Override
    public InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A name tag without a custom name gives null here and falls through like any other item.
        Component name = stack.get(DataComponents.CUSTOM_NAME);
        if (!stack.is(Items.NAME_TAG) || name == null) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof NexusGateBlockEntity gate) {
            // The tag's text goes in as is.
            gate.setChannel(name.getString());
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof NexusGateBlockEntity gate) {
            player.openMenu(gate);
        }
        return InteractionResult.SUCCESS;
    }
}
