// Stand-in: a pack is made when its folder holds a pack.mcmeta.
package net.minecraft.server.packs.repository;
import java.nio.file.*;
import net.minecraft.server.packs.*;
public record Pack(PackLocationInfo location) {
    public enum Position { TOP }
    public static Pack readMetaAndCreate(PackLocationInfo location, PathPackResources.PathResourcesSupplier resources, Object... context) {
        return Files.isRegularFile(resources.path().resolve("pack.mcmeta")) ? new Pack(location) : null;
    }
}
