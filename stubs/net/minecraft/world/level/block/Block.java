// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public abstract class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);
    protected Block(Properties properties) { super(properties); }
    public BlockState defaultBlockState() { return this.defaultState; }
}
