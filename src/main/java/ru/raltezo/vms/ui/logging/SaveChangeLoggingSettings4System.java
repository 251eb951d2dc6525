/*
 * Save action for the system logging settings form. After committing pending edits, it loads every
 * owner link and every stored setting. It saves settings that are new or differ from their stored
 * copy. It then deletes stored settings that the form no longer holds and no owner links. The
 * static equals here is also used by the owner save action to decide whether a setting needs
 * saving.
 */
package ru.raltezo.vms.ui.logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class SaveChangeLoggingSettings4System extends PanelContext.OKButton {

	@Override
	public void actionPerformed(final Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();

		LoggingSettingsFormCommon form = (LoggingSettingsFormCommon) getObject();
		List<LoggingSettings> list = new ArrayList<>(form.getLoggingSettings4Owner().values());
		// Setting ids referenced by at least one owner link. Such settings are never deleted
		// below, even when they were removed from the form.
		Map<Long, LoggingSettings> loggingSettings4OwnerLink = new HashMap<>();
		LoggingSettings4OwnerWSProxy ownerProxy = (LoggingSettings4OwnerWSProxy) CurrentProxyFactory.getProxy(LoggingSettings4Owner.class);

		LoggingSettings4OwnerSearchCriteria loggingSettings4OwnerSearchCriteria = new LoggingSettings4OwnerSearchCriteria();
		loggingSettings4OwnerSearchCriteria.setCount(Integer.MAX_VALUE);
		SearchResultList searchResult3 = ownerProxy.getList(InitializedVariable.getContext(""), loggingSettings4OwnerSearchCriteria);
		if (!searchResult3.isEmpty()) {
			for (Object obj : searchResult3.getObjList()) {
				LoggingSettings4Owner link = (LoggingSettings4Owner) obj;
				LoggingSettings lso = link.getSetting();
				loggingSettings4OwnerLink.put(lso.getId(), lso);
			}
		}

		// No id filter is set, so with the maximal count this fetches every stored setting. Both
		// the change check and the deletion pass use that result.
		LoggingSettingsSearchCriteria loggingSettingsSearchCriteria = new LoggingSettingsSearchCriteria();
		loggingSettingsSearchCriteria.setCount(Integer.MAX_VALUE);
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
			// New settings are saved unconditionally, and existing ones only when equals reports a
			// difference. The returned copy is not used afterwards. A setting whose id is not
			// found among the stored ones is skipped.
			if (setting.getId() == null) {
				setting = (LoggingSettings) loggingSettingsProxy._universalSave(InitializedVariable.context, setting);
			} else {
				LoggingSettings exist = loggingSettingsAll.get(setting.getId());
				if (exist != null)
					if (!equals(setting, exist)) {
						setting = (LoggingSettings) loggingSettingsProxy._universalSave(InitializedVariable.context, setting);
					}

			}
		}

		// Iterates the settings as loaded before the saves, so settings created in this action are
		// never candidates. A stored setting is deleted only when its full method name is absent
		// from the form's map and no owner links it. For example, a setting removed from the form
		// but linked to a group is kept.
		for (Map.Entry<Long, LoggingSettings> entry : loggingSettingsAll.entrySet()) {
			LoggingSettings setting = entry.getValue();
			if (form.getLoggingSettings4Owner().get(LoggingSettingsFormCommon.getFullNameMethod(setting)) == null && loggingSettings4OwnerLink.get(setting.getId()) == null) {
				loggingSettingsProxy._universalDelete(InitializedVariable.context, setting.getId());
			}
		}

	}

	/**
	 * Null-safe, field-by-field comparison of group, id, message format, method name, service name
	 * and title: two nulls match, while null against a value does not. It returns true for the
	 * same reference and false when other is null; obj must not be null. For example, two settings
	 * equal in all fields but title give false, which triggers a save.
	 */
	public  static boolean equals(LoggingSettings obj, LoggingSettings other) {
		if (other == obj)
			return true;
		if (other == null)
			return false;
		if (obj.getClass() != obj.getClass())
			return false;
 
		if (obj.getGroup() == null) {
			if (other.getGroup() != null)
				return false;
		} else if (!obj.getGroup().equals(other.getGroup()))
			return false;
		if (obj.getId() == null) {
			if (other.getId() != null)
				return false;
		} else if (!obj.getId().equals(other.getId()))
			return false;
		if (obj.getMessFormat() == null) {
			if (other.getMessFormat() != null)
				return false;
		} else if (!obj.getMessFormat().equals(other.getMessFormat()))
			return false;
		if (obj.getMethodName() == null) {
			if (other.getMethodName() != null)
				return false;
		} else if (!obj.getMethodName().equals(other.getMethodName()))
			return false;
		if (obj.getServiceName() == null) {
			if (other.getServiceName() != null)
				return false;
		} else if (!obj.getServiceName().equals(other.getServiceName()))
			return false;
		if (obj.getTitle() == null) {
			if (other.getTitle() != null)
				return false;
		} else if (!obj.getTitle().equals(other.getTitle()))
			return false;
		return true;
	}
 
	public String getName() {
		return "Сохранить";
	}

 

}
