// Stand-in server launcher, the example: loads the mod into a void world as the game would, breaks the OneBlock
// three times, then runs each line of standard input as the player's command ("break" breaks it again).
package net.minecraft.server;
import java.io.*;
import java.util.*;
import lynk.oneblock.forge.*;
import lynk.oneblock.persit.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.flat.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.event.server.*;
public class Main {
    /** Loads the mod on fresh buses into a server whose Overworld is the void, or flat stone. */
    public static MinecraftServer start(boolean voidWorld) {
        MinecraftForge.EVENT_BUS.targets.clear();
        AddPackFindersEvent.BUS.targets.clear();
        new OneBlockForge();
        MinecraftServer server = new MinecraftServer();
        for (var dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END))
            new ServerLevel(server, dimension, new FlatLevelSource(new FlatLevelGeneratorSettings(voidWorld ? List.of() : List.of(Blocks.STONE))));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands, null, Commands.CommandSelection.ALL));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }
    public static ServerPlayer join(MinecraftServer server) {
        ServerPlayer player = new ServerPlayer(server.overworld());
        server.overworld().players.add(player);
        server.playerList.players.add(player);
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }
    public static boolean post(Object event) { return MinecraftForge.EVENT_BUS.post(event); }
    public static void tick(MinecraftServer server) { server.tickCount++; post(new TickEvent.ServerTickEvent.Post(server)); }
    public static void main(String[] args) throws IOException {
        MinecraftServer server = start(true);
        AddPackFindersEvent.BUS.post(new AddPackFindersEvent(PackType.SERVER_DATA, new ArrayList<>()));
        ServerPlayer player = join(server);
        player.permissionLevel = 4;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        List<String> lines = new ArrayList<>(List.of("break", "break", "break"));
        for (String line = lines.remove(0); line != null; line = lines.isEmpty() ? in.readLine() : lines.remove(0)) {
            System.out.println("> " + line);
            try {
                if (line.equals("break")) post(new BlockEvent.BreakEvent(server.overworld(), new BlockPos(0, 64, 0), player, new Result[1]));
                else server.commands.execute(line.replaceFirst("^/", ""), player.createCommandSourceStack());
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            tick(server);
            System.out.println("OneBlock: " + server.overworld().getBlockState(new BlockPos(0, 64, 0)).getBlock()
                + ", drops: " + server.overworld().entities.size() + ", count: " + StateSaverAndLoader.getServerState(server).getGlobalCount());
            player.messages.forEach(message -> System.out.println("told: " + message.getString()));
            player.messages.clear();
        }
        post(new ServerStoppingEvent(server));
        post(new ServerStoppedEvent(server));
    }
}
