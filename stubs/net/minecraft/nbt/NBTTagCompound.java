// Stand-in for Minecraft's NBT compound: a map from key to value. As in the game, a UUID is kept
// as two longs, under the key plus "Most" and the key plus "Least".
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound
{
    private final Map<String, Long> values = new HashMap<>();

    /** setUniqueId */
    public void func_186854_a(String key, UUID value)
    {
        values.put(key + "Most", value.getMostSignificantBits());
        values.put(key + "Least", value.getLeastSignificantBits());
    }

    /** getUniqueId */
    public UUID func_186857_a(String key)
    {
        return new UUID(values.getOrDefault(key + "Most", 0L), values.getOrDefault(key + "Least", 0L));
    }

    /** hasUniqueId */
    public boolean func_186855_b(String key)
    {
        return values.containsKey(key + "Most") && values.containsKey(key + "Least");
    }

    /** removeTag */
    public void func_82580_o(String key)
    {
        values.remove(key);
    }
}
