package lynk.oneblock.forge;

import lynk.oneblock.OneBlockMod;
import lynk.oneblock.commands.OneBlockCommand;
import lynk.oneblock.config.AdminCommand;
import lynk.oneblock.server.ServerDebugTicker;
import lynk.oneblock.server.ServerReference;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge entry point for the OneBlock mod.
 *
 * <p>This class handles the server lifecycle, tick and command registration
 * events directly; the remaining event handlers live in {@link ForgeEvents}.
 */
@Mod("oneblock")
public class OneBlockForge {

    /**
     * Runs at mod load. Registries go on the mod bus group first, then the listeners, and
     * commonInit runs last.
     */
    public OneBlockForge() {
        ForgeRegistries.register(FMLJavaModLoadingContext.get().getModBusGroup());
        // Registering the instance lets the bus find the non-static @SubscribeEvent methods of
        // this class.
        MinecraftForge.EVENT_BUS.register(this);
        // Register the remaining event handlers from ForgeEvents.
        ForgeEvents.register(FMLJavaModLoadingContext.get().getModBusGroup());

        OneBlockMod.commonInit(false);
    }

    @SubscribeEvent
    public void onServerStarted(final ServerStartedEvent event) {
        // The server reference is held only from server start until ServerStoppedEvent clears it.
        ServerReference.set(event.getServer());
    }

    @SubscribeEvent
    public void onServerStopped(final ServerStoppedEvent event) {
        ServerReference.clear();
    }

    @SubscribeEvent
    public void onServerTick(final TickEvent.ServerTickEvent.Post event) {
        // Forward each server tick to the debug ticker.
        ServerDebugTicker.onTick(event.server());
    }

    @SubscribeEvent
    public void onRegisterCommands(final RegisterCommandsEvent event) {
        // Admin commands are registered on the dispatcher before the OneBlock commands.
        AdminCommand.onRegister(event.getDispatcher(), event.getBuildContext(), event.getCommandSelection());
        OneBlockCommand.register(event.getDispatcher());
    }
}
