// Stand-in for Forge's sides: a player's game client, or the dedicated server.
package net.minecraftforge.fml.relauncher;

public enum Side
{
    CLIENT, SERVER
}
