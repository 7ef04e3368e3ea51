// Stand-in: serves as mod file info and mod file; the mod's file is the classpath root holding META-INF/mods.toml.
package net.minecraftforge.fml;
import java.nio.file.*;
public class ModList {
    public static ModList getModFileById(String modId) { return new ModList(); }
    public ModList getFile() { return this; }
    public Path findResource(String... path) {
        try {
            return Path.of(ModList.class.getResource("/META-INF/mods.toml").toURI()).getParent().resolveSibling(String.join("/", path));
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
