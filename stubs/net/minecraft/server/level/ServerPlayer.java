// Stand-in: a player in the given level; keeps and prints the messages sent to it.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ServerPlayer {
    public final List<Component> messages = new ArrayList<>();
    public ItemStack mainHand = ItemStack.EMPTY;
    public ServerLevel level;
    public double x, y, z;
    public ServerPlayer(ServerLevel level) {
        this.level = level;
        level.players.add(this);
    }
    public Level level() { return level; }
    public ServerLevel serverLevel() { return level; }
    public double getY() { return y; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public ItemStack getMainHandItem() { return mainHand; }
    public void sendSystemMessage(Component message) {
        messages.add(message);
        System.out.println("told: " + message.getString());
    }
    /**
     * Rotation arguments are ignored here, unlike Minecraft, which also sets the player's yaw and
     * pitch.
     */
    public void teleportTo(ServerLevel to, double x, double y, double z, float... rotation) {
        level.players.remove(this);
        to.players.add(this);
        level = to;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
