// Stand-in: the replies go to the given player.
package net.minecraft.commands;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
public record CommandSourceStack(MinecraftServer getServer, int permission, ServerPlayer player) {
    public boolean hasPermission(int level) { return permission >= level; }
    /**
     * Broadcast is ignored; the game also notifies operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { player.sendSystemMessage(message.get()); }
}
