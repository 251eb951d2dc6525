/*
 * Splits the list shown by a ListViewer table into pages of a fixed number of rows. It adds a
 * footer panel with the page count, previous and next buttons, the current page number and a page
 * picker. The current page index lives in the field page. PageExtendedObject, attached to the
 * table model by getTM, reads that index to report only the rows of that page and to map between
 * table rows and list indexes. Navigation goes through setCurrentPage, which clears selection,
 * updates buttons and labels, refreshes the table and selects its first row. The page size comes
 * from PageTableUIProperties, so setUIProperties converts a plain TableUIProperties into one.
 */
package ru.branerix.beanviewer.viewer.list.pagelistviewer;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.swing.viewers.list.TableUIProperties;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.AsyncList;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.list.ListWithSelection;

public class PageListViewer<T> extends ListViewer<T>{
	
	
	/**
	 * Row mapping for the table model that exposes one page of the full list; each method reads
	 * the page size and current page from the owning viewer at call time, so nothing is cached
	 * here.
	 */
	public static class PageExtendedObject<T> extends TableWithModel.WorkExtendedObject<T> {
		PageListViewer<T> listViewer;

		public PageExtendedObject(TableWithModel<T> listViewer, PageListViewer<T> v) {
			super(listViewer);
			this.listViewer = v;
		}

		@Override
		public int getRowCount() {
			// k is the full list size, r the page size, p the current page and pp the page count.
			// Example: k=45 and r=20 give pp=3; page 2 shows 45-40=5 rows, pages 0 and 1 show 20.
			int k = super.getRowCount();
			int r = listViewer.getRows();
			int p = listViewer.getCurrentPage();
			int pp = listViewer.getPages();
			// An empty list reports no rows, even though pp-1 would then be -1.
			if (k == 0) return 0;
			return p == pp-1 ? k-r*p : r;
		}

		@Override
		public int getRowInTable(int rowList) {
			int r = listViewer.getRows();
			int p = listViewer.getCurrentPage();
			// Sets the page to its current value, which re-runs the button and label updates
			// without changing the page.
			listViewer.setCurrentPageWithoutRefresh(p);
			// Turns a full-list index into an index within the current page: with r=20 on page 1,
			// list row 27 becomes table row 7.
			return rowList-p*r;
		}
		@Override
		public int getRowInTablePosition(int rowList) {
			int r = listViewer.getRows();
			// Unlike getRowInTable, this derives the page from the list index and switches to it:
			// list row 45 with r=20 moves to page 2 and returns row 5.
			int p = rowList/r;
			listViewer.setCurrentPageWithoutRefresh(p);
			return rowList-p*r;
		}
		@Override
		public int getRowInList(int rowTable) {
			int p = listViewer.getCurrentPage();
			int r = listViewer.getRows();
			// Inverse of getRowInTable: table row 7 on page 1 with r=20 is list row 27.
			return rowTable+p*r;
		}

		@Override
		public boolean canInnerSort() {
			return false;
		}
	};

	public PageListViewer(UIFactory<T> factory) {
		super(factory);
		

		// The footer panel is built once here; getComponent attaches it under the table each time
		// the component is requested.
		panel =factory.getPanelInManager();

		getFactory().putObjectToContainer(getFactory().getLabel("Всего страниц: "), panel, "");
		labelAll = getFactory().getLabel("0");
		getFactory().putObjectToContainer(labelAll, panel, "");
		getFactory().putObjectToContainer(getFactory().getLabel("   Текущая:"), panel, "");
		// setCurrentPage does no range check; setCurrentPageWithoutRefresh makes this button
		// non-editable on page 0 and the next button non-editable on the last page.
		BeanViewerAction<ViewerContext> prev =new BeanViewerAction<ViewerContext>() {
			public void actionPerformed(Object message) {
				setCurrentPage(page-1);
			}
		};
		prev.setName("<");
		prev.setHint("Предыдущая страница");

		btPrev=getFactory().getAction(prev, btPrev);
		getFactory().putObjectToContainer(btPrev, panel, "");
		// Both buttons start non-editable until setCurrentPageWithoutRefresh or setBValue
		// re-evaluates them against the page count.
		getFactory().setComponentEditable(btPrev, false);
		getFactory().putObjectToContainer(getFactory().getLabel("  "), panel, "");
		label = getFactory().getLabel("1");
		getFactory().putObjectToContainer(label, panel, "");
		getFactory().putObjectToContainer(getFactory().getLabel("  "), panel, "");
		BeanViewerAction<ViewerContext> next =new BeanViewerAction<ViewerContext>() {
			public void actionPerformed(Object message) {
				setCurrentPage(page+1);
			}
		};
		next.setName(">");
		next.setHint("Следующая страница");
		btNext = getFactory().getAction(next,btNext);
		getFactory().putObjectToContainer(btNext, panel, "");
		getFactory().setComponentEditable(btNext, false);

		getFactory().putObjectToContainer(getFactory().getLabel("Перейти"), panel, "");

		comboboxPage = getFactory().getComboBox(null);
		getFactory().putObjectToContainer(comboboxPage, panel, "");

		// The picker holds 1-based page numbers, so one is subtracted from the selected item
		// before switching.
		BeanViewerAction<ViewerContext> got =new BeanViewerAction<ViewerContext>() {
			public void actionPerformed(Object message) {
				Integer p=(Integer)PageListViewer.this.getFactory().getSelectedItem(comboboxPage);
				setCurrentPage(p-1);
			}
		};
		got.setName("ОК");
		got.setHint("Перейти к выбранной странице");

		// Unlike btPrev and btNext, this button is kept only in a local variable and stays
		// editable.
		T btGo=null;
		btGo = getFactory().getAction(got, btGo);
		getFactory().putObjectToContainer(btGo, panel, "");
		getFactory().setComponentEditable(btGo, true);

	}

