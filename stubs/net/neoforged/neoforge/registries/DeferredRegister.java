// Stand-in for NeoForge: binds its entries on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final List<Runnable> entries = new ArrayList<>();

    /**
     * Ignores registry and namespace; no ids exist here, unlike NeoForge.
     */
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>();
    }

    public static Blocks createBlocks(String namespace) { return new Blocks(); }
    public static Items createItems(String namespace) { return new Items(); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return this.add(new DeferredHolder<>(), supplier);
    }

    public void register(IEventBus bus) {
        // Binds every entry on any RegisterEvent; NeoForge waits for its own registry's event.
        bus.addListener(RegisterEvent.class, event -> this.entries.forEach(Runnable::run));
    }

    <I extends T, H extends DeferredHolder<T, I>> H add(H holder, Supplier<? extends I> supplier) {
        this.entries.add(() -> holder.value = supplier.get());
        return holder;
    }

    public static class Blocks extends DeferredRegister<Block> {
        public <B extends Block> DeferredBlock<B> registerBlock(String name,
                Function<BlockBehaviour.Properties, ? extends B> factory,
                UnaryOperator<BlockBehaviour.Properties> properties) {
            return this.add(new DeferredBlock<>(),
                    () -> factory.apply(properties.apply(new BlockBehaviour.Properties())));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        public DeferredItem<BlockItem> registerSimpleBlockItem(String name, Supplier<? extends Block> block) {
            return this.add(new DeferredItem<>(), () -> new BlockItem(block.get()));
        }
    }
}
