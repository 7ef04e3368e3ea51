// Stand-in.
package net.minecraft.server.packs.repository;
import java.util.*;
public class PackRepository {
    public Collection<String> selected = List.of();
    public Collection<String> getSelectedIds() { return selected; }
}
