/*
 * Lets a field refer to a road by id. getValue reduces whatever the base viewer holds (a RoadWAUI
 * row, a RoadWAExt or a Long) to the Long id, and objToString turns an id, a RoadWA or a RoadWAUI
 * back into the road name, asking the road service only for an id. The button opens a RoadWAList
 * in its "filterInList4Element" view and selects the current id. That list is built on the first
 * press with the viewer context's key page and kept afterwards.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class RoadWA4IdDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Built on the first press with the key page current at that moment; later presses reuse it
	 * even if the key page has changed.
	 */
	RoadWAList list;

	public Class getTableCellViewerClass() {
		return RoadWA4IdDirectoryViewerCellViewer.class;
	}
	
	public static class RoadWA4IdDirectoryViewerCellViewer<T> extends DefaultTableCellViewer<T> {
		public RoadWA4IdDirectoryViewerCellViewer(UIFactory<T> uiFactory) {
			super(uiFactory);
		}

		@Override
		public void setValue(Object val) {
			// Cell values go through the static objToString, so a Long cell value costs one
			// service lookup per setValue.
			super.setValue(val == null ? "" : objToString(val));
		}
	}	
	
	public RoadWA4IdDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
	public void setContentClass(Class<?> clazz) {
		super.setContentClass(RoadWAExt.class);
	}
	
	@Override
	public String objectToString(Object val) {
		if(val==null)return super.objectToString(val);
		return objToString(val);
	}
	
	// Accepts a road object, its UI row or its id; an id is resolved through the service
	public static String objToString(Object val) {
		// A Long is taken as an id: the road is fetched from the service and its name returned.
		if(val instanceof Long){
			RoadWAWSProxy proxy =	(RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
			RoadWA object = (RoadWA)proxy._universalGetCurrentObject(InitializedVariable.context, (Long)val);
			return object.getName();
		} else
		if(val instanceof RoadWA){
			RoadWAExt roadWAExt = (RoadWAExt)val;
			return roadWAExt.getName();
		} else 
		if(val instanceof RoadWAUI){
			RoadWAUI roadWAUI = (RoadWAUI)val;
			return roadWAUI.getName();
		} else
			return "Can't get the name of the road";
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String str) {
		RoadWASearchCriteria proWASC = (RoadWASearchCriteria)sc;
		proWASC.setQuickSearch(str);
		return sc;
	}	
	
	public void buttonActionPerfomed() {
		try {
			if(list==null) {
				// The key page of the viewer context is passed into the new RoadWAList.
				list = new RoadWAList(getViewerContext().getKeyPage());
			}
			getFactory().newPage(
					RoadWAExt.class,
					RoadWAList.class,
					list, 
					getViewerContext(),
					"filterInList4Element");
			
			Object value = getValue();
			((ObjectUIList<RoadWAUI>)list.getItems()).setSelection(value);
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
					.severe("Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}
	
	// The value is always reduced to the road id
	@Override
	public Object getValue() {
		// Example: a RoadWAUI or RoadWAExt with id 7 gives 7L, a Long 7 passes through as 7L, and
		// null or any other type gives null.
		Long id = null;
		Object obj = super.getValue();
		if(obj instanceof RoadWAUI){
			RoadWAUI obj_ = (RoadWAUI)obj;
			id = obj_.getId();
		}
		if(obj instanceof RoadWAExt){
			RoadWAExt obj_ = (RoadWAExt)obj;
			id = obj_.getId();
		}
		if(obj instanceof Long){
			id = (Long)obj;
		}
		return id;
	}
}
