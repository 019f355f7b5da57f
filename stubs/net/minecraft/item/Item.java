// Stand-in for Minecraft's item: its names, stack size and tab, and the hooks the mod overrides
// with the game's default answers.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Item
{
    private ResourceLocation registryName;
    private String unlocalizedName;
    private int maxStackSize = 64;
    private CreativeTabs tab;

    public Item setRegistryName(String namespace, String name)
    {
        registryName = new ResourceLocation(namespace, name);
        return this;
    }

    public ResourceLocation getRegistryName()
    {
        return registryName;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name)
    {
        unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_77658_a()
    {
        return "item." + unlocalizedName;
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size)
    {
        maxStackSize = size;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j()
    {
        return maxStackSize;
    }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab)
    {
        this.tab = tab;
        return this;
    }

    /** getCreativeTab */
    public CreativeTabs func_77640_w()
    {
        return tab;
    }

    /** addInformation: the lines under the item's name in its tooltip. */
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {}

    /** Returning false would keep the item in the player's inventory. */
    public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player)
    {
        return true;
    }

    /** Returning true would cancel the attack. */
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
    {
        return false;
    }

    /** itemInteractionForEntity */
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand)
    {
        return false;
    }

    /** Returning true would stop the block from breaking. */
    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player)
    {
        return false;
    }

    /** onItemUse, on a block */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        return EnumActionResult.PASS;
    }

    /** onItemRightClick */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
    {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }
}
