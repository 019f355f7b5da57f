// Stand-in for Minecraft's chat component: a line of chat whose text can be read.
package net.minecraft.util.text;

public interface ITextComponent
{
    /** getUnformattedText */
    String func_150260_c();
}
