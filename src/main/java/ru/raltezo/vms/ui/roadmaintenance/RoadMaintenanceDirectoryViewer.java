/*
 * Single-select field for one road maintenance, displayed by road name. Internally it keeps a
 * one-element id array. setValue accepts null, a RoadMaintenance or a Long id, and getValue
 * returns that one id or null. Table cells use the nested cell viewer, which renders a result row
 * or an id as a road name. The picker button reuses one RoadMaintenanceList and preselects the
 * current value, and a clear button resets the field.
 */
package ru.raltezo.vms.ui.roadmaintenance;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;

public class RoadMaintenanceDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>
{
	/**
	 * Text shown by objectToString for any value that is neither a Long nor a RoadMaintenance.
	 */
	private final String UNEXPECTED_TYPE_MESSAGE = "Can't get the name of the road";
	/**
	 * View key under which the picker page is opened.
	 */
	private final String KEY_VIEW = "filterInList";
	
	/**
	 * Every assignment creates a one-element array, so only index 0 is ever meaningful.
	 */
	private Long[] idList;
	
	T buttonClear;
	
	/**
	 * Table cells for this field are rendered by the nested cell viewer below instead of the
	 * default one.
	 */
	public Class getTableCellViewerClass()
	{
		return RoadMaintenanceDirectoryCellViewer.class;
	}
	
	/**
	 * Turns a cell value into the road name: a RoadMaintenanceResultUI supplies its own name, a
	 * Long id is looked up on the server, and anything else shows an empty string.
	 */
	public static class RoadMaintenanceDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		
		public RoadMaintenanceDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			String value = "";
			if(object instanceof RoadMaintenanceResultUI) {
				System.out.println("RoadMaintenanceResultUI");
				value = ((RoadMaintenanceResultUI) object).getMaintanenceRoadName();
			}
			
			// Each Long cell means one server round trip per rendering.
			if(object instanceof Long) {
				System.out.println("Long");
				Long id = (Long) object;
		    	RoadMaintenanceWSProxy proxy = (RoadMaintenanceWSProxy) CurrentProxyFactory.getProxy(RoadMaintenance.class);
		    	RoadMaintenance roadMaintenance = proxy._universalGetCurrentObject(InitializedVariable.context, id);
		    	value = roadMaintenance.getRoad().getName();
			}
			
			super.setValue(value);
		}
	}

	@Override
	public void setValue(Object object)
	{
		// Null clears both the id and the text and returns early; objectToString would fail on
		// null because it calls getClass.
		if (object == null) {
			idList = null;
			super.setValue("");
			return;
		}
		
		// A RoadMaintenance or Long replaces the id; other types keep the previous id but display
		// the unexpected-type text.
		if (object instanceof RoadMaintenance)
			idList = new Long[] {((RoadMaintenance) object).getId()};
		
		if (object instanceof Long)
			idList = new Long[] {(Long) object};
		
		super.setValue(objectToString(object));
	}

	@Override
	public Object getValue() {
		// If the superclass holds a RoadMaintenance, for example one just picked in the list, the
		// id is refreshed from it first; otherwise the last stored id is returned, or null when
		// cleared.
		Object object = super.getValue();
		if (object instanceof RoadMaintenance)
			idList = new Long[] {((RoadMaintenance) object).getId()};
		if (idList == null)
			return null;
		return idList[0];
	}
	
	public RoadMaintenanceDirectoryViewer(UIFactory<T> factory)
	{
		super(factory);
	}
	
	@Override
	public void setContentClass(Class<?> cls)
	{
		// The content class is always RoadMaintenance, whatever class the caller passes.
		super.setContentClass(RoadMaintenance.class);
	}
	
	@Override
	public String objectToString(Object object) {
		// A Long id is resolved by a server lookup, while a RoadMaintenance already carries its
		// road, so no call is made for it.
		if(object instanceof Long) {
			Long id = (Long) object;
	    	RoadMaintenanceWSProxy proxy = (RoadMaintenanceWSProxy) CurrentProxyFactory.getProxy(RoadMaintenance.class);
	    	RoadMaintenance roadMaintenance = proxy._universalGetCurrentObject(InitializedVariable.context, id);
	    	String roadName = roadMaintenance.getRoad().getName();
	    	return roadName;
		}
		
		if (object instanceof RoadMaintenance) {
			String roadName = ((RoadMaintenance) object).getRoad().getName();
			return roadName;
		}
			
		// Unsupported types are reported to standard output with their class and get the fixed
		// message as their text.
		System.out.println("Can't get the name of the road because of object.getClass=" + object.getClass().toString());
		return UNEXPECTED_TYPE_MESSAGE;
	}

	/**
	 * Casts through Object to RoadWASearchCriteria and sets the quick search text; criteria of
	 * another type throw ClassCastException.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value)
    {
    	((RoadWASearchCriteria) (Object) sc).setQuickSearch(value);
    	return sc;
    }
	
	@Override
	protected void initButton(T panel)
	{
		super.initButton(panel);
		// The clear action goes through setValue(null), resetting the id and showing an empty
		// field.
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>()
		{
			public void actionPerformed(Object message)
			{
				RoadMaintenanceDirectoryViewer.this.setValue(null);
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear = getFactory().getAction(dirClearButton, buttonClear);
		// The clear button is placed at a fixed 22 by 22 size next to the inherited buttons.
		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
	}
	
	/**
	 * Created on the first picker press and reused afterwards, so the list keeps its state between
	 * openings.
	 */
	RoadMaintenanceList list;
	
	public void buttonActionPerfomed() {
		try
		{	
			if (list == null)
				list = new RoadMaintenanceList();
			getFactory().newPage(RoadMaintenance.class, RoadMaintenanceList.class, list, getViewerContext(), KEY_VIEW);
			// After the page opens, the current id is set as the selection; the list's items must
			// be an ObjectUIList or the cast fails into the catch below.
			Object o = getValue();
			((ObjectUIList) (Object) list.getItems()).setSelection(o);
		}
		catch (Exception e)
		{
			// Failures are only logged at severe level with the presentation class name and do not
			// reach the user.
			String message = "Can't create directory presentation ";
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(message + getPresentationClass().getName());
		}
	}
}
