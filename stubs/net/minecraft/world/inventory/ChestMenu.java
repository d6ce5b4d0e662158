// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public record ChestMenu(Container getContainer) implements AbstractContainerMenu {
    /**
     * Skips Minecraft's 27-slot container size check.
     */
    public static ChestMenu threeRows(int containerId, Inventory playerInventory, Container container) {
        return new ChestMenu(container);
    }

    @Override
    public boolean stillValid(Player player) { return this.getContainer.stillValid(player); }
}
