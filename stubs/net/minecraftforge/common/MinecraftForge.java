// Stand-in.
package net.minecraftforge.common;
import net.minecraftforge.eventbus.api.bus.*;
public class MinecraftForge {
    public static final BusGroup EVENT_BUS = new BusGroup();
}
