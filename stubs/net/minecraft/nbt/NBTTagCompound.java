// Stand-in for Minecraft's NBT compound: a map from key to value.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound
{
    private final Map<String, Object> values = new HashMap<>();

    /** setUniqueId */
    public void func_186854_a(String key, UUID value)
    {
        values.put(key, value);
    }

    /** getUniqueId */
    public UUID func_186857_a(String key)
    {
        return (UUID) values.get(key);
    }

    /** hasKey */
    public boolean func_74764_b(String key)
    {
        return values.containsKey(key);
    }

    /** removeTag */
    public void func_82580_o(String key)
    {
        values.remove(key);
    }
}
