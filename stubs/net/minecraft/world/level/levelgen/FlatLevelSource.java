// Stand-in: also serves as its own settings.
package net.minecraft.world.level.levelgen;
import java.util.*;
public record FlatLevelSource(List<?> getLayersInfo) {
    public FlatLevelSource settings() { return this; }
}
