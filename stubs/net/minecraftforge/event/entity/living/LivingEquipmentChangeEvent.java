// Stand-in for Forge's event posted when what a living entity holds or wears changes.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEquipmentChangeEvent extends Event
{
    private final EntityLivingBase entity;
    private final ItemStack from;
    private final ItemStack to;

    /**
     * Forge's constructor also takes the changed equipment slot; this stub has no slot.
     */
    public LivingEquipmentChangeEvent(EntityLivingBase entity, ItemStack from, ItemStack to)
    {
        this.entity = entity;
        this.from = from;
        this.to = to;
    }

    public EntityLivingBase getEntity()
    {
        return entity;
    }

    public ItemStack getFrom()
    {
        return from;
    }

    public ItemStack getTo()
    {
        return to;
    }
}
