// Stand-in.
package net.minecraftforge.event.entity.living;
public record LivingDeathEvent(Object getEntity) {}
