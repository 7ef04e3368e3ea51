// Stand-in.
package net.minecraft.world.level.saveddata;
import net.minecraft.nbt.*;
public abstract class SavedData {
    public boolean dirty;
    public void setDirty() { dirty = true; }
    public abstract CompoundTag save();
}
