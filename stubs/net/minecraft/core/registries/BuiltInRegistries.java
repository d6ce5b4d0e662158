// Stand-in for Minecraft.
package net.minecraft.core.registries;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;

public final class BuiltInRegistries {
    public static final Registry<MapCodec<? extends Block>> BLOCK_TYPE = new Registry<>();
}
