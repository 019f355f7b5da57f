// Stand-in for Minecraft's resource location: "namespace:path".
package net.minecraft.util;

public class ResourceLocation
{
    private final String location;

    /**
     * Unlike Minecraft, adds no default namespace.
     */
    public ResourceLocation(String location)
    {
        this.location = location;
    }

    public ResourceLocation(String namespace, String path)
    {
        this(namespace + ":" + path);
    }

    @Override
    public String toString()
    {
        return location;
    }
}
