// Stand-in for Forge's item registry: keeps the items by registry name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class ForgeRegistry<V extends Item>
{
    public final Map<String, V> entries = new LinkedHashMap<>();

    @SafeVarargs
    public final void registerAll(V... values)
    {
        for (V value : values)
            entries.put(value.getRegistryName().toString(), value);
    }
}
