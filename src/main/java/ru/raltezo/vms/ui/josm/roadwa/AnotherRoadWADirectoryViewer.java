/*
 * Shows roads in a directory viewer as their names. The content class is always set to RoadWAExt,
 * and the table cell viewer prints each road's name. objectToString turns either a road object or
 * an id array into a name, fetching the road by id through the road web service proxy when given
 * ids. Quick search text goes into the road search criteria, and the button opens a RoadWAList
 * page tied to the viewer's key page.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class AnotherRoadWADirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	
	public Class getTableCellViewerClass() {
		return AnotherRoadWADirectoryCellViewer.class;
	}

	public static class AnotherRoadWADirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		
		public AnotherRoadWADirectoryCellViewer(UIFactory<T> uiFactory) {
			super(uiFactory);
		}
		
		@Override
		public void setValue(Object object) {
			// A null cell shows an empty string; any other value is cast to RoadWAExt and only its
			// name is shown.
			super.setValue(object==null ? "" : 	((RoadWAExt)object).getName());
		}
		
	}
	
	public AnotherRoadWADirectoryViewer(UIFactory<T> uiFactory) {
		super(uiFactory);
	}
	
	@Override
	public void setContentClass(Class<?> clazz) {
		// The class passed in is ignored, so RoadWAExt is always used as the content class.
		super.setContentClass(RoadWAExt.class);
	}
	
	@Override
	public String objectToString(Object obj) {
		if (obj==null)
			return super.objectToString(obj);
		if (obj instanceof RoadWA)
			return ((RoadWAExt)obj).getName();
		else if (obj instanceof Long[])
		{
			// Only the first id is used, so the array needs at least one element; that road is
			// loaded with the shared context and its name returned.
			Long id = ((Long[])obj)[0];
			RoadWAWSProxy ws = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
			RoadWA object = (RoadWA) ws._universalGetCurrentObject(InitializedVariable.context, id);
			return object.getName();
		}
		else
			return "Can't get the name of the road";
	}
	
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria cp, String searchString) {
		((RoadWASearchCriteria) (Object) cp).setQuickSearch(searchString);
		return cp;
	}

	public void buttonActionPerfomed() {
		try {
			// The list is built for this viewer's key page and opened as a RoadWAList page; any
			// failure is only logged as severe, and the page is not shown.
			RoadWAList list = new RoadWAList(getViewerContext().getKeyPage());

            getFactory().newPage(RoadWAExt.class, RoadWAList.class, list, getViewerContext(),
                "filterInListForRoadMaintenance");
        } catch (Exception ex) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName())
                    .severe("Can't create directory presentation " + getPresentationClass().getName());
        }
	}
}
