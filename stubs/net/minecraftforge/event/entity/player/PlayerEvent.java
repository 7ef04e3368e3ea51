// Stand-in.
package net.minecraftforge.event.entity.player;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class PlayerEvent {
    public record PlayerLoggedInEvent(Entity getEntity) {}
    public record PlayerRespawnEvent(Entity getEntity) {}
    public record PlayerChangedDimensionEvent(Entity getEntity, ResourceKey<Level> getTo) {}
}
