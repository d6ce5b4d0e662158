// Stand-in for Minecraft: loads and saves data through its codec.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Map<String, Object> saved;
    private final Map<SavedDataType<?>, SavedData> loaded = new HashMap<>();

    public DimensionDataStorage(Map<String, Object> saved) { this.saved = saved; }

    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) this.loaded.computeIfAbsent(type, key -> {
            Object entry = this.saved.get(type.id().toString());
            return entry == null ? type.constructor().get() : type.codec().decode(entry);
        });
    }

    public void saveAndJoin() {
        this.loaded.forEach((type, data) -> {
            if (data.isDirty()) {
                // Writes to the map, not files; storage over the same map reads it back.
                this.saved.put(type.id().toString(), ((Codec) type.codec()).encode(data));
                data.setDirty(false);
            }
        });
    }
}
