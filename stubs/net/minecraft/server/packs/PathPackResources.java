// Stand-in.
package net.minecraft.server.packs;
import java.nio.file.*;
public class PathPackResources {
    public record PathResourcesSupplier(Path path) {}
}
