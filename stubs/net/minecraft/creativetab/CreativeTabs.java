// Stand-in for Minecraft's creative tabs: only the Tools tab, known by its label.
package net.minecraft.creativetab;

public class CreativeTabs
{
    /** TOOLS */
    public static final CreativeTabs field_78026_f = new CreativeTabs("tools");

    private final String label;

    public CreativeTabs(String label)
    {
        this.label = label;
    }

    /** getTabLabel */
    public String func_78013_b()
    {
        return label;
    }
}
