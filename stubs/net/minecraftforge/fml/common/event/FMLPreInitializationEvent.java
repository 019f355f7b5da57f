// Stand-in for Forge's first loading stage, handed to the mod's @Mod.EventHandler.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent
{
}
