/*
 * Mic that deafens the player it targets. On the server, targeting a player tells both players,
 * sends SetDeafPacket(false) to the previous target and sends SetDeafPacket(true) to the new one.
 * Clearing the target sends SetDeafPacket(false). TargetMicItem then updates the stack NBT and
 * MicTargetsManager. Each override sends its messages before the super call, because the old
 * target is looked up from the NBT that the super call rewrites.
 */
package fr.renvotec.superrtuturadmin.common.items;

import fr.renvotec.superrtuturadmin.common.micro.MicTargetUtils;
import fr.renvotec.superrtuturadmin.common.micro.MicTypes;
import fr.renvotec.superrtuturadmin.common.network.NetworkHandler;
import fr.renvotec.superrtuturadmin.common.network.client.SetDeafPacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;

public class PersonalMicItem extends TargetMicItem {

    public PersonalMicItem() {
        super(MicTypes.PERSONAL);
    }

    @Override
    public void removeTarget(ItemStack stack, EntityPlayer admin) {
        // With no target stored there is nothing to undo, so super.removeTarget is skipped as
        // well.
        if (!MicTargetUtils.hasTargetedPlayer(stack))
            return;

        // Messages and packets go out only on the server and when the target is in this world.
        // The super call below runs either way.
        EntityPlayer target = MicTargetUtils.getTargetedPlayer(stack, admin.field_70170_p);
        if (!admin.field_70170_p.field_72995_K && target != null) {
            target.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.personal.target.disable"));
            admin.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.personal.admin.disable", target.func_70005_c_()));

            NetworkHandler.getInstance().getNetwork().sendTo(new SetDeafPacket(false), (EntityPlayerMP)target);
        }

        super.removeTarget(stack, admin);
    }

    @Override
    public void changeTarget(ItemStack stack, EntityPlayer admin, EntityPlayer newTarget) {
        if (!admin.field_70170_p.field_72995_K) {
            // Read before super.changeTarget replaces the stored UUID; this is null when there was
            // no target or when that player is not in this world.
            EntityPlayer oldTarget = MicTargetUtils.getTargetedPlayer(stack, admin.field_70170_p);
            if (oldTarget != null) {
                // Compared by UUID. On a match the method returns before super, so the NBT, the
                // manager entry and the deafness stay as they are.
                if (oldTarget.func_110124_au().equals(newTarget.func_110124_au()))
                    return; // Stop if both of target are the same

                oldTarget.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.personal.target.disable"));
                admin.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.personal.admin.disable", oldTarget.func_70005_c_()));

                NetworkHandler.getInstance().getNetwork().sendTo(new SetDeafPacket(false), (EntityPlayerMP)oldTarget);
            }

            // Reached with or without a previous target in this world; the first targeting skips
            // only the block above.
            newTarget.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.personal.target.enable"));
            admin.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.personal.admin.enable", newTarget.func_70005_c_()));

            NetworkHandler.getInstance().getNetwork().sendTo(new SetDeafPacket(true), (EntityPlayerMP) newTarget);
        }

        // Runs on both sides, so the client copy of the stack NBT also gets the new target.
        super.changeTarget(stack, admin, newTarget);
    }
}
