// Stand-in for Forge's mod channel. There is no connection: this process is every player's client,
// so sendTo writes the message to a netty buffer, reads it into a fresh instance and hands that to
// the handler registered for the client side.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> clientHandlers = new HashMap<>();

    /** The message each player's client received last, as read from the buffer. */
    public final Map<EntityPlayerMP, IMessage> lastReceived = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side)
    {
        discriminators.put(type, discriminator);
        types.put(discriminator, type);
        if (side == Side.CLIENT)
            clientHandlers.put(discriminator, (IMessageHandler<IMessage, ?>) newInstance(handler));
    }

    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);

        int discriminator = buf.readByte();
        IMessage received = newInstance(types.get(discriminator));
        received.fromBytes(buf);
        lastReceived.put(player, received);
        clientHandlers.get(discriminator).onMessage(received, new MessageContext());
    }

    private static <T> T newInstance(Class<T> type)
    {
        try
        {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
