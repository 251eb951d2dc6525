/*
 * Handles a change of the source node on the move page. Outside initialization, it commits the
 * parent panel's edits and fills the MovingDescription's children with every current child of the
 * source, in child order. It then redraws the panel so that the list shows them.
 */
package ru.raltezo.cartography.analytics;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SourceChange extends ActionCalculatedObject{

	@Override
	public void actionPerformed(Object message) {
		// Changes fired while the page is being initialized are ignored.
		if (initializing) {
			return;

		} else {
			UISetter panel = ((PanelContext) ((ViewerContext) getContext())
					.getParentContext()).getPanel();
			panel.updateMainObject();
			MovingDescription md=(MovingDescription) panel.getObject();
			List<AnalyticWithTreeInterface> ch = new ArrayList<AnalyticWithTreeInterface>();
			// A new list is built on each call, so children of a previously chosen source do not
			// remain.
			for(int i=0;i<md.getSource().getChildCount();i++){
				ch.add((AnalyticWithTreeInterface) md.getSource().getChild(i));
			}
			md.setChildren(ch);
			panel.updateUI();
			return;
		}
	}
}
