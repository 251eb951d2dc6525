/*
 * A transport picker field whose shown and typed text is the transport's identifier, not its
 * toString. Before each search, updateSearchCriteria narrows a TransportSearchCriteria to the
 * parent form's primary group when that form is a WarrantList or ReplaceWaybillTransportForm. It
 * then fills the garage number in one of two ways, picked by the workplace runtime parameter
 * ExactSearch, which is read once and kept in sp. initButton adds a clear button next to the
 * inherited ones, and buttonActionPerfomed opens a reused TransportList page with the current
 * transport preselected.
 */
package ru.raltezo.vms.ui.transport;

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
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class GarageNumDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	
	/**
	 * Runtime parameters of the workplace, loaded on the first updateSearchCriteria call and kept
	 * for the life of this viewer, so a changed ExactSearch value is seen only by a new viewer.
	 */
	HashMap<String, String> sp = null; 
	
	/**
	 * Table cells of this directory are drawn by the nested viewer below, so they show the
	 * identifier rather than the object.
	 */
	public Class getTableCellViewerClass() {
		return TransportDirectoryCellViewer.class;
	}
	
	public static class TransportDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public TransportDirectoryCellViewer(UIFactory<T> f) {
			super(f);
		}
		
		@Override
		public void setValue(Object value) {
			// Null shows as an empty cell; any other value must be a TransportExt or the cast
			// throws ClassCastException.
			super.setValue((value == null)?"":((TransportExt)value).getIdentifierTransport());
		}
		
	}
	
	public GarageNumDirectoryViewer(UIFactory<T> f) {
		super(f);
	}
	
	@Override
	public void setContentClass(Class<?> clazz) {	
		// The passed class is ignored; content is always TransportExt.
		super.setContentClass(TransportExt.class);
	}
	
	@Override
	public String objectToString(Object o) {
		// Only null goes to the superclass; every other value is cast to TransportExt and shown by
		// its identifier.
		if (o == null) return super.objectToString(o);
		return ((TransportExt)o).getIdentifierTransport();
	}
	
	/**
	 * The criteria passed in must be a TransportSearchCriteria, since every branch below casts to
	 * it. The same object is changed in place and returned.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria thisСubinstance, String presentation) {
		clearCache();
		//Так как это выбор одного ТС, то можно попытаться 
		//определить, для  какого ТС он производиться, таким 
		//образом сузив диапазон поиска
		//для заявки на транспорт и замены ТС в путевом листе сужаем поиск по хозяйству 
		
		if (getViewerContext()!= null && 
			getViewerContext().getParentContext()!=null && 
			getViewerContext().getParentContext().getObject()!= null
				
				){
			if (getViewerContext().getParentContext().getObject() instanceof WarrantList){
				// Editing is stopped and the main object updated before the group id is read, so
				// the id comes from the form's current input rather than its last committed state.
				getViewerContext().getParentContext().getPanel().stopCellEditor();
				getViewerContext().getParentContext().getPanel().updateMainObject();

				((TransportSearchCriteria)thisСubinstance).setPrimaryGroupId(((WarrantList)getViewerContext().getParentContext().getObject()).getSearchCriteria().getPrimaryGroupId());
			}
			if (getViewerContext().getParentContext().getObject() instanceof ReplaceWaybillTransportForm){
				getViewerContext().getParentContext().getPanel().stopCellEditor();
				getViewerContext().getParentContext().getPanel().updateMainObject();
				((TransportSearchCriteria)thisСubinstance).setPrimaryGroupId(((ReplaceWaybillTransportForm)getViewerContext().getParentContext().getObject()).getPrimaryGroupId());;
			}
		}
		
		// Parameters are looked up by the workplace of this viewer's key page.
		if(sp == null) sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
		// With ExactSearch equal to "1", typing 12 searches for *12*; otherwise the text 12 is
		// used as is and results are sorted by garageNum ascending. A missing parameter takes the
		// second branch.
		if ((sp.get("ExactSearch")!= null) && sp.get("ExactSearch").equals("1")) {
			((TransportSearchCriteria)thisСubinstance).setGarageNum("*" + presentation + "*");
		}else {
			SortObject sortObject = new SortObject();
			sortObject.setDirection(SortObject.DIRECTION_ASC);
			sortObject.setName("garageNum");
			((TransportSearchCriteria)thisСubinstance).setGarageNum(presentation);
			((TransportSearchCriteria)thisСubinstance).setListSort(new SortObject[]{sortObject});
		}
		return thisСubinstance;
	}
	
	/**
	 * The clear button's component; it is passed back into getAction as the previous instance.
	 */
	T  buttonClear;
	@Override
	protected void initButton(T panel) {
		super.initButton(panel);
		
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>(){
			@SuppressWarnings("unchecked")
			@Override
			public void actionPerformed(Object message) {
				// Clearing sets the value to null and drops cached results, so the next search
				// starts fresh.
				GarageNumDirectoryViewer.this.setValue(null);
				GarageNumDirectoryViewer.this.clearCache();
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear = getFactory().<T> getAction(dirClearButton, buttonClear);
		// The layout string fixes the button at 22 by 22.
		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
	}
	/**
	 * Created on the first button press and reused on later presses, keeping the same list object
	 * for this viewer.
	 */
	TransportList list;
	public void buttonActionPerfomed(){
		try {
			if (list == null)
				list = new TransportList(getViewerContext().getKeyPage());
			getFactory().newPage(TransportExt.class, TransportList.class, list, getViewerContext(), "filterInList");
			Object o = getValue();
			// Preselection happens only when the current value is a Transport; a TransportUI
			// carrying just that id is used to mark the row.
			if (o instanceof Transport){
				TransportUI t = new TransportUI();
				t.setId(((Transport)o).getId());
				((ObjectUIList) list.getItems()).setSelection(t);
			}
		} catch (Exception e) {
			// Any failure while building or filling the page is logged and swallowed, so the field
			// stays usable.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
		}
	}

}
