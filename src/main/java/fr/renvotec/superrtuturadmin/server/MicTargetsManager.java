/*
 * Keeps, in server memory only, which players each admin's target mic is watching, as one map from
 * admin UUID to a list of target UUIDs. Admins are added through addTarget and dropped when their
 * list empties or on removeAdmin. Lookups by target scan every admin's list, so getAdminsOf,
 * isTargeted and removeTarget cost one pass over all entries.
 */
package fr.renvotec.superrtuturadmin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.SERVER)
public class MicTargetsManager
{
    /**
     * Retrieve all the admin using a target mic for a specified user.
     * For each UUID, an UUID is associated, representing the players
     * the admin is watching.
     *
     * Basically, this map is inverted to call {@link List#contains(Object)}
     */
    private final static HashMap<UUID, List<UUID>> adminTargetedPlayers = new HashMap<>();

    public static void removeAdmin(EntityPlayer admin)
    {
        removeAdmin(admin.func_110124_au());
    }

    public static void removeAdmin(UUID adminUUID)
    {
        adminTargetedPlayers.remove(adminUUID);
    }

    public static void addTarget(EntityPlayer admin, EntityPlayer target)
    {
        // The duplicate check keeps each target at most once per list, so one remove clears it.
        if(isTargetOf(admin, target)) return;

        List<UUID> currents = getTargetsOf(admin);

        currents.add(target.func_110124_au());
        // The put is needed for a new admin, whose list from getTargetsOf is a fresh one not yet
        // in the map.
        adminTargetedPlayers.put(admin.func_110124_au(), currents);
    }

    public static void removeTarget(EntityPlayer target)
    {
        // getAdminsOf returns a separate list, so removing an admin key inside the loop does not
        // disturb iteration over the map.
        List<UUID> adminKeys = getAdminsOf(target);
        if(adminKeys.size() > 0)
        {
            for (UUID adminKey : adminKeys)
            {
                List<UUID> targets = adminTargetedPlayers.get(adminKey);
                targets.remove(target.func_110124_au());
                if(targets.size() > 0)
                {
                    adminTargetedPlayers.put(adminKey, targets);
                } else
                {
                    removeAdmin(adminKey);
                }
            }
        }
    }

    public static void removeTargetOf(EntityPlayer admin, EntityPlayer target)
    {
        // A target who is not in the admin's world comes as null: there is nothing to remove.
        if(target == null || !isTargetOf(admin, target)) return;

        List<UUID> currents = getTargetsOf(admin);

        currents.remove(target.func_110124_au());

        if(currents.size() > 0)
        {
            adminTargetedPlayers.put(admin.func_110124_au(), currents);
        } else
        {
            removeAdmin(admin.func_110124_au());
        }
    }

    public static boolean isTargetOf(EntityPlayer admin, EntityPlayer target)
    {
        return getTargetsOf(admin).contains(target.func_110124_au());
    }

    public static List<UUID> getTargetsOf(EntityPlayer admin)
    {
        // For a known admin this is the stored list itself, so changing it changes the map; for an
        // unknown one it is a new empty list kept nowhere.
        return adminTargetedPlayers.getOrDefault(admin.func_110124_au(), new ArrayList<>());
    }

    public static boolean isAdmin(EntityPlayer player)
    {
        return adminTargetedPlayers.containsKey(player.func_110124_au());
    }

    public static boolean isTargeted(EntityPlayer player)
    {
        for (Map.Entry<UUID, List<UUID>> entry : adminTargetedPlayers.entrySet())
        {
            if(entry.getValue().contains(player.func_110124_au()))
            {
                return true;
            }
        }
        return false;
    }

    public static List<UUID> getAdminsOf(EntityPlayer target)
    {
        List<UUID> adminKeys = new ArrayList<>();
        for (Map.Entry<UUID, List<UUID>> entry : adminTargetedPlayers.entrySet())
        {
            if(entry.getValue().contains(target.func_110124_au()))
            {
                adminKeys.add(entry.getKey());
            }
        }
        return adminKeys;
    }
}
