// Stand-in.
package net.minecraft.server.packs.repository;
import java.util.function.*;
public interface RepositorySource {
    void loadPacks(Consumer<Pack> consumer);
}
