// Stand-in for Forge 47.
package net.minecraftforge.eventbus;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.*;
public class EventBus implements IEventBus {
	private final Map<Consumer<Event>, Class<?>> listeners = new LinkedHashMap<>();
	@Override public void register(Object target) {
		boolean statics = target instanceof Class<?>;
		for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics) listeners.put(e -> {
			try { m.invoke(statics ? null : target, e); } catch (InvocationTargetException ex) {
				throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
				} catch (IllegalAccessException ex) { throw new RuntimeException(ex);
			}
		}, m.getParameterTypes()[0]);
	}
	@Override @SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) { listeners.put((Consumer<Event>) consumer, eventType); }
	@Override public boolean post(Event event) {
		// Unlike Forge, which orders listeners by EventPriority and can still pass canceled events
		// to listeners, this stub ignores both and calls them in registration order.
		new LinkedHashMap<>(listeners).forEach((call, type) -> { if (type.isInstance(event) && !event.isCanceled()) call.accept(event); });
		return event.isCanceled();
	}
}
