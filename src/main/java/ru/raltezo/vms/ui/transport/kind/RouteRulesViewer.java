/*
 * Presents route rules sets as a list of names, while the bound value is the set's numeric id. A
 * static block loads id-to-name pairs once per class load from the cartography service, using
 * credentials from runtime parameters. If that load fails, the error is logged and the map stays
 * empty. setValue turns an id into its name for display, getValue turns the chosen name back into
 * an id, and a nested cell viewer shows names in tables the same way.
 */
package ru.raltezo.vms.ui.transport.kind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.cartography.RouteRulesSetWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.RouteRulesSetSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;

public class RouteRulesViewer<T> extends EnumerationViewer<T>{
	
	static Logger logger = Logger.getLogger(RouteRulesViewer.class);
	
	/**
	 * Shared by every instance and by the nested cell viewer, and filled only in the static block.
	 */
	private static Map<Long, String> map = new HashMap<Long, String>();

	// route rules sets are loaded once from the cartography service
	static{
		map.clear();
		HashMap<String, String> sp = null;
		sp = InitializedVariable.runtimeParameters(null);
		InvocationContext contextCart = InitializedVariable.checkCreateInvocationContext(sp.get("cart.user.name"), sp.get("cart.user.password"), ServicesConnection.getConnection("cartography-ws"),"Картография");
		
		RouteRulesSetWSProxy.SearchResultListRouteRulesSet set = null;  	
	    try {	    	
	    	RouteRulesSetWSProxy routeRulesSetWSProxy = (RouteRulesSetWSProxy)CurrentProxyFactory.getProxy(RouteRulesSet.class);
	    	set = routeRulesSetWSProxy.getList(contextCart, new RouteRulesSetSearchCriteria());
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e);
		}
		
		// The double cast through Object lets the service's nested result type be read as a
		// SearchResultList.
		if (set != null && !((SearchResultList) (Object) set).isEmpty()) {	
			for (int i = 0; i < ((SearchResultList) (Object) set).getObjList().length; i++) {
				RouteRulesSet rrs = (RouteRulesSet) ((SearchResultList) (Object) set).getObjList()[i];
				// If two sets share an id, the name loaded last is kept.
				map.put(rrs.getId(), rrs.getName());
			}
		}
	}

	public Class getTableCellViewerClass() {
		return RouteRulesTableCellViewer.class;
	}
	
	public static class RouteRulesTableCellViewer<T> extends DefaultTableCellViewer<T> {

		public RouteRulesTableCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		


		@Override
		public Object getValue() {
			
			return super.getValue();
		}

		@Override
		public void setValue(Object object) {
			// An id missing from the map is shown as null.
			super.setValue(map.get(object));
		}
		
		
	}

	public RouteRulesViewer(UIFactory<T> factory){
		super(factory);
	}
	
	protected List<?> getDirectoryItems() {
		// Only names are offered, sorted alphabetically.
		List<String> listOut = new ArrayList<String>( map.values());
		Collections.sort(listOut);
		return listOut;
	}

	/**
	 * Null or blank names give null; otherwise a linear scan returns the first id whose name
	 * matches, so for duplicate names the result follows HashMap iteration order.
	 */
	public static Long getRouteRulesSetID(String name){
		if(name==null || name.trim().length() == 0) return null;
		for(Long i:map.keySet()){
			if(map.get(i).equals(name)) return i;
		}
		return null;
	}
	
	@Override
	public Object getValue() {
		// The selected item is a name string, which is mapped back to its id, or to null if it is
		// unknown.
		String s = (String)super.getValue();
		return getRouteRulesSetID(s);
	}

	@Override
	public void setValue(Object object) {
		if(object == null){			
			super.setValue(null);
		} else {
			super.setValue(map.get(object));
		}
	}
}
