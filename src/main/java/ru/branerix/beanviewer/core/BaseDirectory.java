package ru.branerix.beanviewer.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;

/**
 * The Base class for catalogs.
 */
public abstract class BaseDirectory implements Comparable<BaseDirectory>, Serializable {

	
	/**
	 * Static, so one name is shared by all directory subclasses.
	 */
	public static String name = "Неизвестный справочник";
	
	private static final long serialVersionUID = 3860532138510632440L;

	/**
	 * Static cache of items per directory class; it is shared and has no synchronization.
	 */
	private static HashMap<Class<?>, List<BaseDirectory>> values = new HashMap<Class<?>, List<BaseDirectory>>();

	private static DirectoryItemsReader directoryItemsReader;

	/**
	 * Title.
	 */
	private String title;

	/**
	 * Value.
	 * 
	 * @param clazz
	 *            The type of the directory
	 */
	public static <E extends BaseDirectory> List<BaseDirectory> getValues(Class<E> clazz) {
		// When a reader is set, the cache is rebuilt on every call.
		addItemsFromSource(clazz);
		// Returns a copy, so callers cannot change the cache; null means nothing was loaded.
		return values.get(clazz) == null ? null : new CopyOnWriteArrayList<BaseDirectory>(values.get(clazz));
	}

	/**
	 * Reloads the items of the directory from the reader, if one is set.
	 */
	public static <E extends BaseDirectory> void addItemsFromSource(Class<E> clazz) {
		// Without a reader, whatever was added by hand stays as it is.
		if (directoryItemsReader != null) {
			BaseDirectory.clearItemList(clazz);
			addItems(clazz, directoryItemsReader.read(clazz));
		}
	}

	public static <E extends BaseDirectory> void addItems(Class<E> clazz, List<E> listValues) {
		// Copies the first list, so later addAll calls never change the caller's list.
		if (values.get(clazz) == null)
			values.put(clazz, new ArrayList<>(listValues));
		else
			values.get(clazz).addAll(listValues);
	}

	/**
	 * Removes from the array list of values.
	 * 
	 * @param csl
	 *            The type of the directory
	 */
	public static <E extends BaseDirectory> void clearItemList(Class<E> csl) {
		// Stores null instead of removing the key, so the next addItems starts a new list.
		values.put(csl, null);
	}

	/**
	 * Value.
	 * 
	 * @return name of the entry
	 */
	@ListField(fields = @Field(title = "Наименование"))
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return getTitle();
	}

	@Override
	public int compareTo(BaseDirectory o) {
		// A null title always counts as smaller, even against another null title, so the order is
		// not symmetric.
		return getTitle() == null ? -1
				: o.getTitle() == null ? -1 : getTitle().compareToIgnoreCase(o.getTitle());
	}

	public static DirectoryItemsReader getDirectoryItemsReader() {
		return directoryItemsReader;
	}

	public static void setDirectoryItemsReader(DirectoryItemsReader directoryItemsReader) {
		BaseDirectory.directoryItemsReader = directoryItemsReader;
	}

}
