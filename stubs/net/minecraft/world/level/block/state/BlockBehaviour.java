// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return new MapCodec<>("properties",
                new Codec<>(block -> block.properties, value -> factory.apply((Properties) value)), null);
    }

    protected abstract MapCodec<? extends Block> codec();

    /**
     * Abstract here, so every block must define both; in Minecraft they default to
     * TRY_WITH_EMPTY_HAND and PASS.
     */
    protected abstract InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hitResult);

    protected abstract InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult);

    // Only the game reads these.
    public static class Properties {
        /**
         * Each setter ignores its argument; Minecraft's stores it.
         */
        public Properties mapColor(MapColor mapColor) { return this; }
        public Properties destroyTime(float destroyTime) { return this; }
        public Properties explosionResistance(float explosionResistance) { return this; }
        public Properties requiresCorrectToolForDrops() { return this; }
        public Properties sound(SoundType sound) { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> lightLevel) { return this; }
    }
}
