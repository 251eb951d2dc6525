package ru.branerix.beanviewer.core;

import java.util.HashMap;

/**
 * Supplies field access permissions for a class and an object key.
 */
public interface AccessRight {
	/**
	 * единичное получение разрешения
	 * @param objectClass
	 * @param property
	 * @param keyObject
	 * @return
	 */
	public Boolean getAccessField(Class<?> objectClass, String property, String keyObject);

	/**
	 * множественное получение разрешения
	 * @param objectClass
	 * @param keyObject
	 * @return
	 */
	public HashMap<String, Boolean> getAccessFieldObject(Class<?> objectClass, String keyObject);

}
