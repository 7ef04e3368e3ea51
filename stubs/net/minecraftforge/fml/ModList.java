// Stand-in, also the mod file: the folder of the mod's resources.
package net.minecraftforge.fml;
import java.nio.file.*;
public class ModList {
    public static ModList getModFileById(String modId) { return new ModList(); }
    public ModList getFile() { return this; }
    public Path findResource(String... path) { return Path.of("src/main/resources", path); }
}
