// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;

import net.minecraft.world.level.storage.*;

public record MinecraftServer(DimensionDataStorage getDataStorage) {
    public MinecraftServer(Map<String, Object> savedData) { this(new DimensionDataStorage(savedData)); }
}
