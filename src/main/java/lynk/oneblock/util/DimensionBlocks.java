/*
 * Sorts block ids into Nether, End or Overworld groups and answers whether a block may appear in a
 * given dimension. The name-pattern checks apply to block ids from any namespace, while the three
 * fixed path sets apply only to the "minecraft" namespace. The sets are built once, when the class
 * is loaded. The remaining methods map a dimension key to its starter block, platform block and
 * display text, using the same three vanilla dimension keys.
 */
package lynk.oneblock.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Per-dimension block allowlist. */
public final class DimensionBlocks {
    private DimensionBlocks() {}

    /** Vanilla block paths for each dimension. */
    private static final Set<String> NETHER = split(
        "ancient_debris basalt blackstone chiseled_nether_bricks cracked_nether_bricks crimson_fungus "
        + "crimson_nylium crimson_roots crimson_stem fire glowstone magma_block nether_gold_ore "
        + "nether_quartz_ore nether_sprouts nether_wart nether_wart_block netherrack red_nether_bricks "
        + "shroomlight soul_fire soul_sand soul_soil twisting_vines warped_fungus warped_nylium "
        + "warped_roots warped_stem warped_wart_block weeping_vines");

    private static final Set<String> END = split(
        "chorus_plant dragon_egg end_gateway end_stone");

    /** Vanilla overworld blocks: natural ground, wood, ores and foliage. */
    private static final Set<String> OVERWORLD = split(
        "acacia_leaves acacia_log allium amethyst_block azalea azalea_leaves azure_bluet bamboo beehive "
        + "big_dripleaf big_dripleaf_stem birch_leaves birch_log blue_ice blue_orchid brown_mushroom_block "
        + "budding_amethyst bush cactus cactus_flower cave_vines cave_vines_plant cherry_leaves cherry_log "
        + "cinnabar clay closed_eyeblossom coal_ore coarse_dirt cocoa copper_ore cornflower creaking_heart "
        + "dandelion dark_oak_leaves dark_oak_log dead_bush deepslate_coal_ore deepslate_copper_ore "
        + "deepslate_diamond_ore deepslate_emerald_ore deepslate_gold_ore deepslate_iron_ore "
        + "deepslate_lapis_ore deepslate_redstone_ore diamond_ore dripstone_block emerald_ore fern "
        + "firefly_bush flowering_azalea flowering_azalea_leaves glow_lichen gold_ore grass grass_block "
        + "hanging_roots ice infested_deepslate infested_stone iron_ore jungle_leaves jungle_log kelp "
        + "lapis_ore large_fern leaf_litter lilac lily_of_the_valley lily_pad mangrove_leaves mangrove_log "
        + "mangrove_propagule mangrove_roots melon moss_block moss_carpet mossy_cobblestone mud "
        + "mushroom_stem mycelium oak_leaves oak_log orange_terracotta orange_tulip oxeye_daisy packed_ice "
        + "pale_moss_block pale_moss_carpet pale_oak_leaves pale_oak_log peony pink_petals pink_tulip "
        + "podzol pointed_dripstone poppy potent_sulfur powder_snow pumpkin red_mushroom_block red_sand "
        + "red_sandstone red_shrub red_tulip redstone_ore rooted_dirt rose_bush sand sandstone sculk_vein "
        + "sea_pickle seagrass short_dry_grass short_grass small_dripleaf smooth_basalt snow_block "
        + "spore_blossom spruce_leaves spruce_log sugar_cane sulfur sulfur_spike sunflower "
        + "sweet_berry_bush tall_dry_grass tall_grass terracotta water white_terracotta white_tulip "
        + "wildflowers");

    private static Set<String> split(String ids) {
        // Splits on single spaces, so each literal above must keep exactly one space between
        // paths; a double space would add an empty-string entry.
        return new HashSet<>(Arrays.asList(ids.split(" ")));
    }

    /** True if the path belongs to the Nether by name pattern. */
    public static boolean isNetherName(String path) {
        // Matches any namespace, so a modded "othermod:warped_lamp" counts as Nether through the
        // "warped" substring even though it is not in NETHER.
        return path.startsWith("nether") || path.contains("crimson") || path.contains("warped")
            || path.startsWith("basalt") || path.contains("blackstone") || path.startsWith("soul_")
            || path.startsWith("magma") || path.equals("shroomlight") || path.equals("glowstone");
    }

    /** True if the path belongs to the End by name pattern. */
    public static boolean isEndName(String path) {
        // Like the Nether check, this ignores the namespace, so any id containing "purpur" or
        // "chorus" is grouped with the End.
        return path.startsWith("end_") || path.contains("purpur") || path.contains("chorus");
    }

    /** True if the block may appear in the given dimension. */
    public static boolean allowedIn(Block block, ResourceKey<Level> dim) {
        // Null input is not rejected; it is treated as unrestricted.
        if (block == null || dim == null) return true;
        Identifier key = BuiltInRegistries.BLOCK.getKey(block);
        if (key == null) return true;
        String path = key.getPath();
        // The fixed sets hold bare paths, so requiring the vanilla namespace keeps a modded block
        // that shares a path, such as "othermod:oak_log", out of every group and therefore allowed
        // everywhere.
        boolean vanilla = "minecraft".equals(key.getNamespace());

        boolean net = isNetherName(path) || (vanilla && NETHER.contains(path));
        boolean end = isEndName(path) || (vanilla && END.contains(path));
        // Overworld membership is checked last and excludes anything already grouped. For example,
        // "minecraft:smooth_basalt" fails the Nether pattern because it does not start with
        // "basalt", so it lands in OVERWORLD.
        boolean over = !net && !end && vanilla && OVERWORLD.contains(path);

        // Blocks that belong to no dimension's group may appear anywhere.
        if (!net && !end && !over) return true;
        // A block that matches both the Nether and End checks is allowed in both of those
        // dimensions but never in the Overworld.
        if (Level.NETHER.equals(dim)) return net;
        if (Level.END.equals(dim)) return end;
        if (Level.OVERWORLD.equals(dim)) return over;
        // Dimensions other than the three vanilla keys accept every block.
        return true;
    }

    /** Starter block for the given dimension. */
    public static Block starterBlock(ResourceKey<Level> dim) {
        if (Level.NETHER.equals(dim)) return Blocks.NETHERRACK;
        if (Level.END.equals(dim)) return Blocks.END_STONE;
        // Null and non-vanilla dimensions both fall back to grass.
        return Blocks.GRASS_BLOCK;
    }

    /** Spawn platform block matching the starter. */
    public static Block platformBlock(ResourceKey<Level> dim) {
        // Returns the same block as starterBlock for every input; keep the two methods in step so
        // the platform matches the starter.
        if (Level.NETHER.equals(dim)) return Blocks.NETHERRACK;
        if (Level.END.equals(dim)) return Blocks.END_STONE;
        return Blocks.GRASS_BLOCK;
    }

    /** Human-readable name of a dimension. */
    public static String displayName(ResourceKey<Level> dim) {
        if (dim == null) return "this dimension";
        if (Level.NETHER.equals(dim)) return "the Nether";
        if (Level.END.equals(dim)) return "the End";
        if (Level.OVERWORLD.equals(dim)) return "the Overworld";
        // For any other dimension, returns the full identifier with its namespace, for example
        // "othermod:sky".
        return dim.identifier().toString();
    }
}
