// Stand-in for Forge's main loading stage, handed to the mod's @Mod.EventHandler.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent
{
}
