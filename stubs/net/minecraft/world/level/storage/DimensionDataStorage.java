// Stand-in: keeps the saved tags in memory.
package net.minecraft.world.level.storage;
import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;
public class DimensionDataStorage {
    public final Map<String, CompoundTag> saved = new HashMap<>();
    public final Map<String, SavedData> loaded = new HashMap<>();
    /** Loads the data from its saved tag, or from an empty one when none was saved. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, String id) {
        return (T) loaded.computeIfAbsent(id, key -> load.apply(saved.getOrDefault(key, new CompoundTag())));
    }
    public void scheduleSave() { loaded.forEach((id, data) -> { if (data.dirty) saved.put(id, data.save()); data.dirty = false; }); }
}
