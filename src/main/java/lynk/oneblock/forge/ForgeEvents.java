package lynk.oneblock.forge;

import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import lynk.oneblock.datapack.MultiplayerPackControl;
import lynk.oneblock.datapack.NoIslandPackControl;
import lynk.oneblock.persit.StateSaverAndLoader;
import lynk.oneblock.server.DimensionOneBlocks;
import lynk.oneblock.server.GameplayHooks;
import lynk.oneblock.server.OneBlockSafety;
import lynk.oneblock.server.VoidPackControl;
import lynk.oneblock.util.RandomItemUtil;
import lynk.oneblock.util.VerboseLogger;
import lynk.oneblock.util.WorldTypeValidator;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Result;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.ModList;

/**
 * Forge event handlers for OneBlock. Server lifecycle, player, block and tick
 * events are forwarded to the shared {@link GameplayHooks} /
 * {@link OneBlockSafety} logic.
 */
public final class ForgeEvents {

    /**
     * Holder for static listeners only; it is never instantiated.
     */
    private ForgeEvents() {
    }

    /**
     * Builtin packs shipped inside the mod jar's {@code resourcepacks/} tree.
     * The folder name must match the id listed here.
     */
    private static final String[] BUILTIN_PACK_IDS = {
        "oneblock_void_nether",
        "oneblock_void_end",
        "oneblock_multiplayer",
        "oneblock_no_island",
        "oneblock_dungeons"
    };

    /**
     * The pack source stamped on each builtin pack; titles are left undecorated.
     */
    private static final PackSource ONEBLOCK_PACK_SOURCE = PackSource.create(UnaryOperator.identity(), false);

    /** Server tick counter, wrapped back to 0 after 36000 ticks. */
    private static int tickCounter = 0;

    public static void register(BusGroup modBusGroup) {
        MinecraftForge.EVENT_BUS.register(ForgeEvents.class);
        AddPackFindersEvent.BUS.addListener(ForgeEvents::onAddPackFinders);
    }

    /**
     * Builds the translation key, for example "pack.oneblock.oneblock_void_end".
     */
    private static Component packTitle(String packId) {
        return Component.translatable("pack.oneblock." + packId);
    }

    /**
     * Adds the shipped oneblock_* packs to the pack repository for both
     * {@link PackType#SERVER_DATA} and {@link PackType#CLIENT_RESOURCES}.
     */
    @SubscribeEvent
    public static void onAddPackFinders(final AddPackFindersEvent event) {
        // Only data packs and client resource packs get the builtin packs. Any other pack type
        // adds nothing.
        if (event.getPackType() != PackType.SERVER_DATA && event.getPackType() != PackType.CLIENT_RESOURCES) {
            return;
        }
        for (String packId : BUILTIN_PACK_IDS) {
            // Resolves resourcepacks/<packId> inside the mod file, once per id on each event.
            Path path = ModList.getModFileById("oneblock").getFile()
                .findResource("resourcepacks", packId);
            // The repository id is namespaced, for example "oneblock:oneblock_dungeons".
            PackLocationInfo locationInfo = new PackLocationInfo(
                "oneblock:" + packId,
                packTitle(packId),
                ONEBLOCK_PACK_SOURCE,
                Optional.empty()
            );
            // The pack is not required, defaults to the top of the list and is not pinned there,
            // so it can be moved or disabled.
            PackSelectionConfig selectionConfig = new PackSelectionConfig(false, Pack.Position.TOP, false);
            PathPackResources.PathResourcesSupplier supplier = new PathPackResources.PathResourcesSupplier(path);
            // There is one repository source per pack id. The Pack is only built when the
            // repository loads, using this event's pack type.
            event.addRepositorySource(new RepositorySource() {
                @Override
                public void loadPacks(Consumer<Pack> consumer) {
                    Pack pack = Pack.readMetaAndCreate(locationInfo, supplier, event.getPackType(), selectionConfig);
                    // readMetaAndCreate can return null when the pack metadata is unusable.
                    if (pack != null) consumer.accept(pack);
                }
            });
        }
    }

    @SubscribeEvent
    public static void onServerStarted(final ServerStartedEvent event) {
        // Runs on every server start, before the OneBlock world check, so it also applies to other
        // world types.
        GameplayHooks.applyServerPropertiesOverridesStatic();
        ServerLevel overworld = event.getServer().overworld();
        // The remaining startup work only applies to OneBlock worlds.
        if (overworld != null && WorldTypeValidator.isOneBlockWorld(overworld)) {
            // The state is fetched before the pack refreshes. The migration on it runs last.
            StateSaverAndLoader state = StateSaverAndLoader.getServerState(event.getServer());
            MultiplayerPackControl.refresh(event.getServer());
            NoIslandPackControl.refresh(event.getServer());
            VoidPackControl.refresh(event.getServer());
            VerboseLogger.updateState(event.getServer());
            // Fold per-player progress into the global state if that has not happened yet.
            state.migratePerPlayerIntoGlobalIfNeeded();
        }
    }

