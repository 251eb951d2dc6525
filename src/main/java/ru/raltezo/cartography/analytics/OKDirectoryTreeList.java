/*
 * Turns the first selected Analytic in the list into its matching node in the tree, which is the
 * object of the context three getParentContext steps above this panel.
 */
package ru.raltezo.cartography.analytics;

import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.analytics.entities.Analytic;

public class OKDirectoryTreeList extends PanelContext.OKButton {
	@Override
	public Object getObject() {
		List<Object> selected = (List<Object>) ((PanelContext)getContext()).getPanel().getSelectedItems();
		Analytic analytic = (Analytic) selected.get(0);
		AnalyticWithTreeInterface tree = (AnalyticWithTreeInterface) ((ViewerContext)((PanelContext)((ViewerContext)
				(((PanelContext)getContext()).getParentContext())).getParentContext())
					.getParentContext()).getObject();
		
		return getAnalyticWrapper(analytic, tree); 
	}
	
	/**
	 * Searches depth-first and compares Analytic objects with equals; returns the first match in
	 * pre-order, or null when no node in the tree matches.
	 */
	private AnalyticWithTreeInterface getAnalyticWrapper(Analytic analytic, AnalyticWithTreeInterface tree) {
		AnalyticWithTreeInterface result;
		if (tree.getAnalytic().equals(analytic))
			return tree;
		else
			for (int i = 0; i < tree.getChildCount(); i++) {
				result = getAnalyticWrapper(analytic, (AnalyticWithTreeInterface) tree.getChild(i));
				if (result != null) return result;
			}
		return null;
	}
}
