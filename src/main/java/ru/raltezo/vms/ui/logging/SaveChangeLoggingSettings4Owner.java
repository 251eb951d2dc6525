/*
 * Save action for an owner's logging settings form. It first commits the edited cell, then
 * reconciles the form's settings with the server. It loads the owner's current links keyed by full
 * method name and loads the stored versions of the form's settings by id. It then saves new or
 * changed settings, creates links the owner lacks, and finally deletes links that are no longer in
 * the form. The change check uses the static equals of the system save action.
 */
package ru.raltezo.vms.ui.logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.core.LoggingSettings4OwnerWSProxy;
import ru.branerix.client.soap.proxy.core.LoggingSettingsWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria;
import ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria;
import ru.branerix.ws.objects.core.entities.LoggingSettings;
import ru.branerix.ws.objects.core.entities.LoggingSettings4Owner;

public class SaveChangeLoggingSettings4Owner extends PanelContext.OKButton {

	@Override
	public void actionPerformed(final Object message) {
		// Stopping the cell editor and updating the main object push any pending table edit into
		// the form before its map is read.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();

		LoggingSettingsFormCommon form = (LoggingSettingsFormCommon) getObject();
		List<LoggingSettings> list = new ArrayList<>(form.getLoggingSettings4Owner().values());
		Map<String, LoggingSettings> loggingSettings4Owner = new HashMap<>();
		Map<String, LoggingSettings4Owner> loggingSettings4OwnerLink = new HashMap<>();
		LoggingSettings4OwnerWSProxy loggingSettings4OwnerWSProxy = (LoggingSettings4OwnerWSProxy) CurrentProxyFactory.getProxy(LoggingSettings4Owner.class);

		LoggingSettings4OwnerSearchCriteria loggingSettings4OwnerSearchCriteria = new LoggingSettings4OwnerSearchCriteria();
		loggingSettings4OwnerSearchCriteria.setCount(Integer.MAX_VALUE);
		loggingSettings4OwnerSearchCriteria.setOwnerIdList(new Long[] { form.getOwner().getId() });
		// Both maps are keyed by getFullNameMethod, so two links whose settings share a full name
		// collapse into the last one read.
		SearchResultList searchResult = loggingSettings4OwnerWSProxy.getList(InitializedVariable.getContext(""), loggingSettings4OwnerSearchCriteria);
		if (!searchResult.isEmpty()) {
			for (Object obj : searchResult.getObjList()) {
				LoggingSettings4Owner link = (LoggingSettings4Owner) obj;
				LoggingSettings lso = link.getSetting();
				String fullNameMethod = LoggingSettingsFormCommon.getFullNameMethod(lso);
				loggingSettings4Owner.put(fullNameMethod, lso);
				loggingSettings4OwnerLink.put(fullNameMethod, link);
			}
		}
		LoggingSettingsSearchCriteria loggingSettingsSearchCriteria = new LoggingSettingsSearchCriteria();
		loggingSettingsSearchCriteria.setCount(Integer.MAX_VALUE);
		// Only settings that already have an id are looked up, since new ones have no stored copy
		// to compare with.
		List<Long> listId = list.stream().filter(s -> s.getId() != null).map(LoggingSettings::getId).collect(Collectors.toList());
		Long[] idList = listId.toArray(new Long[listId.size()]);
		loggingSettingsSearchCriteria.setIdList(idList);
		LoggingSettingsWSProxy loggingSettingsProxy = (LoggingSettingsWSProxy) CurrentProxyFactory.getProxy(LoggingSettings.class);
		Map<Long, LoggingSettings> loggingSettingsAll = new HashMap<>();

		SearchResultList searchResult2 = loggingSettingsProxy.getList(InitializedVariable.getContext(""), loggingSettingsSearchCriteria);
		if (!searchResult2.isEmpty()) {
			for (Object obj : searchResult2.getObjList()) {
				LoggingSettings ls = (LoggingSettings) obj;
				loggingSettingsAll.put(ls.getId(), ls);
			}
		}
		for (LoggingSettings setting : list) {
			// A setting without an id is always saved, and the returned copy, which carries the
			// new id, replaces it so the link below refers to the stored object. A setting with an
			// id is saved only when its stored version exists and differs. If it is missing from
			// the lookup, it is left untouched.
			if (setting.getId() == null) {
				setting = (LoggingSettings) loggingSettingsProxy._universalSave(InitializedVariable.context, setting);
			} else {
				LoggingSettings exist = loggingSettingsAll.get(setting.getId());
				if (exist != null)
					if (!SaveChangeLoggingSettings4System.equals(setting, exist)) {
						setting = (LoggingSettings) loggingSettingsProxy._universalSave(InitializedVariable.context, setting);
					}
			}
			String fullNameMethod = LoggingSettingsFormCommon.getFullNameMethod(setting);
			// Checks the owner's links loaded before the loop. A setting with no existing link
			// under that full name gets a new link to this owner.
			if (loggingSettings4Owner.get(fullNameMethod)==null) {
				LoggingSettings4Owner link = new LoggingSettings4Owner();
				link.setOwner(form.getOwner());
				link.setSetting(setting);
				link = (LoggingSettings4Owner) loggingSettings4OwnerWSProxy._universalSave(InitializedVariable.context, link);
			}
			// Removing every name seen in the form leaves only links whose settings were dropped.
			// For example, links for A and B with only A in the form leave B, which the next loop
			// deletes.
			loggingSettings4OwnerLink.remove(fullNameMethod);
		}
		for (Map.Entry<String,LoggingSettings4Owner> entry : loggingSettings4OwnerLink.entrySet()) {
			LoggingSettings4Owner setting = entry.getValue();
			// Only the link is deleted; the setting record itself remains.
			loggingSettings4OwnerWSProxy._universalDelete(InitializedVariable.context,setting.getId() );		
		}
	}

	 

	public String getName() {
		return "Сохранить";
	}

 

}
