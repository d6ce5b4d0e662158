// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

public interface ValueInput {
    String getStringOr(String key, String defaultValue);
}
