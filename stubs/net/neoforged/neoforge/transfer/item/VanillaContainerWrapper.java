// Stand-in for NeoForge.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.*;

/**
 * Only holds the container; unlike NeoForge's wrapper, this stub provides no item-transfer
 * methods.
 */
public record VanillaContainerWrapper(Container container) {
    public static VanillaContainerWrapper of(Container container) {
        return new VanillaContainerWrapper(container);
    }
}
