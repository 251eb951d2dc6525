/*
 * Reuses the check-box tree of TreeNodeViewer for RoadTreeNode, toggling roads on the control.
 */
package ru.raltezo.vms.ui.controlddh.tree;

import javax.swing.JComponent;

import ru.raltezo.vms.ui.controlddh.ControlDDH;
import ru.branerix.beanviewer.core.UIFactory;

/**
 * Road tree of the road maintenance monitor: the check box shows or hides the roads' areas, and
 * selecting a road centres the map on it.
 */
public class TreeNodeViewerRoad extends TreeNodeViewer {

	public TreeNodeViewerRoad(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	protected boolean isOn(Object node) {
		// Other node types are drawn unchecked.
		return node instanceof RoadTreeNode && ((RoadTreeNode) node).isSelect();
	}

	@Override
	protected void actionOnOff(Object node) {
		getControl().onOff((RoadTreeNode) node);
	}

	@Override
	protected void actionOnSelect(ControlDDH t, Object node) {
		RoadTreeNode n = (RoadTreeNode) node;
		// A road node selects that road by id, AllGroup fits the map to all roads, and any other
		// node is treated as a group of roads. Unlike a transport, a road is selected whether or
		// not it is switched on.
		if (n.getType() == RoadTreeNode.Road) {
			t.setSelectedRoad(n.getRoadWAUI().getId(), n);
		} else if (n.getType() == RoadTreeNode.AllGroup) {
			t.positionOnFullListRoad();
		} else {
			t.positionOnselectGroupRoad(n);
		}
	}
}
