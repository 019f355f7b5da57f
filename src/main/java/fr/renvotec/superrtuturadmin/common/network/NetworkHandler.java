/*
 * Keeps the one SimpleNetworkWrapper channel, named after the mod id, in a static field; callers
 * reach it as getInstance().getNetwork().
 */
package fr.renvotec.superrtuturadmin.common.network;

import fr.renvotec.superrtuturadmin.common.network.client.SetDeafPacket;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's network channel, made on first use. SetDeafPacket goes from the server to the clients.
 */
public class NetworkHandler
{
    private static NetworkHandler instance;

    private final SimpleNetworkWrapper network;

    private NetworkHandler()
    {
        network = NetworkRegistry.INSTANCE.newSimpleChannel("superrtuturadmin");
        // Discriminator 0 names SetDeafPacket on this channel, and SetDeafPacket.ClientHandler
        // handles it on the client; another message type needs its own number, registered in the
        // same order on both sides.
        network.registerMessage(SetDeafPacket.ClientHandler.class, SetDeafPacket.class, 0, Side.CLIENT);
    }

    public static NetworkHandler getInstance()
    {
        if (instance == null)
            instance = new NetworkHandler();
        return instance;
    }

    public SimpleNetworkWrapper getNetwork()
    {
        return network;
    }
}
