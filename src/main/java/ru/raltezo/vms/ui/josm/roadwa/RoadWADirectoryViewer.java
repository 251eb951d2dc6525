/*
 * Shows a road field by name and opens a RoadWAList to pick one. objectToString accepts a RoadWA,
 * whose name is read directly, or a Long array whose first element is a road id looked up through
 * the road service. The cell viewer reads the name from a RoadWAExt only. Each button press builds
 * a fresh RoadWAList from the viewer context's key page and opens it in the "filterInList" view,
 * with no selection set from the current value.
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

public class RoadWADirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return RoadWADirectoryCellViewer.class;
	}
	
	public static class RoadWADirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public RoadWADirectoryCellViewer(UIFactory<T> uiFactory) {
			super(uiFactory);
		}

		@Override
		public void setValue(Object val) {
			// Cell values must be RoadWAExt; the Long array form handled by objectToString is not
			// accepted here.
			super.setValue(val == null ? "" : ((RoadWAExt) val).getName());
		}
	}	
	
	public RoadWADirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
	public void setContentClass(Class<?> clazz) {
		super.setContentClass(RoadWAExt.class);
	}
	
	@Override
	public String objectToString(Object val) {
		if(val==null)return super.objectToString(val);
		if(val instanceof RoadWA){
			RoadWAExt roadWAExt = (RoadWAExt)val;
			return roadWAExt.getName();
		}
		// Only index 0 is used: for {12L, 15L} the name of road 12 is shown, and an empty array
		// throws ArrayIndexOutOfBoundsException.
		if(val instanceof Long[]){
			Long id = ((Long[])val)[0];
			RoadWAWSProxy proxy =	(RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
			RoadWA object = (RoadWA)proxy._universalGetCurrentObject(InitializedVariable.context, id);
			return object.getName();
		} else
			return "Can't get the name of the road";
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String str) {
		// sc must be a RoadWASearchCriteria; the same object is returned after its quick-search
		// text is set.
		RoadWASearchCriteria proWASC = (RoadWASearchCriteria)sc;
		proWASC.setQuickSearch(str);
		return sc;
	}	
	
	public void buttonActionPerfomed() {
		try {
			// A new list on every press, so search state and selection do not carry over between
			// openings.
			RoadWAList list = new RoadWAList(getViewerContext().getKeyPage());
			getFactory().newPage(
					RoadWAExt.class,
					RoadWAList.class,
					list, 
					getViewerContext(),
					"filterInList");
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
					.severe("Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}
}
