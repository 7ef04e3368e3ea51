package lynk.oneblock.dialog;

import lynk.oneblock.persit.*;
import lynk.oneblock.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;

/** A line to every player at each 500 OneBlock breaks. */
public class OneBlockDialog {
    public static void tick(MinecraftServer server) {
        if (!WorldTypeValidator.isOneBlockWorld(server.overworld())) return;
        StateSaverAndLoader state = StateSaverAndLoader.getServerState(server);
        int milestone = state.getGlobalCount() / 500 * 500;
        if (milestone <= state.getLastMilestone()) return;
        state.setLastMilestone(milestone);
        server.getPlayerList().broadcastSystemMessage(Component.literal("The OneBlock was broken " + milestone + " times!"), false);
    }
}
