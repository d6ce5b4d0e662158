/*
 * Server-wide saved data that maps each channel name to a 27-slot shared inventory and persists
 * that map through a codec as channel name to item stack list. Inventories are created lazily by
 * getOrCreate. Each one calls back into setDirty when its contents change, so the data is written
 * on a later save. Loading rebuilds inventories from the decoded lists, and saving encodes copies
 * of the current stacks.
 */
package de.prironor.nexusgate.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import de.prironor.nexusgate.NexusGateMod;
import de.prironor.nexusgate.blockentity.NexusGateBlockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public final class NexusGateSavedData extends SavedData {
    /**
     * OPTIONAL_CODEC lets empty slots encode as well, so each slot keeps its position in the list.
     */
    private static final Codec<List<ItemStack>> INVENTORY_CODEC = ItemStack.OPTIONAL_CODEC.listOf();
    private static final Codec<Map<String, List<ItemStack>>> CHANNELS_CODEC =
            Codec.unboundedMap(Codec.STRING, INVENTORY_CODEC);

    /**
     * A missing "channels" field decodes as an empty map, giving data with no channels.
     */
    public static final Codec<NexusGateSavedData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            CHANNELS_CODEC.optionalFieldOf("channels", Map.of()).forGetter(NexusGateSavedData::encodeChannels)
    ).apply(instance, NexusGateSavedData::new));

    /**
     * The no-argument constructor creates fresh data when nothing is stored yet; the codec is used
     * when stored data exists.
     */
    public static final SavedDataType<NexusGateSavedData> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath(NexusGateMod.MOD_ID, "channels"),
            NexusGateSavedData::new,
            CODEC);

    /**
     * Live inventories keyed by normalized channel name; they are only turned into plain stack
     * lists by encodeChannels.
     */
    private final Map<String, SharedChannelInventory> channels = new HashMap<>();

    public NexusGateSavedData() {
    }

    /**
     * Each decoded list becomes a SLOT_COUNT inventory whose callback marks this instance dirty;
     * shorter lists are padded with empty slots.
     */
    private NexusGateSavedData(Map<String, List<ItemStack>> loadedChannels) {
        loadedChannels.forEach((name, stacks) -> this.channels.put(name, new SharedChannelInventory(
                NexusGateBlockEntity.SLOT_COUNT,
                stacks,
                this::setDirty)));
    }

    /**
     * The server's data storage loads or creates the instance once and then returns it, so every
     * gate on the server shares these channels.
     */
    public static NexusGateSavedData get(MinecraftServer server) {
        return server.getDataStorage().computeIfAbsent(TYPE);
    }

    /**
     * A new channel starts with 27 empty slots and is written with the rest of the map whenever
     * the data is next saved while dirty.
     */
    public SharedChannelInventory getOrCreate(String channel) {
        return this.channels.computeIfAbsent(channel, ignored -> new SharedChannelInventory(
                NexusGateBlockEntity.SLOT_COUNT,
                List.of(),
                this::setDirty));
    }

    /**
     * Copies every stack so that encoding never hands live inventory stacks to the codec.
     */
    private Map<String, List<ItemStack>> encodeChannels() {
        Map<String, List<ItemStack>> encoded = new LinkedHashMap<>();
        this.channels.forEach((name, inventory) -> encoded.put(name, inventory.copyContents()));
        return encoded;
    }

    /**
     * Fixed-size container over a NonNullList that reports changes through a callback instead of
     * handling persistence itself.
     */
    public static final class SharedChannelInventory implements Container {
        private final NonNullList<ItemStack> items;
        private final Runnable dirtyCallback;

        /**
         * Stacks are copied, and entries past the size are ignored: with a size of 27 and 30
         * loaded stacks, only the first 27 are kept.
         */
        private SharedChannelInventory(int size, List<ItemStack> initialContents, Runnable dirtyCallback) {
            this.items = NonNullList.withSize(size, ItemStack.EMPTY);
            for (int i = 0; i < Math.min(size, initialContents.size()); i++) {
                this.items.set(i, initialContents.get(i).copy());
            }
            this.dirtyCallback = dirtyCallback;
        }

        /**
         * Used for the client fallback; its changes trigger nothing.
         */
        public static SharedChannelInventory temporary(int size) {
            return new SharedChannelInventory(size, List.of(), () -> {});
        }

        private List<ItemStack> copyContents() {
            List<ItemStack> copy = new ArrayList<>(this.items.size());
            for (ItemStack stack : this.items) {
                copy.add(stack.copy());
            }
            return copy;
        }

        @Override
        public int getContainerSize() {
            return this.items.size();
        }

        @Override
        public boolean isEmpty() {
            for (ItemStack stack : this.items) {
                if (!stack.isEmpty()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public ItemStack getItem(int slot) {
            // Returns the stored stack itself rather than a copy, so changes made to it alter the
            // channel's contents.
            return this.items.get(slot);
        }

        @Override
        public ItemStack removeItem(int slot, int amount) {
            // ContainerHelper splits off up to the requested amount; the data is marked dirty only
            // when something was actually taken.
            ItemStack removed = ContainerHelper.removeItem(this.items, slot, amount);
            if (!removed.isEmpty()) {
                this.setChanged();
            }
            return removed;
        }

        @Override
        public ItemStack removeItemNoUpdate(int slot) {
            ItemStack removed = ContainerHelper.takeItem(this.items, slot);
            if (!removed.isEmpty()) {
                this.setChanged();
            }
            return removed;
        }

        @Override
        public void setItem(int slot, ItemStack stack) {
            // Stores a copy that is clamped to the item's maximum stack size: 80 of an item that
            // stacks to 64 is stored as 64, and the other 16 are not kept.
            ItemStack stored = stack.copy();
            if (stored.getCount() > stored.getMaxStackSize()) {
                stored.setCount(stored.getMaxStackSize());
            }
            this.items.set(slot, stored);
            this.setChanged();
        }

        @Override
        public void setChanged() {
            // For saved channels this runs the owning data's setDirty.
            this.dirtyCallback.run();
        }

        @Override
        public boolean stillValid(Player player) {
            // Reach and removal checks are made by the gate's own stillValid, because the menu is
            // built with the gate as its container.
            return true;
        }

        @Override
        public void clearContent() {
            // Every slot is reset to EMPTY, and the data is then marked dirty even if it was
            // already empty.
            Collections.fill(this.items, ItemStack.EMPTY);
            this.setChanged();
        }
    }
}
