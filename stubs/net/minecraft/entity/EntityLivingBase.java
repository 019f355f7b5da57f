// Stand-in for Minecraft's living entity (a mob, or a player).
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity
{
    public EntityLivingBase(World world)
    {
        super(world);
    }
}
