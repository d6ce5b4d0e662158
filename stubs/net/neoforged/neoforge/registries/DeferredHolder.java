// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    T value;

    @Override
    public T get() {
        if (this.value == null) {
            // This stub throws IllegalStateException for an unbound entry, while NeoForge throws
            // NullPointerException.
            throw new IllegalStateException("Registry entry not bound yet");
        }
        return this.value;
    }
}
