package lynk.oneblock.forge;

import net.minecraftforge.eventbus.api.bus.BusGroup;

final class ForgeRegistries {
    public static void register(BusGroup modBusGroup) {
        // OneBlock adds no blocks, items or other registry entries: it uses the game's own.
    }
}
