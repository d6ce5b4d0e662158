// Stand-in for Minecraft: removal empties a block entity that is a container, as the game drops it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
    protected Level level;
    protected final BlockPos worldPosition;
    private final BlockEntityType<?> type;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
    }

    public void setLevel(Level level) { this.level = level; }
    public BlockEntityType<?> getType() { return this.type; }
    /**
     * Does nothing here; Minecraft marks the chunk for saving.
     */
    public void setChanged() { }
    protected void loadAdditional(ValueInput input) { }
    protected void saveAdditional(ValueOutput output) { }

    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        if (this instanceof Container container) {
            container.clearContent();
        }
    }
}
