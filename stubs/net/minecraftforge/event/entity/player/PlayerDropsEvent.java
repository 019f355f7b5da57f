// Stand-in for Forge's event posted when a dead player's items drop.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerDropsEvent extends Event
{
    private final EntityPlayer player;

    public PlayerDropsEvent(EntityPlayer player)
    {
        this.player = player;
    }

    public EntityPlayer getEntityPlayer()
    {
        return player;
    }
}
