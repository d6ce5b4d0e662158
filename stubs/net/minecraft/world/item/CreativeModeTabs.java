// Stand-in for Minecraft.
package net.minecraft.world.item;

public enum CreativeModeTabs {
    BUILDING_BLOCKS, FUNCTIONAL_BLOCKS, REDSTONE_BLOCKS
}
