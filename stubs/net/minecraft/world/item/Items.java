// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class Items {
    public static final Item NAME_TAG = new Item(64);
    public static final Item DIRT = new Item(64);
}
