/*
 * Builds a BeanCopier by reflection: the constructor pairs source getters with target setters
 * once, copy replays those pairs on each call, and getInstance keeps one copier per source, target
 * and converter flag in a static map shared by all threads.
 */
package ru.branerix.common;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.cglib.core.Converter;

/**
 * Строит (и кэширует) BeanCopier для пары классов: копируются свойства класса-источника, у которых
 * в классе-приемнике есть сеттер того же имени и подходящего типа.
 */
public class BeanCopierGenerator implements BeanCopier {

	private static final Map<String, BeanCopier> copiers = new ConcurrentHashMap<String, BeanCopier>();

	private final Method[] getters;
	private final Method[] setters;
	private final boolean useConverter;

	/**
	 * With useConverter false a pair is kept only when the target type accepts the source type,
	 * for example Integer into Number but not int into Integer; with it true, names alone decide
	 * and the converter has to bridge the types.
	 */
	private BeanCopierGenerator(Class<?> source, Class<?> target, boolean useConverter) {
		this.useConverter = useConverter;
		List<Method> g = new ArrayList<Method>();
		List<Method> s = new ArrayList<Method>();
		try {
			for (PropertyDescriptor to : Introspector.getBeanInfo(target).getPropertyDescriptors()) {
				if (to.getWriteMethod() == null)
					continue;
				for (PropertyDescriptor from : Introspector.getBeanInfo(source).getPropertyDescriptors()) {
					if (from.getName().equals(to.getName()) && from.getReadMethod() != null
							&& (useConverter || to.getPropertyType().isAssignableFrom(from.getPropertyType()))) {
						g.add(from.getReadMethod());
						s.add(to.getWriteMethod());
					}
				}
			}
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(e);
		}
		getters = g.toArray(new Method[0]);
		setters = s.toArray(new Method[0]);
	}

	public static BeanCopier getInstance(Class<?> clazz, boolean useConverter) {
		return getInstance(clazz, clazz, useConverter);
	}

	public static BeanCopier getInstance(Class<?> source, Class<?> target, boolean useConverter) {
		// Key looks like "a.B>a.C:true"; two threads missing at once may each build a copier, and
		// the later put replaces an equally built one.
		String key = source.getName() + ">" + target.getName() + ":" + useConverter;
		BeanCopier copier = copiers.get(key);
		if (copier == null) {
			copier = new BeanCopierGenerator(source, target, useConverter);
			copiers.put(key, copier);
		}
		return copier;
	}

	@Override
	public void copy(Object from, Object to, Converter converter) {
		try {
			for (int i = 0; i < getters.length; i++) {
				Object value = getters[i].invoke(from);
				if (useConverter && converter != null)
					value = converter.convert(value, setters[i].getParameterTypes()[0], setters[i].getName());
				setters[i].invoke(to, value);
			}
		} catch (Exception e) {
			// Any failure stops the copy, and properties set before it stay written into the
			// target.
			throw new IllegalStateException("can't copy " + from + " to " + to, e);
		}
	}
}
