package fr.renvotec.superrtuturadmin.common.micro;

import fr.renvotec.superrtuturadmin.common.items.MicItem;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Simple util to manage NBT data of Mic's items.
 */
public class MicNBTManager
{
    /**
     * The nbt tag in the NBTTagCompound used to save stored UUID of the targeted entity.
     */
    public static final String TARGETED_PLAYER_KEY_TAG = "target";

    /**
     * Register the player (via his UUID) targeted kept in NBTTagCompound of ItemStack.
     *
     * @param stack The {@link ItemStack} to add data.
     * @param uuid The UUID of the specified player to target to associate.
     */
    public static void setTargetedPlayer(ItemStack stack, UUID uuid)
    {
        // Stacks that are not target mics are left untouched, so a general mic never gets a target
        // key.
        if(!MicItem.isTargetMic(stack)) return;
        NBTTagCompound nbt = getTagCompound(stack);
        nbt.func_186854_a(TARGETED_PLAYER_KEY_TAG, uuid);
        stack.func_77982_d(nbt);
    }

    /**
     * Remove the player targeted (via his UUID) kept in NBTTagCompound of ItemStack.
     *
     * @param stack The {@link ItemStack} to remove data.
     */
    public static void removeTargetedPlayer(ItemStack stack)
    {
        if(!MicItem.isTargetMic(stack)) return;
        NBTTagCompound nbt = getTagCompound(stack);
        // The stack is rewritten only when a UUID is stored, so removing a missing target does
        // nothing. The UUID lies under the key plus "Most" and "Least".
        if(nbt.func_186855_b(TARGETED_PLAYER_KEY_TAG))
        {
            nbt.func_82580_o(TARGETED_PLAYER_KEY_TAG + "Most");
            nbt.func_82580_o(TARGETED_PLAYER_KEY_TAG + "Least");
            stack.func_77982_d(nbt);
        }
    }

    /**
     * Remove all target UUID from compound tag of registered TargetMic items.
     *
     * @param player The {@link EntityPlayer} to check all ItemStack.
     */
    public static void removeAllTargetsOfPlayer(EntityPlayer player)
    {
        // Every target mic found here loses its stored target, whatever player it pointed at;
        // other stacks are skipped.
        for (ItemStack stack : player.field_71071_by.field_70462_a)
        {
            if(MicItem.isTargetMic(stack))
            {
                removeTargetedPlayer(stack);
            }
        }
    }

    /**
     * Get the {@link UUID} of targeted player persisted in ItemStack.
     *
     * @param stack The filled {@link ItemStack}.
     * @return The stored {@link UUID}.
     */
    public static UUID getTargetedPlayerUUID(ItemStack stack)
    {
        if(MicItem.isTargetMic(stack))
        {
            NBTTagCompound nbt = getTagCompound(stack);
            if(nbt.func_186855_b(TARGETED_PLAYER_KEY_TAG))
            {
                return nbt.func_186857_a(TARGETED_PLAYER_KEY_TAG);
            }
        }
        // Null means "no target": either the stack is not a target mic or no UUID is stored.
        // Callers must check for it.
        return null;
    }

    /**
     * Returns the stack's compound, attaching an empty one first when the stack has none, so the
     * result is never null. Even reads change the stack: looking up a target on a tagless mic
     * leaves it with an empty compound.
     */
    public static NBTTagCompound getTagCompound(ItemStack stack)
    {
        if(!stack.func_77942_o())
        {
            stack.func_77982_d(new NBTTagCompound());
        }
        return stack.func_77978_p();
    }

}
