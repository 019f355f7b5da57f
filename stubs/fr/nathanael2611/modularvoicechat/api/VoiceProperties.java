// Stand-in for the voice-chat mod's voice properties: named values that travel with a voice.
package fr.nathanael2611.modularvoicechat.api;

import java.util.HashMap;
import java.util.Map;

public class VoiceProperties
{
    private final Map<String, Object> values;

    private VoiceProperties(Map<String, Object> values)
    {
        this.values = values;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    /** False when the key is absent. */
    public boolean getBooleanValue(String key)
    {
        return Boolean.TRUE.equals(values.get(key));
    }

    public static class Builder
    {
        private final Map<String, Object> values = new HashMap<>();

        public Builder with(String key, Object value)
        {
            values.put(key, value);
            return this;
        }

        public VoiceProperties build()
        {
            return new VoiceProperties(new HashMap<>(values));
        }
    }
}
