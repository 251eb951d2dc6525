/*
 * Resets the list of nodes to move whenever the source node of a MovingDescription is changed on
 * its panel.
 */
package ru.raltezo.vms.ui.analytics;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * When the source node of a move changes, its direct children become the nodes to move.
 */
public class SourceChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// Skipped while the panel is being filled, so setting the initial value does not overwrite
		// the children.
		if (initializing)
			return;
		UISetter panel = getContext().getParentContext().getPanel();
		// Pushes the panel's edits into the object first, so getSource returns the newly chosen
		// node.
		panel.updateMainObject();
		MovingDescription md = (MovingDescription) panel.getObject();
		List<AnalyticWithTreeInterface> ch = new ArrayList<AnalyticWithTreeInterface>();
		// Only direct children are taken; a leaf source gives an empty list.
		for (int i = 0; i < md.getSource().getChildCount(); i++) {
			ch.add((AnalyticWithTreeInterface) md.getSource().getChild(i));
		}
		md.setChildren(ch);
		panel.updateUI();
	}
}
