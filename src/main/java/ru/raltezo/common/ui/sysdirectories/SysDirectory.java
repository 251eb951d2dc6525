/*
 * Holds a system directory's element class, display name and the form class used to show it, all
 * fixed at construction. toString returns the name, so anything that renders entries by toString
 * shows that name.
 */
package ru.raltezo.common.ui.sysdirectories;

/**
 * Системный справочник: класс элементов, наименование и класс формы справочника.
 */
public class SysDirectory {

	private final Class<?> classDirectory;
	private final String name;
	private final Class<?> classDirectoryPresentation;

	public SysDirectory(Class<?> classDirectory, String name, Class<?> classDirectoryPresentation) {
		this.classDirectory = classDirectory;
		this.name = name;
		this.classDirectoryPresentation = classDirectoryPresentation;
	}

	public Class<?> getClassDirectory() {
		return classDirectory;
	}

	public String getName() {
		return name;
	}

	public Class<?> getClassDirectoryPresentation() {
		return classDirectoryPresentation;
	}

	@Override
	public String toString() {
		return name;
	}
}
