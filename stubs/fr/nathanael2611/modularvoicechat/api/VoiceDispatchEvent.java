// Stand-in for the voice-chat mod's dispatch event, posted on the server when a player speaks. No
// sound is sent: the event keeps each player the voice is dispatched to, with volume and
// properties.
package fr.nathanael2611.modularvoicechat.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Event;

public class VoiceDispatchEvent extends Event
{
    public static class Dispatch
    {
        public final EntityPlayerMP player;
        public final int volume;
        public final VoiceProperties properties;

        Dispatch(EntityPlayerMP player, int volume, VoiceProperties properties)
        {
            this.player = player;
            this.volume = volume;
            this.properties = properties;
        }
    }

    public final List<Dispatch> dispatches = new ArrayList<>();

    private final EntityPlayerMP speaker;
    private VoiceProperties properties = VoiceProperties.builder().build();

    public VoiceDispatchEvent(EntityPlayerMP speaker)
    {
        this.speaker = speaker;
    }

    public EntityPlayerMP getSpeaker()
    {
        return speaker;
    }

    public void setProperties(VoiceProperties properties)
    {
        this.properties = properties;
    }

    public void dispatchTo(EntityPlayerMP player)
    {
        dispatchTo(player, 100, properties);
    }

    public void dispatchTo(EntityPlayerMP player, int volume, VoiceProperties properties)
    {
        dispatches.add(new Dispatch(player, volume, properties));
    }

    public void dispatchToAllExceptSpeaker()
    {
        for (EntityPlayer player : speaker.field_70170_p.field_73010_i)
            if (player != speaker)
                dispatchTo((EntityPlayerMP) player);
    }
}
