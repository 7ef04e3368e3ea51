// Stand-in.
package net.minecraftforge.event;
import java.util.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.repository.*;
import net.minecraftforge.eventbus.api.bus.*;
public record AddPackFindersEvent(PackType getPackType, List<RepositorySource> sources) {
    public static final BusGroup BUS = new BusGroup();
    public void addRepositorySource(RepositorySource source) { sources.add(source); }
}
