// Stand-in for Minecraft's game client: only the one instance and its font renderer, which the
// game creates after the mods' pre-initialization.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    /** fontRenderer: null until the game has created it. */
    public FontRenderer field_71466_p;

    /** getMinecraft */
    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }
}
