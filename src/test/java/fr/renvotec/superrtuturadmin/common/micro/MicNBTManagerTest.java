/*
 * Checks that giving a general mic a target does nothing: the stack gets no tag at all, as
 * func_77942_o reports, and MicTargetUtils finds neither a target flag nor a player for it.
 */
package fr.renvotec.superrtuturadmin.common.micro;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import fr.renvotec.superrtuturadmin.common.registry.ItemRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class MicNBTManagerTest
{
    /**
     * JUnit builds a new instance for each test, so every test gets its own world and player.
     */
    private final World world = new World(false);
    private final EntityPlayer player = new EntityPlayerMP(world, "Player");

    @Test
    void aGeneralMicNeverGetsATarget()
    {
        ItemStack general = new ItemStack(ItemRegistry.GENERAL_MIC);
        MicNBTManager.setTargetedPlayer(general, player.func_110124_au());

        assertFalse(general.func_77942_o());
        assertFalse(MicTargetUtils.hasTargetedPlayer(general));
        assertNull(MicTargetUtils.getTargetedPlayer(general, world));
    }
}
