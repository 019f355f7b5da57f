// Stand-in for Forge's event bus: register(object) takes the object's @SubscribeEvent instance
// methods, register(Class) the class's static ones; post(event) calls each whose parameter type
// accepts the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target)
    {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
                listeners.add(new Object[] {statics ? null : target, method});
    }

    /** Returns whether a listener cancelled the event. */
    public boolean post(Event event)
    {
        for (Object[] listener : listeners)
        {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event))
                continue;
            try
            {
                method.invoke(listener[0], event);
            } catch (InvocationTargetException e)
            {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
