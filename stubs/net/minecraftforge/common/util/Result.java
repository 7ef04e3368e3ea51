// Stand-in.
package net.minecraftforge.common.util;
/**
 * Holds only DENY, whereas Forge's Result also has ALLOW and DEFAULT.
 */
public enum Result { DENY }
