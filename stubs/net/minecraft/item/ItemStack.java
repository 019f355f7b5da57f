// Stand-in for Minecraft's item stack: an item with its optional NBT compound.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private NBTTagCompound tag;

    public ItemStack(Item item)
    {
        this.item = item;
    }

    /** getItem */
    public Item func_77973_b()
    {
        return item;
    }

    /** hasTagCompound */
    public boolean func_77942_o()
    {
        return tag != null;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p()
    {
        return tag;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag)
    {
        this.tag = tag;
    }

    /** isItemEqual: same item, and the other stack not empty. */
    public boolean func_77969_a(ItemStack other)
    {
        return other.item != null && other.item == item;
    }

    @Override
    public String toString()
    {
        return item == null ? "0xair" : "1x" + item.func_77658_a();
    }
}
