/*
 * Offers a sorted list of protection-zone names read from the map entry key service and converts
 * between shown names and stored values. The constructor fills a static value-to-name map.
 * getDirectoryItems lists the names, setValue turns a stored value into its name for the base
 * viewer, and getValue turns the shown name back into its value.
 */
package ru.raltezo.cartography.importviewzones;

import java.util.Collections;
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

public class TypeObject2ProtectionZoneViewer<T> extends BaseDirectoryViewer<T> {
	/**
	 * Keyed by stored value, holding display names. Because it is static, every viewer shares it,
	 * and a later result replaces an earlier one with the same value.
	 */
	private static Map<String,String> map = new HashMap<String,String>();
	public TypeObject2ProtectionZoneViewer(UIFactory<T> fUIFactoryClass) {
		super(fUIFactoryClass);
		MapEntryKeyWSProxy mapEntryProxy = (MapEntryKeyWSProxy) CurrentProxyFactory.getProxy(MapEntryKey.class);
		MapEntryKeySearchCriteria mapEntryKeySC = new MapEntryKeySearchCriteria();
		mapEntryKeySC.setKey("*protection_zone*");
		SearchResultList searchResult = mapEntryProxy.getList(InitializedVariable.context, mapEntryKeySC);
		// With no results, the map keeps whatever earlier viewers put into it.
		if(searchResult.isEmpty()) return;
		MapEntryKeyValue mekv;
		for(int i=0; i < searchResult.getObjList().length; i++) {
			mekv = (MapEntryKeyValue)searchResult.getObjList()[i];
			map.put(mekv.getValue(),mekv.getName());
		}
	}
	

	@Override
	protected List<?> getDirectoryItems() {
		List<String> listOut = Arrays.asList(map.values().toArray());
		Collections.sort(listOut);
		return listOut;
	}
	
	@Override
	public Object getValue() {
		String currentValue = (String)super.getValue();
		for(Map.Entry<String,String> entry : map.entrySet()) {
			// Reverse lookup by linear scan. If two values share a name, whichever entry the hash
			// map yields first wins. An unknown name gives null.
			if(entry.getValue().equals(currentValue)) return entry.getKey();
		}
		return null;
	}
	
	@Override	
	public void setValue(Object fObject) {
		if(fObject==null) {super.setValue(null);return;}
		// An unknown value also yields null from the map, so it reaches the base viewer the same
		// way as a null argument.
		super.setValue(map.get(fObject));
	}
	
	
}
