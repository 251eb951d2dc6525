/*
 * Offers a choice among named environment entries loaded from map entry keys. Construction
 * searches for keys matching the pattern "*environment*" and stores each result's name and value
 * in a static map shared by every instance. The list shows the names in sorted order, and
 * getKeyValue looks up the value for a chosen name.
 */
package ru.raltezo.cartography.mapentrykey.environment;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.cartography.MapEntryKeyWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.MapEntryKeySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;

import scala.actors.threadpool.Arrays;

public class TypeObject2EnvironmentViewer<T> extends BaseDirectoryViewer<T> {

	/**
	 * The map is static, so entries added by any instance stay for all later instances and for
	 * getKeyValue. A name that is loaded twice keeps the value loaded last.
	 */
	private static Map<String, String> map = new HashMap<String, String>();
    public TypeObject2EnvironmentViewer(UIFactory<T> factory) {
        super(factory);

		// The viewer context is set only after construction, so the main page's proxy and context
		// are used.
		MapEntryKeyWSProxy  mapEntryProxy = (MapEntryKeyWSProxy) CurrentProxyFactory.getProxy(MapEntryKey.class);
		MapEntryKeySearchCriteria mapEntryKeySC = new MapEntryKeySearchCriteria();
        mapEntryKeySC.setKey("*environment*");
        SearchResultList sr = mapEntryProxy.getList(InitializedVariable.context, mapEntryKeySC);
		if(!sr.isEmpty())
			{

			for (int i = 0; i < sr.getObjList().length; i++) {
				MapEntryKeyValue mekv = (MapEntryKeyValue) sr.getObjList()[i];
				map.put(mekv.getName(), mekv.getValue());
			}
 			}
    }
   
    protected List<?> getDirectoryItems() {
    	
    	// Only names are listed. For example, keys "b", "A" and "a" are shown as "A", "a", "b",
    	// because String.compareTo orders by character code.
    	List<String> listOut = Arrays.asList(map.keySet().toArray());
    	Collections.sort(listOut, compareTypeObjects());
        return listOut;
    }
    
    
	
	
	private Comparator<? super String> compareTypeObjects() {
		return new Comparator<String>() {
            public int compare(String first, String second) {
                return first.compareTo(second);
            }
        };
	}
    
    public Object getValue() { 
        String s = (String)super.getValue();
        return s;
    }
    
    public void setValue(Object object) {
        if (object == null) {
            super.setValue(null);
        } else {
            super.setValue(object);
        }
    }

	/**
	 * Returns null for a name that no constructor run has loaded so far.
	 */
	public static String getKeyValue(String to) {
		return map.get(to);
	}

}