    @SubscribeEvent
    public static void onServerStopping(final ServerStoppingEvent event) {
        StateSaverAndLoader.getServerState(event.getServer());
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players standing in a ServerLevel are forwarded. Client-side events are
        // ignored.
        if (event.getEntity() instanceof ServerPlayer player
            && player.level() instanceof ServerLevel level) {
            GameplayHooks.onPlayerJoin(level.getServer(), player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(final PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            GameplayHooks.onPlayerRespawn(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(final PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && player.level() instanceof ServerLevel level) {
            GameplayHooks.onPlayerChangedDimension(level.getServer(), player, event.getTo());
        }
    }

    @SubscribeEvent
    public static boolean onBlockBreak(final BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return false;
        Object eventLevel = event.getLevel();
        if (!(eventLevel instanceof ServerLevel level)) return false;
        if (!GameplayHooks.isManagedOneBlock(level, player, event.getPos())) {
            // Breaks outside a managed OneBlock are left to the normal flow.
            return false;
        }
        // The state is read before onBlockBroken, so the drops come from the block being broken.
        BlockState state = level.getBlockState(event.getPos());
        // The drop helpers get a copy of this stack. Wear is applied afterwards to the held stack
        // itself through mineBlock.
        ItemStack tool = player.getMainHandItem();
        // Managed OneBlock: produce the drops here, then deny the event and hand the break to GameplayHooks.
        if (!state.isAir()) {
            boolean gentle = StateSaverAndLoader.getServerState(level.getServer())
                .getConfig()
                .isGentleItemDropOneBlock();
            if (gentle) {
                RandomItemUtil.spawnGentleBlockDrops(
                    level, event.getPos(), state,
                    level.getBlockEntity(event.getPos()),
                    player, tool.copy()
                );
            } else {
                // Vanilla drop logic with the same parameters as the break event
                state.getBlock().playerDestroy(level, player, event.getPos(), state, level.getBlockEntity(event.getPos()), tool.copy());
            }
            // Apply tool wear
            if (!tool.isEmpty()) tool.mineBlock(level, state, event.getPos(), player);
        }
        // The event is denied even when the block is air. In that case there are no drops and no
        // wear, but onBlockBroken still runs.
        event.setResult(Result.DENY);
        GameplayHooks.onBlockBroken(level, player, event.getPos());
        return true;
    }

    @SubscribeEvent
    public static boolean onRightClickBlock(final PlayerInteractEvent.RightClickBlock event) {
        Object evtPlayer = event.getEntity();
        // Non-server players or levels return false without reaching DimensionOneBlocks.
        if (!(evtPlayer instanceof ServerPlayer player)) return false;
        Object evtLevel = event.getLevel();
        if (!(evtLevel instanceof ServerLevel level)) return false;
        return DimensionOneBlocks.handleRightClick(player, level, event.getItemStack(), event.getPos(), event.getFace());
    }

    @SubscribeEvent
    public static void onServerTick(final TickEvent.ServerTickEvent.Post event) {
        MinecraftServer server = event.server();

        // For each level, safety runs before the save check.

        for (ServerLevel world : server.getAllLevels()) {
            OneBlockSafety.tick(world);
            // Schedule a save of the overworld's data storage every 200 game ticks.
            if (world.dimension() == Level.OVERWORLD && world.getGameTime() % 200L == 0L) {
                // The check uses the level's game time, not tickCounter, so saves fall on 200,
                // 400, 600 and so on.
                world.getDataStorage().scheduleSave();
            }
        }

        // The counter stays in 0..35999. 36000 ticks is 30 minutes at 20 ticks per second.
        if (++tickCounter >= 36000)
            tickCounter = 0;
    }

    @SubscribeEvent
    public static void onLivingDeath(final LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && player.level() instanceof ServerLevel level) {
            StateSaverAndLoader state = StateSaverAndLoader.getServerState(level.getServer());
            // The rule is only ever switched on here. A false config value leaves the current
            // gamerule untouched.
            if (state.getConfig().isKeepInventoryOnDeath())
                // Turn on the keepInventory gamerule when the OneBlock config asks for it.
                level.getGameRules().set(GameRules.KEEP_INVENTORY, true, level.getServer());
        }
    }

}
