/*
 * Holds the class of a directory that is shown as a tree; the setter can replace the class after
 * construction.
 */
package ru.raltezo.common.ui.sysdirectories;

/**
 * Форма справочника, показываемого деревом: корень дерева и его действия задает наследник.
 */
public class DirectoryPresentationTree {

	private Class<?> directoryClass;

	public DirectoryPresentationTree(Class<?> directoryClass) {
		this.directoryClass = directoryClass;
	}

	public Class<?> getDirectoryClass() {
		return directoryClass;
	}

	public void setDirectoryClass(Class<?> directoryClass) {
		this.directoryClass = directoryClass;
	}
}
