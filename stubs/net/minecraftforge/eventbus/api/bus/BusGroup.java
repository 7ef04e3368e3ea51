// Stand-in: calls the @SubscribeEvent methods of registered classes (static) and objects (instance) in order.
package net.minecraftforge.eventbus.api.bus;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.listener.*;
public class BusGroup {
    public final List<Object> targets = new ArrayList<>();
    public void register(Object target) { targets.add(target); }
    public <T> void addListener(Consumer<T> listener) { targets.add(listener); }
    @SuppressWarnings("unchecked")
    public boolean post(Object event) {
        for (Object target : targets) {
            if (target instanceof Consumer listener) listener.accept(event);
            boolean isClass = target instanceof Class<?>;
            for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods())
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass
                    && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        if (Boolean.TRUE.equals(method.invoke(target, event))) return true;
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
        }
        return false;
    }
}
