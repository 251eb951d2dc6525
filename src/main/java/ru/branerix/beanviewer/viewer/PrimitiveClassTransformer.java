/*
 * Maps six primitive classes to their wrapper classes. Any other class, including byte, short and
 * the wrappers themselves, gives null.
 */
package ru.branerix.beanviewer.viewer;

import java.util.HashMap;

public class PrimitiveClassTransformer {

	static HashMap<Class<?>, Class<?>> classes = new HashMap<Class<?>, Class<?>>();
	static {

		classes.put(double.class, Double.class);
		classes.put(float.class, Float.class);
		classes.put(long.class, Long.class);
		classes.put(int.class, Integer.class);
		classes.put(char.class, Character.class);
		classes.put(boolean.class, Boolean.class);
	}

	public static Class<?> convert(Class<?> in) {
		if (classes.containsKey(in))
			return classes.get(in);

		return null;
	}
}
