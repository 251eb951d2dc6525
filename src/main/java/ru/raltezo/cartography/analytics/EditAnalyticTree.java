/*
 * Wraps the first selected Analytic in an AnalyticWithTreeInterface node, gives that node to a new
 * AnalyticTreeEditor as its tree, and opens the editor as a new page.
 */
package ru.raltezo.cartography.analytics;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class EditAnalyticTree extends BeanViewerAction<ViewerContext> {
	public String getName(){
		return "Структура в виде дерева";
	}

	public void actionPerformed(Object sender) {
		AnalyticWithTreeInterface awt = new AnalyticWithTreeInterface(getContext().getKeyPage());
		awt.setAnalytic((Analytic) getContext().getPresentator().getSelectedItems().get(0));
		
		AnalyticTreeEditor ate = new AnalyticTreeEditor(getContext().getKeyPage());
		ate.setTree(awt);
		getContext().getPresentator().getViewer().getFactory().newPage(AnalyticTreeEditor.class,
				AnalyticTreeEditor.class, ate, getContext());
	}

	/**
	 * Returns true because actionPerformed reads the first selected item and so needs a non-empty
	 * selection.
	 */
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
