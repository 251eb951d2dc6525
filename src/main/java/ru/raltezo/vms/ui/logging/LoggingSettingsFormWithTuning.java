/*
 * Read-only page that lists all logging settings linked to one owner. The constructor stores the
 * owner and at once fetches its links through the web-service proxy. The list is therefore filled
 * before the page shows it and is not reloaded afterwards. The only action is exit.
 */
package ru.raltezo.vms.ui.logging;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.LoggingSettings4OwnerWSProxy;
import ru.branerix.ws.objects.core.entities.LoggingSettings4Owner;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.ext.LoggingSettings4OwnerExt;

@ListView(views = { @View(title="Полные настройки логирования для владельца", layoutKeys = {
		"tabSplitPercentLayoutManager" }, actions = { @ActionViewer(clazz = ExitButton.class) }) })
public class LoggingSettingsFormWithTuning {

	public LoggingSettingsFormWithTuning(RightsOwner currentUG) {
		this.currentUG = currentUG;
		init();
	}

	private void init() {
		LoggingSettings4OwnerWSProxy loggingSettings4OwnerWSProxy = (LoggingSettings4OwnerWSProxy) CurrentProxyFactory.getProxy(LoggingSettings4Owner.class);

		
		// currentUG must not be null, because its id is read here. Each returned link is cast to
		// LoggingSettings4OwnerExt, so a link of any other class makes the loop throw
		// ClassCastException.
		LoggingSettings4Owner[] lsArray = loggingSettings4OwnerWSProxy.getList4Owner(InitializedVariable.getContext(""), currentUG.getId());
		for (LoggingSettings4Owner lso : lsArray) {
			loggingSettingsExt.add((LoggingSettings4OwnerExt)lso);
		}
	}

	RightsOwner currentUG;

	List<LoggingSettings4OwnerExt> loggingSettingsExt = new ArrayList<LoggingSettings4OwnerExt>();

	// Rendered by a list viewer with LoggingSettings4OwnerExt rows. The form's own list is
	// returned, so changes made through it change this form's data.
	@ListField(fields = { @Field(title = "Установленные настройки", order = 100, viewer = ListViewer.class, propertiesLayout = "Split1/h/r/0.35", content = LoggingSettings4OwnerExt.class) })
	public List<LoggingSettings4OwnerExt> getLoggingSettings() {
		return loggingSettingsExt;
	}

}
