// Stand-in.
package net.minecraft.world.level;
import net.minecraft.resources.*;
public class Level {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
    private static ResourceKey<Level> key(String path) { return new ResourceKey<>(new Identifier("minecraft", path)); }
}
