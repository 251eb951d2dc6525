/*
 * Confirms the choice of a target node in a picker and opens a page that describes a move. The
 * first item selected in this panel becomes the recipient. The first item selected in the panel
 * two contexts up becomes the source. Both are wrapped in a MovingDescription, which is opened as
 * a new page under the parent viewer context.
 */
package ru.raltezo.cartography.analytics;

import java.util.ArrayList;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OkSelectNode extends PanelContext.OKButton {

	@Override
	public Object getObject() {
		@SuppressWarnings("unchecked")
		ArrayList<Object> list = (ArrayList<Object>) ((PanelContext) getContext())
				.getPanel().getSelectedItems();
		// Only the first selected item is used, and an empty selection makes get(0) throw.
		AnalyticWithTreeInterface node = (AnalyticWithTreeInterface) list.get(0);

		return node;
	}

	@Override
	public void actionPerformed(Object message) {
		((PanelContext) getContext()).getPanel().stopCellEditor();
		((PanelContext) getContext()).getPanel().updateMainObject();

		// The factory is obtained before close(), and the new page is attached to the parent
		// viewer context rather than to this panel.
		UIFactory<?> factory = ((ViewerContext) ((PanelContext) getContext())
				.getParentContext()).getPresentator().getViewer().getFactory();

		// The source is the first selected item of the panel that owns the parent viewer.
		AnalyticWithTreeInterface source = (AnalyticWithTreeInterface) ((PanelContext) ((ViewerContext) ((PanelContext) getContext())
				.getParentContext()).getParentContext()).getPanel()
				.getSelectedItems().get(0);

		MovingDescription description = new MovingDescription(source,
				(AnalyticWithTreeInterface) getObject());
		close();
		factory.newPage(MovingDescription.class, MovingDescription.class,
				description,
				((ViewerContext) ((PanelContext) getContext())
						.getParentContext()));
	}

	@Override
	public String getName() {
		return "Выбрать";
	}

}
