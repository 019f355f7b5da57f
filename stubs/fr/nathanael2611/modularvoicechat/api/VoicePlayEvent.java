// Stand-in for the voice-chat mod's play event, posted on a client before it plays a voice; a
// cancelled voice is not played.
package fr.nathanael2611.modularvoicechat.api;

import net.minecraftforge.fml.common.eventhandler.Event;

public class VoicePlayEvent extends Event
{
    private final VoiceProperties properties;

    public VoicePlayEvent(VoiceProperties properties)
    {
        this.properties = properties;
    }

    public VoiceProperties getProperties()
    {
        return properties;
    }
}
