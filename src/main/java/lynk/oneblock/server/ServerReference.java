package lynk.oneblock.server;

import net.minecraft.server.*;

/** The running server, or null when none runs. */
public class ServerReference {
    private static MinecraftServer server;

    public static void set(MinecraftServer running) { server = running; }
    public static void clear() { server = null; }
    public static MinecraftServer get() { return server; }
}
