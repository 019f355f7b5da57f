/*
 * Mic whose targeting only sends chat messages. On the server, the previous target, the new target
 * and the admin are told when targeting starts or stops, and no deaf packet is sent. It keeps the
 * same order as PersonalMicItem: the old target is read from the stack before the TargetMicItem
 * super call updates the NBT and MicTargetsManager.
 */
package fr.renvotec.superrtuturadmin.common.items;

import fr.renvotec.superrtuturadmin.common.micro.MicTargetUtils;
import fr.renvotec.superrtuturadmin.common.micro.MicTypes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;

public class PrivateMicItem extends TargetMicItem {

    public PrivateMicItem() {
        super(MicTypes.PRIVATE);
    }

    @Override
    public void removeTarget(ItemStack stack, EntityPlayer admin) {
        // An empty mic returns at once and skips the super call.
        if (!MicTargetUtils.hasTargetedPlayer(stack))
            return;

        EntityPlayer target = MicTargetUtils.getTargetedPlayer(stack, admin.field_70170_p);
        if (!admin.field_70170_p.field_72995_K && target != null) {
            target.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.private.target.disable"));
            admin.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.private.admin.disable", target.func_70005_c_()));
        }

        super.removeTarget(stack, admin);
    }

    @Override
    public void changeTarget(ItemStack stack, EntityPlayer admin, EntityPlayer newTarget) {
        if (!admin.field_70170_p.field_72995_K) {
            EntityPlayer oldTarget = MicTargetUtils.getTargetedPlayer(stack, admin.field_70170_p);
            if (oldTarget != null) {
                // Retargeting the same player returns before super, so no messages are sent and
                // the stored target is left unchanged.
                if (oldTarget.func_110124_au().equals(newTarget.func_110124_au()))
                    return; // Stop if both of target are the same

                oldTarget.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.private.target.disable"));
                admin.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.private.admin.disable", oldTarget.func_70005_c_()));
            }

            newTarget.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.private.target.enable"));
            admin.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.private.admin.enable", newTarget.func_70005_c_()));
        }

        super.changeTarget(stack, admin, newTarget);
    }
}
