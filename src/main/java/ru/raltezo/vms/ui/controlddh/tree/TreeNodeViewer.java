/*
 * Sets up a JTree that draws a check box on each row and handles two kinds of input. A press on
 * the box area toggles the node through actionOnOff and repaints. A selection change goes through
 * actionOnSelect with the ControlDDH taken from the parent context. Subclasses override only isOn,
 * actionOnOff and actionOnSelect for their own node types, so the renderer, the hit test and the
 * re-entry guard are shared.
 */
package ru.raltezo.vms.ui.controlddh.tree;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import ru.raltezo.vms.ui.controlddh.ControlDDH;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Transport tree of the road maintenance monitor. Each node has a check box: pressing it turns the
 * node's transport on or off on the map. Selecting a node selects the shown transport on the map,
 * or fits the map to a group.
 */
public class TreeNodeViewer extends TreeViewer {

	public TreeNodeViewer(UIFactory<JComponent> factory) {
		super(factory);
		dndEnable(false);
		final JTree jt = (JTree) tree.getTreeComponent();
		// One check box is the stamp for every row; each render call resets all its properties, so
		// no row's look carries over to the next.
		final JCheckBox box = new JCheckBox();
		jt.setCellRenderer(new TreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree t, Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus) {
				box.setText(String.valueOf(value));
				box.setSelected(isOn(value));
				// Opaque only when selected, so the selection colour fills just the selected row.
				box.setOpaque(selected);
				box.setBackground(UIManager.getColor("Tree.selectionBackground"));
				box.setForeground(UIManager.getColor(selected ? "Tree.selectionForeground" : "Tree.textForeground"));
				return box;
			}
		});
		// Width of a check box without text, used as the clickable area. With a row starting at x
		// = 40 and a width of 20, presses below x = 60 toggle, and others only select.
		final int boxWidth = new JCheckBox().getPreferredSize().width;
		jt.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				TreePath p = jt.getPathForLocation(e.getX(), e.getY());
				if (p != null && e.getX() < jt.getPathBounds(p).x + boxWidth) {
					actionOnOff(p.getLastPathComponent());
					jt.repaint();
				}
			}
		});
		jt.addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				List<Object> l = getSelectedItems();
				// Null before the viewer has a context.
				ControlDDH t = getControl();
				// a selection made by the monitor itself (from the map) is not handled again
				if (l != null && l.size() > 0 && t != null && !t.select) {
					// The flag stays raised while the selection is handled, so selections the
					// monitor makes meanwhile are ignored; finally clears it even if handling
					// fails.
					t.select = true;
					try {
						// Only the first selected node is used.
						actionOnSelect(t, l.get(0));
					} finally {
						t.select = false;
					}
				}
			}
		});
	}

	protected ControlDDH getControl() {
		// No context yet means no control.
		if (getViewerContext() == null)
			return null;
		return (ControlDDH) getViewerContext().getParentContext().getObject();
	}

	protected boolean isOn(Object node) {
		// Anything other than a TransportTreeNode is drawn unchecked.
		return node instanceof TransportTreeNode && ((TransportTreeNode) node).isSelect();
	}

	protected void actionOnOff(Object node) {
		// Expects a TransportTreeNode; subclasses pass their own node types instead.
		getControl().onOff((TransportTreeNode) node);
	}

	protected void actionOnSelect(ControlDDH t, Object node) {
		TransportTreeNode n = (TransportTreeNode) node;
		// A transport that is switched on is selected and the map moves to it, and AllGroup fits
		// the map to all. Anything else, a group or a switched-off transport, goes to
		// positionOnselectGroup.
		if (n.getType() == TransportTreeNode.Transport && n.isSelect()) {
			t.setSelected(n.getTransportUI().getId(), n);
			t.positionOnselect();
		} else if (n.getType() == TransportTreeNode.AllGroup) {
			t.positionOnFullList();
		} else {
			t.positionOnselectGroup(n);
		}
	}
}
