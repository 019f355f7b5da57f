// Stand-in for Minecraft's player: a name, a UUID, an inventory and the chat it received. It
// joins the world it is made in.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
    /** inventory */
    public final InventoryPlayer field_71071_by = new InventoryPlayer();

    /** The lines this player's chat shows. */
    public final List<ITextComponent> chat = new ArrayList<>();

    private final String name;
    private final UUID uuid = UUID.randomUUID();

    public EntityPlayer(World world, String name)
    {
        super(world);
        this.name = name;
        world.field_73010_i.add(this);
    }

    /** sendMessage */
    public void func_145747_a(ITextComponent component)
    {
        chat.add(component);
    }

    /** getUniqueID */
    public UUID func_110124_au()
    {
        return uuid;
    }

    /** getName */
    public String func_70005_c_()
    {
        return name;
    }

    /** getHeldItemMainhand: the selected hotbar slot. */
    public ItemStack func_184614_ca()
    {
        return field_71071_by.field_70462_a.get(field_71071_by.field_70461_c);
    }

    /** getHeldItem; this stand-in has no off hand slot, so that hand is empty. */
    public ItemStack func_184586_b(EnumHand hand)
    {
        return hand == EnumHand.MAIN_HAND ? func_184614_ca() : ItemStack.EMPTY;
    }
}
