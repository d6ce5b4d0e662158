// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.level.*;

public class Item implements ItemLike {
    final int maxStackSize;

    public Item(int maxStackSize) { this.maxStackSize = maxStackSize; }

    @Override
    public Item asItem() { return this; }
}
