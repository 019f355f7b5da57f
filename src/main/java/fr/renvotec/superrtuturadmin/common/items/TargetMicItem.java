package fr.renvotec.superrtuturadmin.common.items;

import fr.renvotec.superrtuturadmin.common.micro.MicNBTManager;
import fr.renvotec.superrtuturadmin.common.micro.MicTargetUtils;
import fr.renvotec.superrtuturadmin.common.micro.MicTypes;
import fr.renvotec.superrtuturadmin.common.network.NetworkHandler;
import fr.renvotec.superrtuturadmin.common.network.client.SetDeafPacket;
import fr.renvotec.superrtuturadmin.server.MicTargetsManager;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Mic that stores one targeted player in the stack NBT and mirrors it in MicTargetsManager on the
 * server. Hitting or interacting with a player retargets. Hitting any other
 * entity, using the mic on a block or breaking a block clears the target.
 */
public class TargetMicItem extends MicItem {

    public TargetMicItem(final MicTypes type) {
        super(type);
    }

    /**
     * The targeted player gets removed when this is called
     * @param stack The mic stack
     */
    public void removeTarget(ItemStack stack, EntityPlayer admin) {
        // The player is resolved before the NBT is cleared, because MicTargetsManager needs the
        // player object.
        EntityPlayer target = MicTargetUtils.getTargetedPlayer(stack, admin.field_70170_p);

        if (!admin.field_70170_p.field_72995_K) {
            MicTargetsManager.removeTargetOf(admin, target);
        }

        // The NBT is cleared on both sides.
        MicNBTManager.removeTargetedPlayer(stack);
    }

    /**
     * Set target of the microphone stack
     * @param stack The mic stack
     * @param newTarget The new target
     */
    public void changeTarget(ItemStack stack, EntityPlayer admin, EntityPlayer newTarget) {
        if (!admin.field_70170_p.field_72995_K) {
            MicTargetsManager.addTarget(admin, newTarget);
            // This check must run before setTargetedPlayer below overwrites the NBT. Otherwise the
            // previous target could no longer be found.
            if (MicTargetUtils.hasTargetedPlayer(stack))
                MicTargetsManager.removeTargetOf(admin, MicTargetUtils.getTargetedPlayer(stack, admin.field_70170_p));
        }

        MicNBTManager.setTargetedPlayer(stack, newTarget.func_110124_au());
        admin.func_145747_a(new TextComponentString("Hey!" + MicNBTManager.getTargetedPlayerUUID(stack)));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, world, tooltip, flagIn);

        // Target showing
        tooltip.add("");
        // The target is resolved against the given world each time the tooltip is built.
        tooltip.add(I18n.func_135052_a("superrtuturadmin.tooltip.target", MicTargetUtils.getPlayerNameOr(MicTargetUtils.getTargetedPlayer(stack, world))));
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack stack, EntityPlayer player) {
        // Dropping the mic ends targeting: both players are told, the target is sent
        // SetDeafPacket(false), and the manager entry and NBT are cleared. This also happens for
        // PrivateMicItem, whose targets were never deafened. A target who is not in this world
        // can't be reached, so then only the NBT is cleared.
        if (MicTargetUtils.hasTargetedPlayer(stack)) {
            EntityPlayer target = MicTargetUtils.getTargetedPlayer(stack, player.field_70170_p);

            if (!player.field_70170_p.field_72995_K && target != null) {
                target.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.both.target.stopped"));
                player.func_145747_a(new TextComponentTranslation("superrtuturadmin.target.both.admin.drop", target.func_70005_c_()));

                NetworkHandler.getInstance().getNetwork().sendTo(new SetDeafPacket(false), (EntityPlayerMP)target);
                MicTargetsManager.removeTargetOf(player, target);
            }

            MicNBTManager.removeTargetedPlayer(stack);
        }
        // The return value comes from super, so this override never blocks the drop itself.
        return super.onDroppedByPlayer(stack, player);
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        // A non-player entity clears the target instead of setting one.
        if (entity instanceof EntityPlayer)
            this.changeTarget(stack, player, (EntityPlayer)entity);
        else
            this.removeTarget(stack, player);
        return super.onLeftClickEntity(stack, player, entity);
    }

    @Override
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
        if (target instanceof EntityPlayer)
            this.changeTarget(stack, player, (EntityPlayer)target);
        else
            this.removeTarget(stack, player);
        return super.func_111207_a(stack, player, target, hand);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {
        // Breaking a block while holding the mic also clears its target.
        this.removeTarget(stack, player);
        return super.onBlockStartBreak(stack, pos, player);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        // The stack is taken from the hand that used the item, so the cleared target belongs to
        // that mic.
        this.removeTarget(stack, player);
        return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        System.out.println("is called?");
        return super.func_77659_a(worldIn, playerIn, handIn);
    }
}
