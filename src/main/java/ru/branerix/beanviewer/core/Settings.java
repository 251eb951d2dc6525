/*
 * Global static configuration: access-right handlers, a single calculation class, XML search paths
 * and a combobox timing factor. The values are shared by all callers and read back through static
 * getters.
 */
package ru.branerix.beanviewer.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings in common for library
 */
public class Settings {

	private static Class<?> calculate;
	private static AccessRight accessRight;
	private static AccessRightForAction accessRightForAction;

	public static AccessRightForAction getAccessRightForAction() {
		return accessRightForAction;
	}

	public static void setAccessRightForAction(AccessRightForAction accessRightForAction) {
		Settings.accessRightForAction = accessRightForAction;
	}

	public static AccessRight getAccessRight() {
		return accessRight;
	}

	public static void setAccessRight(AccessRight accessRight) {
		Settings.accessRight = accessRight;
	}

	private static String xmlPath = null;
	private static List<String> listXmlPath;

	public static String getXmlPath() {
		return xmlPath;
	}

	/**
	 * Splits on semicolons and stores the parts in reverse order, so "a;b;c" yields the list [c,
	 * b, a]. Each call replaces the list rather than appending to it.
	 */
	public static void setXmlPath(String xmlPath) {
		Settings.xmlPath = xmlPath;
		listXmlPath = new ArrayList<String>();
		String[] ss = xmlPath.split(";");
		if (ss != null && ss.length > 0) {
			// reverse order
			for (int i = ss.length - 1; i >= 0; i--)
				listXmlPath.add(ss[i]);
		}
	}

	public static List<String> getListXmlPath() {
		return listXmlPath;
	}

	/**
	 * Calculate class for calculate entries in bean, may use only one calculate class.
	 */
	public static Class<?> getCalculate() {
		return calculate;
	}

	public static void setCalculate(Class<?> calculate) {
		Settings.calculate = calculate;
	}

	/**
	 * Factor for calc changing in combobox
	 */
	private static Integer comboboxTimeFactor = 30;

	public static Integer getComboboxTimeFactor() {
		return comboboxTimeFactor;
	}

	public static void setComboboxTimeFactor(Integer comboboxTimeFactor) {
		Settings.comboboxTimeFactor = comboboxTimeFactor;
	}
}
