/*
 * Pairs a class with a view key, and maps an object to the core entity class that has the same
 * base name.
 */
package ru.raltezo.common.core;

public class ViewForClass {
	private String keyView;
	private Class<?> clazz;

	public String getKeyView() {
		return keyView;
	}

	public void setKeyView(String keyView) {
		this.keyView = keyView;
	}

	public Class<?> getClazz() {
		return clazz;
	}

	public void setClazz(Class<?> clazz) {
		this.clazz = clazz;
	}

	public ViewForClass(Class<?> clazz, String keyView) {
		this.clazz = clazz;
		this.keyView = keyView;
	}

	/**
	 * A trailing Ext is cut first, then a trailing UI, ignoring case, so x.ClientUIExt becomes
	 * Client, while x.ClientExtUI becomes only ClientExt. The name is then looked up in the core
	 * entities package. If that class can't be loaded, the object's own class is returned. A null
	 * object throws.
	 */
	public static Class calculateClassOfObject(Object object) {
		Class rezult = object.getClass();
		String className = object.getClass().getName().trim();

		//Если найдется окончание Ext так же обрежем
		if (className.toLowerCase().endsWith("ext")) {
			className = className.substring(0, className.toLowerCase().lastIndexOf("ext"));
		}

		//Если найдется окончание UI так же обрежем
		if (className.toLowerCase().endsWith("ui")) {
			className = className.substring(0, className.toLowerCase().lastIndexOf("ui"));
		}

		//найдем пакет
		className = "ru.branerix.ws.objects.core.entities.".concat(className.substring(className.lastIndexOf(".") + 1));

		//Схавает наш шаблон?
		try {
			return Class.forName(className);
		} catch (Exception e) {
			return rezult;
		}

	}
}
