// Stand-in.
package net.minecraft.world.level.block;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public class Blocks {
    public static final Block AIR = block("air", 0), STONE = block("stone", 1.5f), GRASS_BLOCK = block("grass_block", 0.6f),
        OAK_LOG = block("oak_log", 2), NETHERRACK = block("netherrack", 0.4f), END_STONE = block("end_stone", 3);
    private static Block block(String path, float destroyTime) {
        return BuiltInRegistries.BLOCK.register(new Identifier("minecraft", path), new Block(path, destroyTime));
    }
}
