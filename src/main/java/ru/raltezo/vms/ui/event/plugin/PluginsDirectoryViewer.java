/*
 * Async directory picker over plug-ins: the content class is pinned to Plugins, typed text becomes
 * a name pattern, and each entry shows its name.
 */
package ru.raltezo.vms.ui.event.plugin;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.PluginsSearchCriteria;
import ru.branerix.ws.objects.core.entities.Plugins;

/**
 * Picks the plug-in of an event template from the plug-ins the services hold, shown and searched
 * by name.
 */
public class PluginsDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public PluginsDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> cls) {
		// The argument is ignored, so searches and display always work on Plugins objects.
		super.setContentClass(Plugins.class);
	}

	@Override
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		// Text "log" becomes the pattern "*log*"; null or empty text leaves the criteria as they
		// were.
		if (value != null && !value.isEmpty())
			((PluginsSearchCriteria) (Object) sc).setName("*" + value + "*");
		return sc;
	}

	@Override
	public String objectToString(Object o) {
		return o == null ? super.objectToString(o) : ((Plugins) o).getName();
	}
}
