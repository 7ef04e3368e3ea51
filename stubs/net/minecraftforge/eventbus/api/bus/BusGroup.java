// Stand-in: calls the listeners and the @SubscribeEvent methods of registered classes and objects in order.
package net.minecraftforge.eventbus.api.bus;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.listener.*;
public class BusGroup {
    public final List<Object> targets = new ArrayList<>();
    public void register(Object target) { targets.add(target); }
    public <T> void addListener(Consumer<T> listener) { targets.add(listener); }
    /** True when a listener cancels the event by returning true. */
    @SuppressWarnings("unchecked")
    public boolean post(Object event) {
        try {
            for (Object target : targets)
                if (target instanceof Consumer listener) listener.accept(event);
                else for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods())
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)
                        && Boolean.TRUE.equals(method.invoke(target, event))) return true;
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
