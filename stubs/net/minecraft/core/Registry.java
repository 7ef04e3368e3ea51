// Stand-in.
package net.minecraft.core;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
public class Registry<T> {
    private final Map<T, Identifier> keys = new LinkedHashMap<>();
    public void register(Identifier id, T value) { keys.put(value, id); }
    public Identifier getKey(T value) { return keys.get(value); }
    public Stream<T> stream() { return keys.keySet().stream(); }
}
