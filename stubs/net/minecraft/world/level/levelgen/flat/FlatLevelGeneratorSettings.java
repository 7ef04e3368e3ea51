// Stand-in.
package net.minecraft.world.level.levelgen.flat;
import java.util.*;
public record FlatLevelGeneratorSettings(List<?> getLayersInfo) {}
