/*
 * In-memory list that also meets the selection interface, keeping one selected index found by
 * element equality; the multi-selection members do nothing or return null.
 */
package ru.raltezo.common.ui.list;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.branerix.beanviewer.viewer.list.DataSelectionListener;
import ru.branerix.beanviewer.viewer.list.ListWithSelection;

public class ArrayListWithSelection<T> extends ArrayList<T> implements ListWithSelection {

	private static final long serialVersionUID = 189429577535388178L;

	private Integer selection;

	public ArrayListWithSelection(Collection<? extends T> items){
		super(items);
	}
	public ArrayListWithSelection() {
		super();
	}
	public ArrayListWithSelection(int initialCapacity) {
		super(initialCapacity);
	}

	public Integer getSelection() {
		return selection;
	}

	@Override
	public void setSelectTo(Object sel) {
		// indexOf yields -1 when no equal element is present, so the selection becomes -1 rather
		// than null.
		this.selection = indexOf(sel);
	}

	public void addActionListener(DataSelectionListener dataSelectionListener) {
	}

	public Integer[] getSelections() {
		return null;
	}

	public int getTypeSelection() {
		// Always reports type 1, the same single-selection mode that ObjectUIList uses.
		return 1;
	}

	public void setSelectToList(List<?> select) {
	}

}
