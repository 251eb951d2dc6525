/*
 * Holds a class name, a UI format and an optional title. The two getInstance factories set either
 * the first two or all three, and toString prints a dash for each null field.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Простой объект, служащий для map-ов
 * 
 */
public class VarData implements Serializable {

	private static final long serialVersionUID = 4211079280437247943L;
	/**
	 * These fields have package access rather than private, so other classes in
	 * ru.branerix.ws.objects.core can read and write them without going through the accessors.
	 */
	String className;
	String formatUI;
	String title;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getFormatUI() {
		return formatUI;
	}

	public void setFormatUI(String formatUI) {
		this.formatUI = formatUI;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public static VarData getInstance(String className, String formatUI) {
		VarData so = new VarData();
		so.setClassName(className);
		so.setFormatUI(formatUI);
		return so;
	}

	public static VarData getInstance(String className, String formatUI, String title) {
		VarData so = new VarData();
		so.setClassName(className);
		so.setFormatUI(formatUI);
		so.setTitle(title);
		return so;
	}

	@Override
	public String toString() {
		// Example: getInstance("X", null) prints "VarData: className=X formatUI=- title=-".
		return new StringBuilder().append("VarData: className=").append(getClassName() == null ? "-" : getClassName())
				.append(" formatUI=").append(getFormatUI() == null ? "-" : getFormatUI()).append(" title=")
				.append(getTitle() == null ? "-" : getTitle()).toString();
	}

}
