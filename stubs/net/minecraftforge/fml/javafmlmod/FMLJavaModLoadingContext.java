// Stand-in.
package net.minecraftforge.fml.javafmlmod;
import net.minecraftforge.eventbus.api.bus.*;
public record FMLJavaModLoadingContext(BusGroup getModBusGroup) {
    /**
     * Each call makes a new bus here; Forge returns the loading mod's context.
     */
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(new BusGroup()); }
}
