// Stand-in.
package net.minecraft.world.level.gamerules;
import java.util.*;
public class GameRules {
    public static final String KEEP_INVENTORY = "keepInventory";
    public final Map<String, Boolean> values = new HashMap<>();
    public void set(String rule, boolean value, Object server) { values.put(rule, value); }
}
