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

// Listeners run in registration order for each event that is an instance of their type; a canceled event stops there.
public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        int before = listeners.size();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) throw new IllegalArgumentException("Bad @SubscribeEvent method " + method);
            listeners.add(new Listener(params[0], event -> {
                try {
                    method.invoke(statics ? null : target, event);
                } catch (InvocationTargetException e) {
                    throw EventBus.<RuntimeException>rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }, null));
        }
        if (listeners.size() == before) throw new IllegalArgumentException(type + " has no @SubscribeEvent methods, but register was called anyway.");
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }

    // A lambda's event type is not known: it is offered every event and remembers the types its bridge cast rejects.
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
            if (event.isCanceled()) break;
            if (!listener.type.isInstance(event) || listener.rejected != null && listener.rejected.contains(event.getClass())) continue;
            try {
                listener.consumer.accept(event);
            } catch (ClassCastException e) {
                if (listener.rejected == null || !castAtBridge(e, event)) throw e;
                listener.rejected.add(event.getClass());
            }
        }
        return event.isCanceled();
    }

    // The event itself failed the cast in the lambda's hidden bridge frame (so the top frame is this bus) or a bridge accept().
    private static boolean castAtBridge(ClassCastException e, Event event) {
        StackTraceElement[] trace = e.getStackTrace();
        if (!String.valueOf(e.getMessage()).startsWith("class " + event.getClass().getName() + " cannot be cast") || trace.length < 2) return false;
        String bus = EventBus.class.getName();
        return trace[0].getClassName().equals(bus) || trace[0].getClassName().contains("$$Lambda")
                || trace[0].getMethodName().equals("accept") && trace[1].getClassName().equals(bus);
    }

    private record Listener(Class<?> type, Consumer<Event> consumer, Set<Class<?>> rejected) {
    }
}
