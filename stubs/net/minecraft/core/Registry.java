// Stand-in.
package net.minecraft.core;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
public class Registry<T> {
    private final Map<T, Identifier> keys = new HashMap<>();
    public T register(Identifier id, T value) { keys.put(value, id); return value; }
    public Identifier getKey(T value) { return keys.get(value); }
    public Stream<T> stream() { return keys.keySet().stream(); }
}
