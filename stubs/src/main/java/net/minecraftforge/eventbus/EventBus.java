// Stand-in for Forge, written for this project.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// Listeners run in registration order for the events of their type; a canceled event stops there.
public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            // Parameters go unchecked; Forge rejects a @SubscribeEvent method that lacks exactly
            // one Event parameter.
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(statics ? null : target, event);
                } catch (ReflectiveOperationException e) {
                    throw EventBus.<RuntimeException>rethrow(e instanceof InvocationTargetException ? e.getCause() : e);
                }
            }, null));
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }

    // A lambda's event type is unknown: it gets every event and remembers the classes its cast rejects.
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(Event.class, (Consumer<Event>) listener, ConcurrentHashMap.newKeySet()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, (Consumer<Event>) listener, null));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Unlike here, Forge still calls listeners that set receiveCanceled, and sorts all
            // listeners by priority.
            if (event.isCanceled()) break;
            if (!listener.type.isInstance(event) || listener.rejected != null && listener.rejected.contains(event.getClass())) continue;
            try {
                listener.consumer.accept(event);
            } catch (ClassCastException e) {
                if (listener.rejected == null || !String.valueOf(e.getMessage()).startsWith("class " + event.getClass().getName() + " cannot be cast")) throw e;
                listener.rejected.add(event.getClass());
            }
        }
        return event.isCanceled();
    }

    private record Listener(Class<?> type, Consumer<Event> consumer, Set<Class<?>> rejected) {
    }
}
