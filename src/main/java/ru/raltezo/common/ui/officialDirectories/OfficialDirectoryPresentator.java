/*
 * Holds the directory's class and the tree node now selected; OkWithSave reaches this object
 * through the context chain and, after saving, replaces the current node's wrapped object.
 */
package ru.raltezo.common.ui.officialDirectories;

public abstract class OfficialDirectoryPresentator {

	public Class<?> getDirectoryClass() {
		return directoryClass;
	}

	public void setDirectoryClass(Class<?> directoryClass) {
		this.directoryClass = directoryClass;
	}

	private Class<?> directoryClass;
	public OfficialDirectoryPresentator(Class<?> directoryClass)
	{
		this.directoryClass = directoryClass;
	}
	protected ItemNode current;
	public ItemNode getCurrent() {
		return current;
	}
	public void setCurrent(ItemNode current) {
		this.current = current;
	}
}
