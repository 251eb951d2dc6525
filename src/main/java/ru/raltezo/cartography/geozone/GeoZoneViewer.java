/*
 * Combo-style viewer whose items are geozone names. The constructor loads every Way with the
 * geozone map-entry key type from the way web service and builds a GeoZone for each one. Each
 * GeoZone is stored in a static map against its display name. getValue and setValue translate
 * between a GeoZone and the selected name string. The map is static and cleared by each
 * constructor, so all instances share the set loaded last.
 */
package ru.raltezo.cartography.geozone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.cartography.ext.GeoZone;

public class GeoZoneViewer<T> extends BaseDirectoryViewer<T> {

	/**
	 * Shared by every instance and keyed by GeoZone objects, so setValue lookups rely on GeoZone's
	 * equals and hashCode.
	 */
	private static Map<GeoZone, String> map = new HashMap<GeoZone, String>();
	public GeoZoneViewer(UIFactory<T> factory) {
        super(factory);
        map.clear();
    	WaySearchCriteria sc = new WaySearchCriteria();

    	// A MAX_VALUE count asks for all matching ways in one request.
    	sc.setCount(Integer.MAX_VALUE);
    	sc.setMapEntryKeyTypeName("Геозона");
    	WayWSProxy proxy = ( WayWSProxy)CurrentProxyFactory.getProxy(Way.class);
        SearchResultList list = proxy.getList(InitializedVariable.context, sc);
        if(!list.isEmpty())
        {
        	 for(int i=0;i<list.getObjList().length;i++)
        	 {
        		  // Each listed way is reloaded by id, costing one extra service call per zone.
        		  // The reloaded object supplies the id, tags and geometry used below.
        		  Way w =proxy.getCurrentObject(InitializedVariable.context,((Way)list.getObjList()[i]).getId());
        		  // Default name when no name tag exists; for example, id 42 gives " Зона 42",
        		  // with a leading space.
        		  String name = " Зона "+String.valueOf(w.getId());
        		  for(int j=0;w.getTags()!=null && j<w.getTags().length;j++)
        		  {
        			  // The key match ignores case, and if several name tags exist the last one
        			  // wins.
        			  if(w.getTags()[j].getKey().equalsIgnoreCase("name"))
        				  name = w.getTags()[j].getValue();
        		  }
        		  GeoZone gz = new GeoZone();
        		  gz.setId(w.getId());
        		  gz.setName(name);
        		  gz.setGeom(w.getGeom());
        		  gz.setWay(w);
        		  map.put(gz, name);
        	 }
        }

    }

	protected List<?> getDirectoryItems() {
		   // Duplicate names stay duplicated, and sorting uses natural String order.
		   List<String> listOut = new ArrayList<String>(map.values());
	        Collections.sort(listOut);
	        return listOut;
	}
	@Override
    public Object getValue() {
		String s = (String)super.getValue();
    	// A null or blank selection maps to no zone.
    	if(s == null || s.trim().length()==0 )
    		return null;
    	// Linear search returning the first zone whose name equals the text. With duplicate names,
    	// which zone is returned depends on HashMap iteration order.
    	Iterator it = map.keySet().iterator();
    	while(it.hasNext())
    	{
    		GeoZone z =(GeoZone)it.next();
    		if(map.get(z).equals(s))
    			return z;
    	}
    	return null;
    }

	@Override
    public void setValue(Object obj){
    	if(obj==null)
    		super.setValue(null);
    	else
    		super.setValue(map.get(obj));
    }
}
