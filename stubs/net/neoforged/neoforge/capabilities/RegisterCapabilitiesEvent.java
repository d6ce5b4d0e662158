// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;

public class RegisterCapabilitiesEvent extends Event {
    @SuppressWarnings("unchecked")
    public <T, C, B extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability,
            BlockEntityType<B> type, ICapabilityProvider<? super B, C, T> provider) {
        // Replaces earlier providers; NeoForge keeps and queries each.
        capability.providers.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider);
    }
}
