// Stand-in: keeps the saved tags in memory.
package net.minecraft.world.level.storage;
import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;
public class DimensionDataStorage {
    public final Map<String, CompoundTag> saved = new HashMap<>();
    public final Map<String, SavedData> loaded = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String id) {
        return (T) loaded.computeIfAbsent(id, key -> saved.containsKey(key) ? load.apply(saved.get(key).copy()) : create.get());
    }
    public void scheduleSave() {
        loaded.forEach((id, data) -> {
            if (data.dirty) saved.put(id, data.save().copy());
            data.dirty = false;
        });
    }
}
