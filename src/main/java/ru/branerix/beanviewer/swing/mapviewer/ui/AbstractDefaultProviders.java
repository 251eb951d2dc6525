/*
 * Base class for tile providers. It keeps a static registry from provider class to display name.
 * The nested viewer lists those names in a directory-style selector and translates between the
 * class, which is the stored property value, and the shown name.
 */
package ru.branerix.beanviewer.swing.mapviewer.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jxmapviewer.viewer.DefaultTileFactory;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

public abstract class AbstractDefaultProviders {

	public static class AbstractDefaultProvidersViewer<T> extends BaseDirectoryViewer<T> {

		static {
			// The four providers are registered when the nested viewer class is initialized, not
			// when the outer class loads.
			register(OpenStreetMapsProviders.class, "OpenStreetMap");
			register(OSMARProviders.class, "OpenStreetMap - OSMARender");
			register(MapSurferProviders.class, "3D - карта");
			register(MapSurferTopoProviders.class, "3D - карта с топографией");
		}

		public AbstractDefaultProvidersViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		@SuppressWarnings({"rawtypes", "unchecked"})
		protected List<?> getDirectoryItems() {
			// The choices are the display names, in HashMap iteration order.
			return new ArrayList(map.values());
		}

		@Override
		public Object getValue() {
			// Reverse lookup by linear search. A name that matches no registered class yields
			// null.
			Object o = super.getValue();
			if (o == null) {
				return o;
			}
			for (Class<? extends AbstractDefaultProviders> cl : map.keySet()) {
				if (map.get(cl).equals(o)) {
					return cl;
				}
			}
			return null;
		}

		@Override
		public void setValue(Object object) {
			// Turns the stored provider class into its display name; an unregistered class gives
			// null.
			super.setValue(map.get(object));
		}

	}

	private static HashMap<Class<? extends AbstractDefaultProviders>, String> map = new HashMap<Class<? extends AbstractDefaultProviders>, String>();

	/**
	 * Registering the same class again replaces its name.
	 */
	public static void register(Class<? extends AbstractDefaultProviders> proClass, String name) {
		map.put(proClass, name);
	}

	public abstract DefaultTileFactory getTileFactory();

}
