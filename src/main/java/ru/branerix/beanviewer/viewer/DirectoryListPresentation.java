/*
 * Wraps a list of items for display as a selectable directory list. Its annotations add an OK
 * action that returns the selected item and a cancel action. createItems makes a new item of the
 * stored directory class, and toString joins the items for display.
 */
package ru.branerix.beanviewer.viewer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Список содержимого каталога", actions = { @ActionViewer(clazz = OKDirectoryList.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class DirectoryListPresentation {
	private List<?> items;
	private Class<?> directoryClass;

	public void setDirectoryClass(Class<?> directoryClass) {
		this.directoryClass = directoryClass;
	}

	public Class<?> getDirectoryClass() {
		return directoryClass;
	}

	public DirectoryListPresentation(Class<?> directoryClass, List<?> items) {
		// The list is kept as given, not copied, so removeItems also changes the caller's list.
		setItems(items);
		this.directoryClass = directoryClass;

	}

	// The array is copied into an ArrayList because Arrays.asList is fixed-size, and removeItems
	// would otherwise throw UnsupportedOperationException.
	public DirectoryListPresentation(Class<?> directoryClass, Object[] items) {
		setItems(new ArrayList<Object>(Arrays.asList(items)));
		this.directoryClass = directoryClass;
	}

	@ListField(fields = { @Field(title = "Содержимое") })
	public List<?> getItems() {
		return items;
	}

	public void removeItems(Object item) {
		items.remove(item);
	}

	public Object createItems() {
		try {
			// Uses the no-argument constructor; any failure returns null.
			return directoryClass.newInstance();
		} catch (Exception e) {

		}

		return null;
	}

	public void setItems(List<?> items) {
		this.items = items;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();
		for (Object d : items) {
			sb.append(d.toString());
			sb.append(',');
			sb.append(' ');
		}

		// Trims the final separator: items a and b give "a, b, ", and deleting the last two
		// characters leaves "a, b". With no items the builder is empty and nothing is trimmed.
		int l = sb.length();
		if (l >= 2) {
			sb.delete(l - 2, l);
		}

		return sb.toString();
	}

}
