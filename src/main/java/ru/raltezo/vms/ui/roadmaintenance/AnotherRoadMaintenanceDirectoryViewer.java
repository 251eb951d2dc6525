/*
 * Filter field whose value is an array of road maintenance ids rather than a single object.
 * setValue records the array and displays a summary built from it, and getValue hands the array
 * back. A clear button resets it to null, and the picker button opens the RoadMaintenanceList page
 * under its own view key.
 */
package ru.raltezo.vms.ui.roadmaintenance;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;

public class AnotherRoadMaintenanceDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>
{
	/**
	 * View key passed to newPage so the picker page uses the layout registered for this filter.
	 */
	private final String KEY_VIEW = "filterForRoadMaintenanceResult";
	
	T buttonClear;

	/**
	 * The real value of the field; the text shown is always derived from it.
	 */
	private Long[] idList;
	
	public AnotherRoadMaintenanceDirectoryViewer (UIFactory<T> factory)
	{
		super(factory);
	}

	@Override
	public void setValue(Object object)
	{
		// Null clears the filter, while a Long[] replaces it; any other type leaves the previous
		// ids in place but still refreshes the shown text.
		if (object == null)
			idList = null;
		if (object instanceof Long[])
		{
			idList = (Long[])object;
		}
		// valueToString ignores its argument and reads idList, so the text reflects the ids after
		// the update above.
		super.setValue(valueToString(object));
	}

	@Override
	public Object getValue()
	{
		return idList;
	}

	@Override
	public void setContentClass(Class<?> cls)
	{
		// The content class is always RoadMaintenance, whatever class the caller passes.
		super.setContentClass(RoadMaintenance.class);
	}
	
    public String valueToString(Object value)
    {
    	// With no ids the no-filtering text is shown; one id costs a server lookup to show its
    	// road name; three ids show the several-objects text with a count of 3.
    	if (idList == null)
    		return "Нет фильтрации";
    	if (idList.length == 1)
    	{
    		RoadMaintenanceWSProxy proxy = (RoadMaintenanceWSProxy) CurrentProxyFactory.getProxy(RoadMaintenance.class);
    		RoadMaintenance roadMaintenance = proxy._universalGetCurrentObject(InitializedVariable.context, idList[0]);
    		return roadMaintenance.getRoad().getName();
    	}
    	return "Фильтрация по нескольким объектам (" + idList.length + " шт.)";
    }

	@Override
	protected void initButton(T panel)
	{
		super.initButton(panel);
		// The clear action goes through setValue(null), so both the ids and the shown text reset
		// together.
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>()
		{
			public void actionPerformed(Object message)
			{
				AnotherRoadMaintenanceDirectoryViewer.this.setValue(null);
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear = getFactory().getAction(dirClearButton, buttonClear);
		// The clear button is placed in the same container as the inherited buttons, at a fixed 22
		// by 22 size.
		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
	}

    /**
     * Casts through Object to RoadMaintenanceSearchCriteria, sets the typed text as quick search
     * and returns the same instance; criteria of another type throw ClassCastException.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value)
    {
    	((RoadMaintenanceSearchCriteria) (Object) sc).setQuickSearch(value);
    	return sc;
    }
	
	public void buttonActionPerfomed()
	{
		try
		{
			// A fresh list is built on every press, so the picker does not keep state between
			// openings.
			RoadMaintenanceList list = new RoadMaintenanceList();
			getFactory().newPage(RoadMaintenance.class, RoadMaintenanceList.class, list, getViewerContext(), KEY_VIEW);
		}
		catch (Exception e)
		{
			// Any failure while opening the page is only logged at severe level with the
			// presentation class name; the user sees no dialog.
			String message = "Can't create directory presentation ";
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(message + getPresentationClass().getName());
		}
	}
}
