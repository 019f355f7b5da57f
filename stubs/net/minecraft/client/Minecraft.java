// Stand-in for Minecraft's game client: only the one instance and its font renderer.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    /** fontRenderer */
    public final FontRenderer field_71466_p = new FontRenderer();

    /** getMinecraft */
    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }
}
