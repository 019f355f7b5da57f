// Stand-in for Forge's overlay events: Post fires after each part of the overlay is drawn, and
// once more for ALL at the end of the frame.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event
{
    public enum ElementType
    {
        ALL, HELMET, CROSSHAIRS, HEALTH, FOOD, HOTBAR, EXPERIENCE, TEXT, CHAT
    }

    private final ElementType type;

    public RenderGameOverlayEvent(ElementType type)
    {
        this.type = type;
    }

    public ElementType getType()
    {
        return type;
    }

    public static class Post extends RenderGameOverlayEvent
    {
        public Post(ElementType type)
        {
            super(type);
        }
    }
}
