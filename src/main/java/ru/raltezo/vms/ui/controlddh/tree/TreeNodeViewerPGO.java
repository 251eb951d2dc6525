/*
 * Reuses the check-box tree of TreeNodeViewer, but reads and toggles GeoObjectGroupNode state on
 * the control.
 */
package ru.raltezo.vms.ui.controlddh.tree;

import javax.swing.JComponent;

import ru.raltezo.vms.ui.controlddh.ControlDDH;
import ru.branerix.beanviewer.core.UIFactory;

/**
 * Tree of geo object groups of the road maintenance monitor: the check box shows or hides a
 * group's objects, and selecting a group fits the map to its shown objects.
 */
public class TreeNodeViewerPGO extends TreeNodeViewer {

	public TreeNodeViewerPGO(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	protected boolean isOn(Object node) {
		// Other node types are drawn unchecked.
		return node instanceof GeoObjectGroupNode && ((GeoObjectGroupNode) node).isSelect();
	}

	@Override
	protected void actionOnOff(Object node) {
		getControl().onOff((GeoObjectGroupNode) node);
	}

	@Override
	protected void actionOnSelect(ControlDDH t, Object node) {
		GeoObjectGroupNode n = (GeoObjectGroupNode) node;
		// The AllGroup node fits the map to all groups; any other node is handled as a single
		// group.
		if (n.getType() == GeoObjectGroupNode.AllGroup) {
			t.positionOnFullListPGO();
		} else {
			t.positionOnselectGroupPGO(n);
		}
	}
}
