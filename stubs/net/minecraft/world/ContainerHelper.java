// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.*;

import net.minecraft.world.item.*;

public final class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) {
        return amount > 0 ? items.get(slot).split(amount) : ItemStack.EMPTY;
    }

    /**
     * Out-of-range slots throw here; Minecraft returns EMPTY.
     */
    public static ItemStack takeItem(List<ItemStack> items, int slot) {
        return items.set(slot, ItemStack.EMPTY);
    }
}
