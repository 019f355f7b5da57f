/*
 * Keeps mic targeting consistent when players log out, log in or die. It tells the other side,
 * sends SetDeafPacket(false) to targets so their client stops being deaf, clears matching target
 * UUIDs from mic NBT, and then removes the entries from MicTargetsManager. The manager is updated
 * last in each branch, so the loops can still read its lists. Equipment changes are only examined
 * and printed.
 */
package fr.renvotec.superrtuturadmin.server;

import fr.renvotec.superrtuturadmin.common.items.MicItem;
import fr.renvotec.superrtuturadmin.common.micro.MicNBTManager;
import fr.renvotec.superrtuturadmin.common.micro.MicTargetUtils;
import fr.renvotec.superrtuturadmin.common.network.NetworkHandler;
import fr.renvotec.superrtuturadmin.common.network.client.SetDeafPacket;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.SERVER)
public class ServerEventListener
{

    /**
     * Because of the else-if, a player who is both an admin and someone's target goes only through
     * the admin branch.
     */
    @SubscribeEvent
    public void onDisconnect(PlayerEvent.PlayerLoggedOutEvent event)
    {
        EntityPlayer player = event.player;

        if(MicTargetsManager.isAdmin(player))
        {
            // This is the stored list, and removeAdmin runs only after the loop, so it is not
            // changed while being iterated.
            List<UUID> targets = MicTargetsManager.getTargetsOf(player);
            for (UUID targetUUID : targets)
            {
                EntityPlayer target = player.field_70170_p.func_152378_a(targetUUID);
                // Targets not found in the leaving player's world come back null and get neither
                // the message nor the deaf reset.
                if(target == null) continue;

                target.func_145747_a(
                        new TextComponentTranslation("superrtuturadmin.target.both.target.stopped"));

                // False clears the target client's deaf flag.
                NetworkHandler.getInstance().getNetwork()
                        .sendTo(new SetDeafPacket(false), (EntityPlayerMP) target);
            }

            // Strips every target UUID from the admin's own mics, so a stored target does not
            // outlive the map entry.
            MicNBTManager.removeAllTargetsOfPlayer(event.player);
            MicTargetsManager.removeAdmin(player);
        } else if(MicTargetsManager.isTargeted(player))
        {
            List<UUID> admins = MicTargetsManager.getAdminsOf(player);
            for (UUID adminUUID : admins)
            {
                EntityPlayer admin = player.field_70170_p.func_152378_a(adminUUID);
                if(admin == null) continue;

                for (ItemStack stack : admin.field_71071_by.field_70462_a)
                {
                    // Only the admin's mics that point at the leaving player are cleared; mics
                    // aimed at other targets keep their UUID. For example, an admin holding mics
                    // aimed at A and B keeps B's when A logs out.
                    if(MicItem.isTargetMic(stack) && MicTargetUtils.hasTargetedPlayer(stack)
                            && player.func_110124_au().equals(MicNBTManager.getTargetedPlayerUUID(stack)))
                    {
                        MicNBTManager.removeTargetedPlayer(stack);
                    }
                }

                admin.func_145747_a(
                        new TextComponentTranslation("superrtuturadmin.target.both.admin.disconnect",
                                player.func_70005_c_())
                );
            }

            // This removes the player from every admin's list at once, also the lists of admins
            // who are not in this world.
            MicTargetsManager.removeTarget(player);
        }
    }

    /**
     * The manager map holds no entry for a player who has just logged in, so a UUID still stored
     * on their mics would point at a target the manager does not list.
     */
    @SubscribeEvent
    public void onConnect(PlayerEvent.PlayerLoggedInEvent event)
    {
        // Clear the targets stored in the target mics of the logged in player
        MicNBTManager.removeAllTargetsOfPlayer(event.player);
    }

    /**
     * Runs the same cleanup as a logout when a player's drops are handled on death, and also tells
     * the dying player that targeting ended.
     */
    @SubscribeEvent
    public void onPlayerDies(PlayerDropsEvent event)
    {
        EntityPlayer player = event.getEntityPlayer();

        // After this branch the dead admin has no entry left, so isAdmin is false for them until
        // addTarget runs again.
        if(MicTargetsManager.isAdmin(player))
        {
            List<UUID> targets = MicTargetsManager.getTargetsOf(player);
            for (UUID targetUUID : targets)
            {
                EntityPlayer target = player.field_70170_p.func_152378_a(targetUUID);
                if(target == null) continue;

                target.func_145747_a(
                        new TextComponentTranslation("superrtuturadmin.target.both.target.stopped"));

                NetworkHandler.getInstance().getNetwork()
                        .sendTo(new SetDeafPacket(false), (EntityPlayerMP) target);
            }

            MicNBTManager.removeAllTargetsOfPlayer(player);
            MicTargetsManager.removeAdmin(player);

            player.func_145747_a(
                    new TextComponentTranslation("superrtuturadmin.target.both.admin.die.admin"));

        } else if(MicTargetsManager.isTargeted(player))
        {
            List<UUID> admins = MicTargetsManager.getAdminsOf(player);
            for (UUID adminUUID : admins)
            {
                EntityPlayer admin = player.field_70170_p.func_152378_a(adminUUID);
                if(admin == null) continue;

                for (ItemStack stack : admin.field_71071_by.field_70462_a)
                {
                    if(MicItem.isTargetMic(stack) && MicTargetUtils.hasTargetedPlayer(stack)
                            && player.func_110124_au().equals(MicNBTManager.getTargetedPlayerUUID(stack)))
                    {
                        MicNBTManager.removeTargetedPlayer(stack);
                    }
                }

                admin.func_145747_a(
                        new TextComponentTranslation("superrtuturadmin.target.both.admin.die.target",
                                player.func_70005_c_())
                );
            }

            // Drops the dead player from all admins' lists, including admins outside this world
            // whose mics were not reached above.
            MicTargetsManager.removeTarget(player);

            player.func_145747_a(
                    new TextComponentTranslation("superrtuturadmin.target.both.target.stopped"));
        }
    }

    /**
     * Only a stack leaving an equipment slot that is a target mic is examined. The check tests
     * whether it is gone from both the inventory and the cursor, and the result is only printed.
     */
    @SubscribeEvent
    public void onMicRemoved(LivingEquipmentChangeEvent event)
    {
        if(event.getEntity() instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer) event.getEntity();
            ItemStack from = event.getFrom();
            if(MicItem.isTargetMic(from))
            {
                ItemStack to = event.getTo();

                System.out.println(from + "/" + to);

                boolean clearItem = MicItem.isTargetMic(from)
                        && !player.field_71071_by.func_70431_c(from) // Not still in the inventory
                        && !player.field_71071_by.func_70445_o().func_77969_a(from) // Not held by the cursor
                ;

                System.out.println(player.field_71071_by.func_70431_c(from) + "/" + player.field_71071_by.func_70445_o());
                if(clearItem)
                {
                    System.out.println("THE MIC HAD BEEN REMOVED FROM INVENTORY! (NOT DROPPED)");
                }
            }
        }
    }
}