	public int getRows() {
		return ((PageTableUIProperties) getUIProperties()).getRows();
	}

	/**
	 * Ceiling division of list size by page size: 45 items with 20 rows give 2 full pages plus 1
	 * partial, so 3; 40 items give 2; an empty list gives 0.
	 */
	public int getPages() {
		int k=getTM().list.size();
		int r=getRows();
		int p=k/r;
		if (k>0 && k%r>0) p++;
		return p;
	}

	int page=0;
	public int getCurrentPage(){
		return page;
	}
	/**
	 * Changes the page without reloading table data. Previous is disabled on page 0, next on the
	 * last page or when there are no pages, and the label shows the 1-based number.
	 */
	public void setCurrentPageWithoutRefresh(int p){
		page=p;
		getFactory().setComponentEditable(btNext, true);
		getFactory().setComponentEditable(btPrev, true);

		if (page==0) getFactory().setComponentEditable(btPrev, false);
		if (page>=getPages()-1) getFactory().setComponentEditable(btNext, false);

		getFactory().setTextToComponent(label, Integer.toString(page+1));
		updateCountLabel("");
	}
	/**
	 * Selection is cleared in the table model and in a ListWithSelection list first, so no
	 * selection from the old page survives. The table is then refreshed through the base
	 * dataChanged, not this class's override, which would reset to page 0. The first row is
	 * selected when the list is not empty.
	 */
	public void setCurrentPage(int p){

		getTM().clearSelection();

		if (getTM().list instanceof ListWithSelection)
			((ListWithSelection)getTM().list).setSelectTo(null);

		setCurrentPageWithoutRefresh(p);
		super.dataChanged(null);
		if (getTM().list.size()>0) getTM().setSelectedRowsTable(new int []{0});
	}
	

	T panel;
	T labelAll, label,comboboxPage, btNext, btPrev;
	
	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		T t = super.getComponent(isSelected, hasFocus);
		getFactory().addSouthPanelToBigPanel(t, panel);
		return t;
	}
	
	@Override
	public TableWithModel<T> getTM() {
		// The base getTM creates the model lazily; the paging object is attached only on that
		// first creation, and later calls return the same model.
		if (tm == null) {
			super.getTM();
			tm.setExtendedObject(new PageExtendedObject<T>(tm,this));
		}
		return tm;
	}
	
	
	
	@Override
	public void setUIProperties(Object viewerProperty) {
		// Page properties and non-table properties pass through unchanged. A plain
		// TableUIProperties is copied into a new PageTableUIProperties with its width-adjust flag
		// and columns, leaving rows at its default.
		if (viewerProperty instanceof PageTableUIProperties || !(viewerProperty instanceof TableUIProperties))
			super.setUIProperties(viewerProperty);
		else{
			PageTableUIProperties p=new PageTableUIProperties();
			TableUIProperties t=(TableUIProperties)viewerProperty;
			p.setAutomaticWidthAjust(t.isAutomaticWidthAjust());
			p.setColumns(t.getColumns());
			super.setUIProperties(p);
		}
	}


	
	@Override
	public Class<?> getUIPropertiesClass() {
		return PageTableUIProperties.class;
	}

	@Override
	public Object getNewUiProperties() {
		return new PageTableUIProperties();
	}

	@Override
	public void setBValue(Object value) {
		super.setBValue(value);
		// An AsyncList receives the current page size.
		if (value instanceof AsyncList)
		    ((AsyncList)value).setPageSize(getRows());
		getFactory().setComponentEditable(btNext, true);
		getFactory().setComponentEditable(btPrev, true);

		if (page==0) getFactory().setComponentEditable(btPrev, false);
		int k=getPages();
		if (page>=k-1) getFactory().setComponentEditable(btNext, false);
		// When the new list is shorter than the current page, this jumps to the last existing
		// page: 25 items with 20 rows make 2 pages, so page 4 moves to page 1. Page 0 is never
		// reset, even for an empty list.
		if (page>=k && page>0) setCurrentPage(k-1);
	}

	/**
	 * Ignores the passed text and builds its own: the total count plus the 1-based range shown.
	 * Page 1 of 45 items with 20 rows shows 21 to 40; the last page ends at the list size; an
	 * empty list shows 0 to 0. It also refreshes the page-count label and refills the picker with
	 * 1 to pages, selecting the current page.
	 */
	@Override
	protected void updateCountLabel(String text){
		int b=page*getRows()+1;
		if (getTM().list.size()==0) b=0;
		int e=(page+1)*getRows();
		if (page>=getPages()-1) e=getTM().list.size();
		String  k="Количество элементов "+getTM().list.size();
		k=k+"/Отображено с "+Integer.toString(b)+" по "+Integer.toString(e);
		getFactory().setTextToComponent(labelAll, Integer.toString(getPages()));
		List<Integer> l=new ArrayList<Integer>();
		for (int i=1;i<=getPages();i++){
			l.add(i);
		}
		getFactory().setItemsToComboBox(comboboxPage, l, page+1);
		super.updateCountLabel(k);
	}

	
	/**
	 * Every data change resets to page 0 after the base refresh; setCurrentPage then refreshes
	 * once more through the base method.
	 */
	@Override
	public void dataChanged(Object message) {
		getTM().clearSelection();
		super.dataChanged(message);
		setCurrentPage(0);
	}

}
