// Stand-in for Minecraft's block faces.
package net.minecraft.util;

public enum EnumFacing
{
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
