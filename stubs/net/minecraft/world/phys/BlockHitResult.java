// Stand-in for Minecraft.
package net.minecraft.world.phys;

public final class BlockHitResult { }
