// Stand-in for Minecraft's tooltip flag (normal or advanced tooltips); only the type is used.
package net.minecraft.client.util;

public interface ITooltipFlag
{
}
