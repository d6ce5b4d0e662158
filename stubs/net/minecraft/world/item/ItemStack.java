// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(1), 0);
    /**
     * Copies the stack instead of encoding it as Minecraft does.
     */
    public static final Codec<ItemStack> OPTIONAL_CODEC =
            new Codec<>(ItemStack::copy, value -> ((ItemStack) value).copy());

    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count;

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public int getCount() { return this.count; }
    public void setCount(int count) { this.count = count; }
    public boolean is(Item item) { return this.item == item; }
    /**
     * Only the count decides; Minecraft also counts an air stack as empty.
     */
    public boolean isEmpty() { return this.count <= 0; }
    public int getMaxStackSize() { return this.item.maxStackSize; }

    public ItemStack split(int amount) {
        ItemStack split = this.copy();
        split.count = Math.min(amount, this.count);
        this.count -= split.count;
        return split;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.components.putAll(this.components);
        return this.isEmpty() ? EMPTY : copy;
    }

    public <T> T get(DataComponentType<? extends T> type) { return (T) this.components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { this.components.put(type, value); }
}
