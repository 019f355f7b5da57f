/*
 * Tests the admin-to-targets bookkeeping of MicTargetsManager directly, without items or events.
 * It covers how players are added as targets, how an admin stops counting as one when its list
 * empties, and how removing a player cleans every admin's list. Players are compared by the ids
 * func_110124_au returns.
 */
package fr.renvotec.superrtuturadmin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class MicTargetsManagerTest
{
    private final World world = new World(false);
    private final EntityPlayer admin = new EntityPlayerMP(world, "Admin");
    private final EntityPlayer admin2 = new EntityPlayerMP(world, "Admin2");
    private final EntityPlayer target = new EntityPlayerMP(world, "Target");
    private final EntityPlayer other = new EntityPlayerMP(world, "Other");

    @Test
    void aDuplicateTargetIsRefused()
    {
        MicTargetsManager.addTarget(admin, target);
        // Adding the same admin and target twice leaves a single entry.
        MicTargetsManager.addTarget(admin, target);

        assertEquals(Collections.singletonList(target.func_110124_au()), MicTargetsManager.getTargetsOf(admin));
    }

    @Test
    void anEmptiedListDropsTheAdmin()
    {
        MicTargetsManager.addTarget(admin, target);
        MicTargetsManager.addTarget(admin, other);

        // With Other still listed the admin stays; removing its last target removes the admin as
        // well.
        MicTargetsManager.removeTargetOf(admin, target);
        assertTrue(MicTargetsManager.isAdmin(admin));
        MicTargetsManager.removeTargetOf(admin, other);
        assertFalse(MicTargetsManager.isAdmin(admin));
    }

    @Test
    void removeTargetClearsThePlayerFromEveryAdmin()
    {
        MicTargetsManager.addTarget(admin, target);
        MicTargetsManager.addTarget(admin, other);
        MicTargetsManager.addTarget(admin2, target);
        // Compared as sets, because the test does not rely on any order from getAdminsOf.
        assertEquals(new HashSet<>(Arrays.asList(admin.func_110124_au(), admin2.func_110124_au())),
                new HashSet<>(MicTargetsManager.getAdminsOf(target)));

        // Target had two admins: Admin keeps only Other, while Admin2, left with nothing, stops
        // being an admin; Other stays targeted.
        MicTargetsManager.removeTarget(target);

        assertFalse(MicTargetsManager.isTargeted(target));
        assertTrue(MicTargetsManager.getAdminsOf(target).isEmpty());
        assertEquals(Collections.singletonList(other.func_110124_au()), MicTargetsManager.getTargetsOf(admin));
        assertFalse(MicTargetsManager.isAdmin(admin2));
        assertTrue(MicTargetsManager.isTargeted(other));
    }
}
