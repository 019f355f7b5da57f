// Stand-in for Forge's event base: an event that a listener can cancel.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
    private boolean canceled;

    public boolean isCanceled()
    {
        return canceled;
    }

    public void setCanceled(boolean cancel)
    {
        canceled = cancel;
    }
}
