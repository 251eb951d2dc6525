/*
 * Combo-box viewer for transport kinds that loads every kind through the web-service proxy and
 * lists them by display label. getDirectoryItems rebuilds a label-to-object map in itemsObjectMap
 * and returns the sorted labels. setValue fills the list once per content class and key into
 * itemsMap, then selects the label that currentDesc gives for the kind.
 */
package ru.raltezo.vms.ui.transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.client.soap.proxy.vms.TransportKindWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.ext.TransportKindExt;

public class TransportKindViewer<T> extends FRCBaseDirectoryViewer<T> {
	
	public TransportKindViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	public String currentDesc(TransportKindExt o) {
		if (o == null) return null;
		String rez = o.getDescription();
		// For the user named "admin", the creator's primary group is appended to the label. For
		// example, description "Truck" with group "Fleet" gives "Truck - Fleet"; null parts become
		// empty strings.
		if (InitializedVariable.getUser(getViewerContext().getKeyPage()).getName().equals("admin")) {
			String g = HelpUtils.getPrimaryGroupName(o.getCreatedBy_id());
			rez = (rez == null ? "" : rez).concat(" - ").concat(g == null ? "" : g);
		}
		return rez;
	}
	
	@Override
	protected List<?> getDirectoryItems() 
	{	
		itemsObjectMap.remove(getContentClass().getName() + getKey());
		
		TransportKindWSProxy proxy = (TransportKindWSProxy) CurrentProxyFactory.getProxy(TransportKind.class,getViewerContext().getKeyPage());

		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		// The result count limit is raised to the largest int value.
		sc.setCount(Integer.MAX_VALUE);
		SearchResultList sr = (SearchResultList) (Object) proxy._universalLoadList(InitializedVariable.getContext(getViewerContext().getKeyPage()), sc);

		HashMap<String, Object> map = new HashMap();
		if (!sr.isEmpty())
		{
			for (int i=0; i < sr.getObjList().length; i++)
			{
				TransportKindExt o = (TransportKindExt) sr.getObjList()[i];
				String sDesc = currentDesc(o);
				// Labels are map keys, so two kinds with the same label leave only the later one;
				// a null label is stored under an empty string.
				map.put((sDesc != null ? sDesc : ""), o);
			}
		}
		
		String key = getContentClass().getName() + getKey();
		itemsObjectMap.put(key, map);
		
		ArrayList<String> keyList = null;
		if (map != null)
		{
			keyList = new ArrayList<String>(map.keySet());
			if (keyList != null)
			{ 
				Collections.sort(keyList);
			}
		}
		
		return keyList;
	}

	@Override
	public void setValue(Object object) 
	{
		String key = getContentClass().getName() + getKey();
		List<?> i = itemsMap.get(key);
		if (i == null)
		{
            // Runs only when no list is cached for this key, so the service is queried once per
            // content class and key while itemsMap keeps the entry.
            i = getDirectoryItems();
            //for list view directory items can be null
            i.add(null);
            itemsMap.put(getContentClass().getName() + getKey(), i);
        } 
		
		getFactory().setItemsToComboBox(comboBox, i, currentDesc((TransportKindExt)object));
	}
    
}
