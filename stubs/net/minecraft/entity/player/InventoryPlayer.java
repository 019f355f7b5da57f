// Stand-in for Minecraft's player inventory: the 36 main slots and the stack on the cursor.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer
{
    /** mainInventory; slots 0 to 8 are the hotbar. */
    public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    /** currentItem: the selected hotbar slot. */
    public int field_70461_c;

    private ItemStack cursor = ItemStack.EMPTY;

    /** hasItemStack */
    public boolean func_70431_c(ItemStack stack)
    {
        for (ItemStack slot : field_70462_a)
            if (slot.func_77969_a(stack))
                return true;
        return false;
    }

    /** setItemStack: puts a stack on the cursor. */
    public void func_70437_a(ItemStack stack)
    {
        cursor = stack;
    }

    /** getItemStack: the stack on the cursor. */
    public ItemStack func_70445_o()
    {
        return cursor;
    }
}
