// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public interface AbstractContainerMenu {
    boolean stillValid(Player player);
}
