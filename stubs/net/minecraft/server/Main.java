// Stand-in launcher, the example: a player breaks the OneBlock three times, then types each line of standard input.
package net.minecraft.server;
import java.util.*;
import lynk.oneblock.forge.*;
import lynk.oneblock.persit.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.event.server.*;
public class Main {
    /** Loads the mod on fresh buses into a server with a void or layered Overworld, and logs a player in. */
    public static ServerPlayer start(boolean voidWorld) {
        MinecraftForge.EVENT_BUS.targets.clear();
        AddPackFindersEvent.BUS.targets.clear();
        new OneBlockForge();
        MinecraftServer server = new MinecraftServer();
        for (var dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END))
            new ServerLevel(server, dimension, new FlatLevelSource(voidWorld ? List.of() : List.of("stone")));
        AddPackFindersEvent.BUS.post(new AddPackFindersEvent(PackType.SERVER_DATA, new ArrayList<>()));
        post(new RegisterCommandsEvent(server.commands, null, null));
        post(new ServerStartedEvent(server));
        ServerPlayer player = new ServerPlayer(server.overworld());
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }
    public static boolean post(Object event) { return MinecraftForge.EVENT_BUS.post(event); }
    /** Unless a listener cancels the break, the block goes and drops, and the tool wears. */
    public static void breakBlock(ServerPlayer player, int x) {
        BlockPos pos = new BlockPos(x, 64, 0);
        var state = player.level.getBlockState(pos);
        if (post(new BlockEvent.BreakEvent(player.level, pos, player))) return;
        player.level.blocks.remove(pos);
        state.getBlock().playerDestroy(player.level, player, pos, state);
        player.mainHand.mineBlock();
    }
    /**
     * A game tick does far more; here it only bumps the counter and posts the post-tick event.
     */
    public static void tick(MinecraftServer server) { server.tickCount++; post(new TickEvent.ServerTickEvent.Post(server)); }
    /**
     * Unlike the game's Main, which starts a dedicated server, this runs a scripted session: three
     * breaks of the OneBlock, then one command per input line at permission 4.
     */
    public static void main(String[] args) {
        ServerPlayer player = start(true);
        MinecraftServer server = player.level.server;
        Scanner in = new Scanner(System.in);
        for (int i = 0; i < 3 || in.hasNextLine(); i++) {
            try {
                if (i < 3) breakBlock(player, 0);
                else server.commands.execute(in.nextLine(), new CommandSourceStack(server, 4, player));
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            tick(server);
            System.out.println("OneBlock: " + server.overworld().getBlockState(new BlockPos(0, 64, 0)).getBlock().name() + ", items: "
                + server.overworld().entities.size() + ", count: " + StateSaverAndLoader.getServerState(server).getGlobalCount());
        }
        post(new ServerStoppingEvent(server));
        post(new ServerStoppedEvent(server));
    }
}
