// Stand-in for Minecraft: block entities, and capabilities cached by position.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.capabilities.*;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Object> capabilities = new HashMap<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return this.clientSide; }

    /**
     * Keeps only the block entity, not the state, unlike Minecraft.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        if (state.getBlock() instanceof EntityBlock block) {
            this.blockEntities.put(pos, block.newBlockEntity(pos, state));
            this.blockEntities.get(pos).setLevel(this);
        }
    }

    public void removeBlock(BlockPos pos) {
        this.blockEntities.remove(pos).preRemoveSideEffects(pos, null);
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return this.blockEntities.get(pos); }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C side) {
        return (T) this.capabilities.computeIfAbsent(pos,
                key -> capability.getCapability(this.getBlockEntity(pos), side));
    }

    public void invalidateCapabilities(BlockPos pos) { this.capabilities.remove(pos); }
}
