/*
 * Holds the mod id, which is also the saved state's key, and the shared logger; commonInit logs
 * which side it ran on.
 */
package lynk.oneblock;

import org.slf4j.*;

public class OneBlockMod {
    public static final String MOD_ID = "oneblock";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void commonInit(boolean client) { LOGGER.info("OneBlock set up on the {} side", client ? "client" : "server"); }
}
