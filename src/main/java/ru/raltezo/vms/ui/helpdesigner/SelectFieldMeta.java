/*
 * Opens the class and field dialog, filtered by the key of the help entry currently selected in
 * the outer list.
 */
package ru.raltezo.vms.ui.helpdesigner;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.BackgroundInfoExt;

public class SelectFieldMeta extends BeanViewerAction<ViewerContext> {

	@Override
	public String getName() {
		return "Выбрать";
	}

	@Override
	public void actionPerformed(Object message) {

		//запоминаем детальный объект
		getContext().getParentContext()
		.getPanel().updateMainObject();

		// Four parent contexts up is the list of help entries; the first selected one supplies the
		// key.
		BackgroundInfoExt selectObject = (BackgroundInfoExt) getContext()
				.getParentContext().getParentContext().getParentContext().getParentContext().getPresentator()
				.getSelectedItems().get(0);
		//список классов
		MetaList l = new MetaList(selectObject.getKey());
		// The current context is passed as the parent, which OkFieldSelect later walks back up.
		InitializedVariable.factory.newPage(MetaList.class, MetaList.class, l, getContext());
		
	}

}
