/*
 * Carries one boolean from server to client. The client handler copies it into ClientProxy.deaf,
 * and the server sends false to lift deafness from a target when their admin leaves or dies.
 */
package fr.renvotec.superrtuturadmin.common.network.client;

import fr.renvotec.superrtuturadmin.client.ClientProxy;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SetDeafPacket implements IMessage
{
    public boolean deaf;

    public SetDeafPacket(boolean deaf)
    {
        this.deaf = deaf;
    }

    /**
     * The network layer builds the message through this empty constructor before calling
     * fromBytes.
     */
    public SetDeafPacket() {}

    @Override
    public void fromBytes(ByteBuf buf)
    {
        deaf = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeBoolean(deaf);
    }

    public static class ClientHandler implements IMessageHandler<SetDeafPacket, IMessage>
    {

        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(SetDeafPacket message, MessageContext ctx)
        {
            ClientProxy.deaf = message.deaf;
            // Null means no reply is sent.
            return null;
        }
    }
}
