// Stand-in for Forge's model loader: keeps each item's model binding. No model is loaded or drawn.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader
{
    /** The model of each item and metadata, keyed "registry name@metadata". */
    public static final Map<String, ModelResourceLocation> bindings = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model)
    {
        bindings.put(item.getRegistryName() + "@" + metadata, model);
    }
}
