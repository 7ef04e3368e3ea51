// Stand-in: one item and its wear.
package net.minecraft.world.item;
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    public final Object item;
    public int damage;
    public ItemStack(Object item) { this.item = item; }
    public Object getItem() { return item; }
    public boolean isEmpty() { return item == null; }
    /**
     * Damage is not copied here, unlike Minecraft's copy.
     */
    public ItemStack copy() { return new ItemStack(item); }
    public void mineBlock(Object... context) { damage++; }
}
