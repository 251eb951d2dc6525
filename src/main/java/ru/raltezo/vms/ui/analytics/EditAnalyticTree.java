/*
 * Defines the "Структура в виде дерева" action. It wraps the first selected Analytic in an
 * AnalyticWithTreeInterface root, hands that root to an AnalyticTreeEditor and opens the editor as
 * a new page. The action reports itself as disabled when nothing is selected.
 */
package ru.raltezo.vms.ui.analytics;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class EditAnalyticTree extends BeanViewerAction<ViewerContext> {

	@Override
	public String getName() {
		return "Структура в виде дерева";
	}

	@Override
	public void actionPerformed(Object message) {
		AnalyticWithTreeInterface tree = new AnalyticWithTreeInterface();
		// setAnalytic also registers the root in the shared mapCache, so children loaded later and
		// re-parented nodes can find it by id.
		tree.setAnalytic((Analytic) getContext().getPresentator().getSelectedItems().get(0));
		AnalyticTreeEditor editor = new AnalyticTreeEditor();
		editor.setTree(tree);
		getContext().getPresentator().getViewer().getFactory().newPage(AnalyticTreeEditor.class, AnalyticTreeEditor.class,
				editor, getContext());
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
