/*
 * Paged, asynchronously loaded list of server objects that tracks either one selected row index or
 * an array of indices. Each constructor builds or takes an ObjectUIListProvider, and init then
 * installs it together with the page sizes. The provider fetches pages and resolves an object to
 * its row position on the server. Selection calls set typeSelection to 1 (single) or 2 (list) and
 * clamp indices to the current size. Only single selection by object notifies registered
 * listeners.
 */
package ru.raltezo.common.ui.list;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.viewer.list.AsyncList;
import ru.branerix.beanviewer.viewer.list.DataSelectionListener;
import ru.branerix.beanviewer.viewer.list.ListWithSelection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.proxy.UniversalProxy;

public class ObjectUIList<T> extends AsyncList<T> implements ListWithSelection, SearchCriteriaProvider {

	private String keyPage;
	private Integer selection;
	private Integer[] selections;
	private ObjectUIListProvider<T> provider;

	private Class<T> cls;

	public ObjectUIListProvider<T> getProvider() {
		return provider;
	}

	private AbstractList<DataSelectionListener> listDataSelectionListeners = new ArrayList<DataSelectionListener>();

	public Class<T> getCls() {
		return cls;
	}

	public ObjectUIList(Class<T> cls, Class<? extends T> ext, String keyPage) {
		super();
		this.keyPage = keyPage;
		provider = new ObjectUIListProvider<T>(cls, ext, keyPage);
		init(cls);

	}

	/**
	 * Must run after provider is assigned, because it hands that provider to the base list; the
	 * default page is 20 rows, with 50 to 500 offered as larger sizes.
	 */
	private void init(Class<T> cls) {
		setProvider(provider);
		setPageSize(20);
		addPageSizeToSequence(50);
		addPageSizeToSequence(150);
		addPageSizeToSequence(250);
		addPageSizeToSequence(500);
		this.cls = cls;

	}

	public ObjectUIList(Class<T> cls) {
		this(cls, "");
	}

	public ObjectUIList(Class<T> cls, String keyPage) {
		super();
		this.keyPage = keyPage;
		provider = new ObjectUIListProvider<T>(cls, keyPage);
		init(cls);
	}

	public ObjectUIList(Class<T> cls, ObjectUIListProvider<T> p, String keyPage) {
		super();
		this.keyPage = keyPage;
		provider = p;
		init(cls);

	}

	public Integer getSelection() {
		return selection;
	}

	public Integer[] getSelections() {
		return selections;
	}

	private Integer getSel(Object selection) {
		// Поитоу что список грузится асинхронно, то нельзя тупо по индексу
		// найти объект, надо его загрузить с сервака
		if (isFullList()) {
			return super.indexOf(selection);
		} else {
			// The index comes from a server query using the provider's current criteria and the
			// object's id, so it follows server ordering rather than what is loaded locally.
			UniversalProxy proxy = CurrentProxyFactory.getProxy(selection.getClass(), keyPage);
			int sell = ManagerBD.universalGetRowIndex(proxy, provider.getSearchCriteriaToServer(),
					proxy._universalGetId(selection), keyPage);
			return sell;
		}
	}

	public void setSelection(Object selection) {
		setTypeSelection(1);
		if (selection == null) {
			// The cast selects the Integer overload, which avoids recursing into this method.
			setSelection((Integer) null);
		} else {
			this.setSelection(getSel(selection));
		}
		for (DataSelectionListener dsl : listDataSelectionListeners) {
			dsl.changeSelection();
		}
	}

	/**
	 * Clamps an index: values past the end become the last index (30 with size 25 gives 24),
	 * negatives become null, and null stays null.
	 */
	private Integer checkSel(Integer selection) {
		if (selection != null) {
			if (selection >= size()) {
				selection = size() - 1;
			} else if (selection < 0) {
				selection = null;
			}
		}
		return selection;
	}

	public void setSelection(Integer selection) {
		setTypeSelection(1);
		this.selection = checkSel(selection);
	}

	@Override
	public CommonSearchCriteria getSearchCriteria() {
		return provider.getSearchCriteria();
	}

	public void setSearchCriteria(CommonSearchCriteria searchCriteria) {
		provider.setSearchCriteria(searchCriteria);
	}

	@Override
	public void setSelectTo(Object sel) {
		if (sel == null) {
			// A bare null resolves to the more specific Integer overload, so listeners are not
			// notified on this path or the next.
			setSelection(null);
		} else {
			setSelection(provider.getObjectPosition(sel));
		}

	}

	/**
	 * Duplicate listeners are ignored; only setSelection(Object) notifies them.
	 */
	public void addActionListener(DataSelectionListener dataSelectionListener) {
		if (!listDataSelectionListeners.contains(dataSelectionListener)) {
			listDataSelectionListeners.add(dataSelectionListener);
		}

	}

	private int typeSelection = 1;

	public int getTypeSelection() {

		return typeSelection;
	}

	public void setTypeSelection(int typeSelection) {
		this.typeSelection = typeSelection;
	}

	public void setSelectToList(List<?> select) {
		setTypeSelection(2);

		List<Integer> l = new ArrayList<Integer>();
		for (Object c : select) {
			Integer s = provider.getObjectPosition(c);
			// Objects whose position cannot be resolved arrive as null and stay null, so the array
			// keeps one entry per input element.
			l.add(checkSel(s));

		}
		selections = l.toArray(new Integer[0]);
	}

}
