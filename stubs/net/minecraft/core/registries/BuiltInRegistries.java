// Stand-in: the block registry.
package net.minecraft.core.registries;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
public class BuiltInRegistries {
    public static final BuiltInRegistries BLOCK = new BuiltInRegistries();
    private final Map<Block, Identifier> keys = new HashMap<>();
    public Block register(Identifier id, Block block) { keys.put(block, id); return block; }
    /**
     * Unregistered blocks give null; the game returns air's key.
     */
    public Identifier getKey(Block block) { return keys.get(block); }
    public Stream<Block> stream() { return keys.keySet().stream(); }
}
