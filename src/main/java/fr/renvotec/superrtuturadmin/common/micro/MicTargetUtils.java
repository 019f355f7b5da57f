package fr.renvotec.superrtuturadmin.common.micro;

import fr.renvotec.superrtuturadmin.common.items.MicItem;

import java.util.UUID;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MicTargetUtils
{

    /**
     * Returns the {@link EntityPlayer} instance of a target player with his UUID stored in ItemStack.
     */
    public static EntityPlayer getTargetedPlayer(ItemStack stack, World world)
    {
        UUID uuid = MicNBTManager.getTargetedPlayerUUID(stack);
        // A null world or no stored UUID both give null, the same result as a target who is not in
        // this world.
        if(world != null && uuid != null)
        {
            return world.func_152378_a(uuid);
        }
        return null;
    }

    /**
     * @return true if the {@link MicItem} has an {@link EntityPlayer} targeted.
     */
    public static boolean hasTargetedPlayer(ItemStack stack)
    {
        // Non-target stacks return false before any NBT lookup.
        if(!MicItem.isTargetMic(stack)) return false;
        return MicNBTManager.getTargetedPlayerUUID(stack) != null;
    }

    /**
     * Util to get a player name or a translated "no target" string.
     */
    @SideOnly(Side.CLIENT)
    public static String getPlayerNameOr(EntityPlayer player)
    {
        // Client only, because the "no target" text is translated locally; server code must not
        // call this.
        return player != null ? player.func_70005_c_() :
                I18n.func_135052_a("superrtuturadmin.tooltip.notarget");
    }

}
