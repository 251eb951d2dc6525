/*
 * Action that builds an ImportFromOsm form bound to the current key page and opens it as a new
 * page through the shared factory, using the form's class as both class arguments.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ImportButton extends BeanViewerAction<ViewerContext> {

	@Override
	public String getName() {
		return "Импорт дорог из осм";
	}

	@Override
	public void actionPerformed(Object message) {
		ImportFromOsm fromOsm = new ImportFromOsm(getContext().getKeyPage());
		InitializedVariable.factory.newPage(fromOsm.getClass(), fromOsm.getClass(), fromOsm, getContext());
	}
}
