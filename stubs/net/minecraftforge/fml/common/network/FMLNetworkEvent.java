// Stand-in for Forge's connection events, posted on a client.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event
{
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent
    {
    }
}
