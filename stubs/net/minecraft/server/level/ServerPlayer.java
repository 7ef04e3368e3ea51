// Stand-in: a player logged in to the given level; keeps the messages and packets sent to it.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
public class ServerPlayer extends Entity {
    public final List<Component> messages = new ArrayList<>();
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public ItemStack mainHand = ItemStack.EMPTY;
    public ServerPlayer(ServerLevel level) {
        super(level);
        level.players.add(this);
        level.server.playerList.players.add(this);
    }
    public ServerLevel serverLevel() { return (ServerLevel) level; }
    public ItemStack getMainHandItem() { return mainHand; }
    public void sendSystemMessage(Component message) { messages.add(message); }
    public void teleportTo(ServerLevel to, double x, double y, double z, float... rotation) {
        serverLevel().players.remove(this);
        to.players.add(this);
        level = to;
        setPos(x, y, z);
    }
}
