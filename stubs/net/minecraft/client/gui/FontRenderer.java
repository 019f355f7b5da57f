// Stand-in for Minecraft's font renderer: nothing is drawn on a screen; each string is kept with
// its place and colour so that it can be read back.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
    /** Each drawn string as "text at x,y colour rrggbb". */
    public final List<String> drawn = new ArrayList<>();

    /** drawString: returns the x where the string would end, at six pixels a character. */
    public int func_78276_b(String text, int x, int y, int color)
    {
        drawn.add(text + " at " + x + "," + y + " colour " + String.format("%06x", color & 0xFFFFFF));
        return x + 6 * text.length();
    }
}
