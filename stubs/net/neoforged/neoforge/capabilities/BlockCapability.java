// Stand-in for NeoForge: asks the provider of the block entity's type.
package net.neoforged.neoforge.capabilities;

import java.util.*;

import net.minecraft.world.level.block.entity.*;

public final class BlockCapability<T, C> {
    final Map<Object, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();

    public T getCapability(BlockEntity blockEntity, C context) {
        ICapabilityProvider<BlockEntity, C, T> provider =
                this.providers.get(blockEntity == null ? null : blockEntity.getType());
        return provider == null ? null : provider.getCapability(blockEntity, context);
    }
}
