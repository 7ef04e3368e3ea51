// Stand-in.
package net.minecraft.server.level;
public record ServerChunkCache(Object getGenerator) {}
