// Stand-in for the JavaObject library: reaches Java/Android classes, fields and methods by name through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * This stub has no SetField, InitializeContext or CreateEvent, which the JavaObject library also
 * offers.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
	private static final HashMap<Class<?>, Class<?>> BOXES = new HashMap<Class<?>, Class<?>>();
	static {
		BOXES.put(boolean.class, Boolean.class);
		BOXES.put(byte.class, Byte.class);
		BOXES.put(char.class, Character.class);
		BOXES.put(short.class, Short.class);
		BOXES.put(int.class, Integer.class);
		BOXES.put(long.class, Long.class);
		BOXES.put(float.class, Float.class);
		BOXES.put(double.class, Double.class);
	}
	private boolean isStatic;

	/** Wraps the class itself: fields and methods are then looked up as static ones. */
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(findClass(className));
		isStatic = true;
	}

	public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
		params = params == null ? new Object[0] : params;
		for (Constructor<?> c : findClass(className).getConstructors())
			if (fits(c.getParameterTypes(), params)) {
				setObject(c.newInstance(params));
				isStatic = false;
				return this;
			}
		throw new NoSuchMethodException("No constructor of " + className + " takes these " + params.length + " parameters.");
	}

	public Object GetField(String name) throws Exception {
		return type().getField(name).get(isStatic ? null : getObject());
	}

	public Object RunMethod(String name, Object[] params) throws Exception {
		params = params == null ? new Object[0] : params;
		for (Method m : type().getMethods())
			if (m.getName().equals(name) && fits(m.getParameterTypes(), params))
				return m.invoke(isStatic ? null : getObject(), params);
		throw new NoSuchMethodException(type().getName() + "." + name + " with " + params.length + " parameters");
	}

	public JavaObject RunMethodJO(String name, Object[] params) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, params));
		return jo;
	}

	private Class<?> type() {
		return isStatic ? (Class<?>) getObject() : getObject().getClass();
	}

	/** Names nested classes with dots too: a.b.Outer.Inner is tried as a.b.Outer$Inner. */
	private static Class<?> findClass(String name) throws ClassNotFoundException {
		String n = name;
		while (true) {
			try {
				return Class.forName(n);
			} catch (ClassNotFoundException e) {
				int dot = n.lastIndexOf('.');
				if (dot < 0)
					throw new ClassNotFoundException(name);
				n = n.substring(0, dot) + "$" + n.substring(dot + 1);
			}
		}
	}

	private static boolean fits(Class<?>[] types, Object[] params) {
		if (types.length != params.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i].isPrimitive() ? BOXES.get(types[i]) : types[i];
			if (params[i] == null ? types[i].isPrimitive() : !t.isInstance(params[i]))
				return false;
		}
		return true;
	}
}
