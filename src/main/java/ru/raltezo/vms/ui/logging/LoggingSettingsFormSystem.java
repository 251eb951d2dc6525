/*
 * System-wide logging settings form, with no owner and a single save action. Its constructor loads
 * every owner-to-setting link once and keeps a map from setting id to owner name. getOwnerName
 * answers from that map, so the common form can show who a setting belongs to.
 */
package ru.raltezo.vms.ui.logging;

import java.util.HashMap;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.core.LoggingSettings4OwnerWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria;
import ru.branerix.ws.objects.core.entities.LoggingSettings;
import ru.branerix.ws.objects.core.entities.LoggingSettings4Owner;

@ListView(views = { @View(title="Настройки логирования", layoutKeys = { "tabSplitPercentLayoutManager" }, actions = {
		@ActionViewer(clazz = SaveChangeLoggingSettings4System.class) })})
public class LoggingSettingsFormSystem extends LoggingSettingsFormCommon {
 

	// Keyed by setting id. If several owners link the same setting, the last link read wins.
	Map<Long, String> loggingSettings4OwnerLink = new HashMap<>();

	public LoggingSettingsFormSystem(String keyPage) {
		super(null, "          Общие настройки", keyPage);
		 
		LoggingSettings4OwnerWSProxy loggingSettings4OwnerWSProxy = (LoggingSettings4OwnerWSProxy) CurrentProxyFactory.getProxy(LoggingSettings4Owner.class);

		
		LoggingSettings4OwnerSearchCriteria loggingSettings4OwnerSearchCriteria= new LoggingSettings4OwnerSearchCriteria();
		// Integer.MAX_VALUE as the count requests all links in one result instead of a limited
		// batch.
		loggingSettings4OwnerSearchCriteria.setCount(Integer.MAX_VALUE);
		SearchResultList searchResult = loggingSettings4OwnerWSProxy.getList(InitializedVariable.getContext(""),  loggingSettings4OwnerSearchCriteria);
		if ( !searchResult.isEmpty()) {
			for (Object obj : searchResult.getObjList()) {
				LoggingSettings4Owner lso = (LoggingSettings4Owner) obj; 
				LoggingSettings lso_ = lso.getSetting();
				  
				loggingSettings4OwnerLink.put(lso_.getId(), lso.getOwner().getName()); 
			}
		}
	}

	@Override
	protected String getOwnerName(Long id) {
		return loggingSettings4OwnerLink.get(id);
	}

}
