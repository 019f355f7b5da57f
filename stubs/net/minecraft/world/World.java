// Stand-in for Minecraft's world: which side it lives on and the players in it. No blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

public class World
{
    /** isRemote: true for a client's copy of the world. */
    public final boolean field_72995_K;

    /** playerEntities */
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();

    public World(boolean isRemote)
    {
        this.field_72995_K = isRemote;
    }

    /** getPlayerEntityByUUID */
    public EntityPlayer func_152378_a(UUID uuid)
    {
        for (EntityPlayer player : field_73010_i)
            if (player.func_110124_au().equals(uuid))
                return player;
        return null;
    }
}
