/*
 * Shows and picks a driver by its tab number in a lookup field. updateSearchCriteria builds the
 * query for each lookup. When the field sits inside a WarrantList or a
 * ReplaceWaybillTransportForm, it first commits that parent's edits and copies its primary group
 * id into the criteria. buttonActionPerfomed opens a DriverList page for choosing a driver and
 * preselects the current one. initButton adds a clear button that resets the value and the cache.
 */
package ru.raltezo.vms.ui.driver;

import java.util.HashMap;
import java.util.logging.Logger;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.warrant.WarrantList;
import ru.raltezo.vms.ui.waybill.currentday.ReplaceWaybillTransportForm;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;

public class TabNumViewer<T> extends FRCAsyncDirectoryViewer<T> {
	/**
	 * Runtime parameters for the page's workplace. They are loaded on the first search and then
	 * kept for the life of the viewer, so later changes to them are not picked up.
	 */
	HashMap<String, String> sp = null;
	
	public Class getTableCellViewerClass() {
		return TabNumInTableViewer.class;
	}

	public static class TabNumInTableViewer<T> extends DefaultTableCellViewer<T> {

		public TabNumInTableViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// A null value also fixes the cell at 100 by 24 before blanking it; any non-null value
			// is cast to DriverExt.
			if (object == null) {
				getFactory().setComponentSize(jtf, 100, 24);
				getFactory().setTextToComponent(jtf, "");
			} else {
				getFactory().setTextToComponent(jtf, ((DriverExt)object).getTabNum());
			}
		}
	}

	public TabNumViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> contentClass) {
		// The argument is ignored, so the content class is always DriverExt.
		super.setContentClass(DriverExt.class);
	}
	
	public String valueToString(Object value) {
		// Returns an empty string when the tab number is null; objectToString handles a null
		// object before calling this.
		return (((DriverExt) value).getTabNum() == null) ? "" : ((DriverExt)value).getTabNum();
	}

	public String objectToString(Object object) {
		if (object == null) {
			return "";
		} else {
			return valueToString(object);
		}
	}
	/**
	 * Created by the first button press and reused afterwards, so the picker keeps its filter
	 * state between openings.
	 */
	DriverList list;

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String text) {
		clearCache();
		// The cache is cleared first, so each lookup goes back to the source instead of reusing
		// earlier results.
		if (getViewerContext()!=null && getViewerContext().getParentContext()!=null) {
		
			if(getViewerContext().getParentContext().getObject()!=null){
				if(getViewerContext().getParentContext().getObject() instanceof WarrantList){
					// Stops the cell editor and updates the main object first, so that a group
					// just typed into the parent is in its object before the id is read.
					getViewerContext().getParentContext().getPanel().stopCellEditor(); 
					getViewerContext().getParentContext().getPanel().updateMainObject();
					((DriverSearchCriteria)sc).setPrimaryGroupId(((WarrantList) getViewerContext().getParentContext().getObject()).getSearchCriteria().getPrimaryGroupId());
				}
				if(getViewerContext().getParentContext().getObject() instanceof ReplaceWaybillTransportForm){
					getViewerContext().getParentContext().getPanel().stopCellEditor(); 
					getViewerContext().getParentContext().getPanel().updateMainObject();
					((DriverSearchCriteria)sc).setPrimaryGroupId(((ReplaceWaybillTransportForm) getViewerContext().getParentContext().getObject()).getPrimaryGroupId());
				}
				
			}
		}
		if (sp == null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
		}
		// With ExactSearch set to "1", the text is wrapped in asterisks ("12" becomes "*12*") and
		// no sort is set. With any other value, or none, the plain text is used and results are
		// sorted ascending by tabNum.
		if (sp.get("ExactSearch") != null && sp.get("ExactSearch").equals("1")){
			((DriverSearchCriteria)sc).setTabNum("*"+text+"*");
		} else {
			SortObject so = new SortObject();
			so.setDirection(SortObject.DIRECTION_ASC);
			so.setName("tabNum");
			((DriverSearchCriteria) sc).setTabNum(text);
			((DriverSearchCriteria) sc).setListSort(new SortObject[] { so });
		}
		return sc;
	}

	public void buttonActionPerfomed() {
		try {
			if(list == null){
				list = new DriverList(getViewerContext().getKeyPage());
			}
			getFactory().newPage(DriverExt.class, DriverList.class, list, getViewerContext(),"filterInList");
			Object object = getValue();
			// The selection is set only when the current value is a Driver. It gets a new DriverUI
			// that carries just that driver's id.
			if (object instanceof Driver) {
				DriverUI e = new DriverUI();
				e.setId(((Driver) object).getId());
				((ObjectUIList) list.getItems()).setSelection(e);
			}
		} catch (Exception e) {
			// Failures are logged under the ExtendedDirectoryViewer logger and not rethrown, so
			// the page simply does not open.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}


	//
	// кнопка очистки
	//
	T buttonClear;
	
	@Override
	protected void initButton(T panel){
		// The clear button sits after the buttons made by the superclass. Clicking it sets the
		// value to null and clears the cached search results.
		super.initButton(panel);

		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
				TabNumViewer.this.setValue(null);
				TabNumViewer.this.clearCache();
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear  = getFactory().getAction(dirClearButton, buttonClear);
		// Fixed 22 by 22 layout constraint for the clear button.
		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");

	}

}
