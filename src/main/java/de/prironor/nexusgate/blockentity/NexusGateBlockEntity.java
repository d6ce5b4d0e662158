/*
 * Block entity for a gate that holds no items of its own: it acts as a 27-slot chest container and
 * forwards every slot operation to the inventory of its named channel, which lives in server-wide
 * saved data. All gates that share a channel therefore show the same items. Only the channel name
 * is written to the block entity's own data. On the client, where that saved data is not
 * reachable, a private empty fallback inventory stands in. Changing the channel marks both the
 * block and the saved data dirty and invalidates capabilities at the gate's position.
 */
package de.prironor.nexusgate.blockentity;

import de.prironor.nexusgate.NexusGateMod;
import de.prironor.nexusgate.data.NexusGateSavedData;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class NexusGateBlockEntity extends BlockEntity implements Container, MenuProvider {
    public static final int SLOT_COUNT = 27;
    public static final String DEFAULT_CHANNEL = "default";

    /**
     * Belongs to this gate alone and has a no-op dirty callback, so client-side edits never reach
     * saved data.
     */
    private final NexusGateSavedData.SharedChannelInventory clientFallback =
            NexusGateSavedData.SharedChannelInventory.temporary(SLOT_COUNT);

    private String channel = DEFAULT_CHANNEL;

    public NexusGateBlockEntity(BlockPos pos, BlockState state) {
        super(NexusGateMod.NEXUS_GATE_BLOCK_ENTITY.get(), pos, state);
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Compares after normalization, so " Default " becomes "default" and changes nothing; only a
     * real change marks the block dirty and invalidates neighbours' cached item handlers.
     */
    public void setChannel(String requestedChannel) {
        String normalized = normalizeChannel(requestedChannel);
        if (!normalized.equals(this.channel)) {
            this.channel = normalized;
            this.setChanged();
            if (this.level != null) {
                this.level.invalidateCapabilities(this.worldPosition);
            }
        }
    }

    /**
     * Null or blank input maps to "default"; other input is stripped, lowercased with the root
     * locale and cut to 32 characters. For example, "  Ores " becomes "ores", and a 40-character
     * name keeps its first 32.
     */
    private static String normalizeChannel(String value) {
        if (value == null) {
            return DEFAULT_CHANNEL;
        }

        String normalized = value.strip().toLowerCase(Locale.ROOT);
        if (normalized.isEmpty()) {
            return DEFAULT_CHANNEL;
        }

        return normalized.length() > 32 ? normalized.substring(0, 32) : normalized;
    }

    public NexusGateSavedData.SharedChannelInventory getSharedInventory() {
        return getInventory();
    }

    private NexusGateSavedData.SharedChannelInventory getInventory() {
        // The channel inventory is looked up from the server's saved data on every call;
        // clients use a local fallback.
        if (this.level instanceof ServerLevel serverLevel) {
            // getOrCreate makes an empty channel on first access, so a gate never sees a missing
            // inventory.
            return NexusGateSavedData.get(serverLevel.getServer()).getOrCreate(this.channel);
        }
        return this.clientFallback;
    }

    @Override
    public Component getDisplayName() {
        // The channel name is passed as the translation argument, so the menu title shows which
        // channel is open.
        return Component.translatable("container.nexus_gate.channel", this.channel);
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // threeRows expects a container of exactly 27 slots, which matches SLOT_COUNT.
        return ChestMenu.threeRows(containerId, playerInventory, this);
    }

    @Override
    public int getContainerSize() {
        return SLOT_COUNT;
    }

    @Override
    public boolean isEmpty() {
        return this.getInventory().isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.getInventory().getItem(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return this.getInventory().removeItem(slot, amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return this.getInventory().removeItemNoUpdate(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.getInventory().setItem(slot, stack);
    }

    @Override
    public boolean stillValid(Player player) {
        // A gate that was removed or replaced closes its menu; otherwise the player must be within
        // 8 blocks of the block centre, since 64 is 8 squared.
        if (this.level == null || this.level.getBlockEntity(this.worldPosition) != this) {
            return false;
        }

        double x = this.worldPosition.getX() + 0.5D;
        double y = this.worldPosition.getY() + 0.5D;
        double z = this.worldPosition.getZ() + 0.5D;
        return player.distanceToSqr(x, y, z) <= 64.0D;
    }

    @Override
    public void clearContent() {
        this.getInventory().clearContent();
    }

    @Override
    public void setChanged() {
        super.setChanged();
        // The items live in the saved data rather than in this block entity, so that data has to
        // be marked dirty as well or the change would not be saved.
        if (this.level instanceof ServerLevel serverLevel) {
            NexusGateSavedData.get(serverLevel.getServer()).setDirty();
        }
    }

    @Override
    public void loadAdditional(ValueInput valueInput) {
        super.loadAdditional(valueInput);
        // A missing key falls back to "default", and stored names are normalized again on load.
        this.channel = normalizeChannel(valueInput.getStringOr("channel", DEFAULT_CHANNEL));
    }

    @Override
    public void saveAdditional(ValueOutput valueOutput) {
        super.saveAdditional(valueOutput);
        valueOutput.putString("channel", this.channel);
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        // Keep the shared channel contents intact when one gate is broken. Other blocks with the same
        // channel still need the same content set.
    }
}
