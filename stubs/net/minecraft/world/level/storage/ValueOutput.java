// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putString(String key, String value);
}
