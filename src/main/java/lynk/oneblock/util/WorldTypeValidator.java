package lynk.oneblock.util;

import net.minecraft.server.level.*;
import net.minecraft.world.level.levelgen.*;

public final class WorldTypeValidator {
    /** True when the overworld is a flat world with no layers: the void. */
    public static boolean isOneBlockWorld(ServerLevel overworld) {
        return overworld.getChunkSource().getGenerator() instanceof FlatLevelSource flat && flat.settings().getLayersInfo().isEmpty();
    }
}
