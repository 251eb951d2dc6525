/*
 * A variant of the road picker whose value, seen from outside, is a road id. Setting a Long or
 * RoadWAUI loads the full road through the web service proxy before handing it to the parent
 * viewer, and reading strips the held object back to its id. For example, setValue(5L) fetches
 * road 5, and getValue() then returns 5.
 */
package ru.raltezo.vms.ui.roads;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class RoadDirectoryViewerForId<T> extends RoadDirectoryViewer<T> {

	
	public RoadDirectoryViewerForId(UIFactory<T> factory) {
		super(factory);
	}
	
	public Class getTableCellViewerClass() {
		return RoadDirectoryCellViewer2.class;
	}
	
	public static class RoadDirectoryCellViewer2<T> extends DefaultTableCellViewer<T> {

		public RoadDirectoryCellViewer2(UIFactory<T> factory) {
			super(factory);
		}
		
		public void setValue(Object object) {
			// The raw value is passed through unchanged, unlike the parent's cell viewer, which
			// shows the road name.
			super.setValue(object);
		}	
		
	}

    Long id;
	/**
	 * Each viewer instance obtains its own proxy when the field is initialised.
	 */
	RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWAExt.class);

	// Loads the road by id and shows it in the underlying viewer
	private void setSuperRoad(Long id) {
		if (id == null)
			super.setValue(null);
		else {
			RoadWA r = (RoadWA) proxy._universalGetCurrentObject(InitializedVariable.context, id);
			super.setValue(r);
		}
	}
	
	public void setValue(Object object) {
		if (object == null) {
			id = null;
			setSuperRoad(null);
		} else if (object instanceof Long) {
			id = (Long)object;
			setSuperRoad(id);
		} else if (object instanceof RoadWAUI) {
			id = ((RoadWAUI)object).getId();
			setSuperRoad(id);
		} else if (object instanceof RoadWA) {
			id = ((RoadWA)object).getId();
			// A RoadWA is shown as given, with no reload from the service.
			super.setValue(object);
		}
	}
	
	public Object getValue() {
		Object o = super.getValue();
		if (o == null)
			return null;
		if (o instanceof RoadWA)
			return ((RoadWA)o).getId();
		if (o instanceof RoadWAUI)
			return ((RoadWAUI)o).getId();
			
		// A held value that is neither RoadWA nor RoadWAUI reads as null.
		return null;
	}
}
