// Stand-in.
package net.minecraftforge.event.entity.player;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
public class PlayerEvent {
    public record PlayerLoggedInEvent(Object getEntity) {}
    public record PlayerRespawnEvent(Object getEntity) {}
    public record PlayerChangedDimensionEvent(Object getEntity, ResourceKey<Level> getTo) {}
}
