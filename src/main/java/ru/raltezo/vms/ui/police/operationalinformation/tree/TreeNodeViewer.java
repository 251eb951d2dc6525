/*
 * Drives a JTree whose cells are check boxes showing TransportTreeNode.isSelect. A press on the
 * box part of a row selects the row and calls actionOnOff, which passes the node to the parent
 * OperationalInformation. Every selection change calls actionOnSelect2, which enables the node
 * actions and moves the map. Both methods read the parent context's object, so they need a viewer
 * context.
 */
package ru.raltezo.vms.ui.police.operationalinformation.tree;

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

import ru.raltezo.vms.ui.police.operationalinformation.OperationalInformation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Tree of subdivisions and their warrants. The check box of a node shows or hides its warrants on
 * the map and in the list; selecting a warrant selects it on the map, selecting a subdivision fits
 * the map to its warrants.
 */
public class TreeNodeViewer extends TreeViewer {

	public TreeNodeViewer(UIFactory<JComponent> factory) {
		super(factory);
		final JTree jt = (JTree) tree.getTreeComponent();
		// One shared check box renders every cell, so each call must reset the text, the tick and
		// the colours left over from the previous row.
		final JCheckBox box = new JCheckBox();
		jt.setCellRenderer(new TreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree t, Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus) {
				box.setText(String.valueOf(value));
				box.setSelected(value instanceof TransportTreeNode && ((TransportTreeNode) value).isSelect());
				box.setOpaque(selected);
				box.setBackground(UIManager.getColor("Tree.selectionBackground"));
				box.setForeground(UIManager.getColor(selected ? "Tree.selectionForeground" : "Tree.textForeground"));
				return box;
			}
		});
		// This is the width of an empty check box. A press left of the row's x plus this width
		// toggles the node; a press on the text only selects it.
		final int boxWidth = new JCheckBox().getPreferredSize().width;
		jt.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				TreePath p = jt.getPathForLocation(e.getX(), e.getY());
				if (p != null && e.getX() < jt.getPathBounds(p).x + boxWidth) {
					// Selecting first makes the pressed node the one getSelectedItems returns.
					// This also fires the selection listener, so actionOnSelect2 runs before the
					// toggle.
					jt.setSelectionPath(p);
					actionOnOff();
				}
			}
		});
		jt.addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				// Skipped while no viewer context is set, since actionOnSelect2 reads the parent
				// context.
				if (getViewerContext() != null) {
					actionOnSelect2();
				}
			}
		});
	}

	/**
	 * Turns the selected node (and all below it) on or off.
	 */
	public void actionOnOff() {
		List<Object> l = getSelectedItems();
		if (l != null && l.size() > 0) {
			OperationalInformation t = (OperationalInformation) getViewerContext().getParentContext().getObject();
			t.onOff((TransportTreeNode) l.get(0));
			tree.getTreeComponent().repaint();
		}
	}

	/**
	 * Enables the node actions that fit the selected node (a call needs a warrant, opening a card
	 * needs a subdivision or a warrant) and positions the map.
	 */
	protected void actionOnSelect2() {
		List<Object> l = getSelectedItems();
		TransportTreeNode n = l != null && l.size() > 0 ? (TransportTreeNode) l.get(0) : null;
		// Call buttons need a Transport node and editor buttons need any node except AllGroup;
		// other actions are eligible for any node. Every action also needs isRightForEnable, so an
		// editor button without that right stays disabled even on a Transport node.
		for (BeanViewerAction<ViewerContext> bva : getActions()) {
			boolean v = true;
			if (bva instanceof OperationalInformation.CallButtonNode) {
				v = n != null && n.getType() == TransportTreeNode.Transport;
			} else if (bva instanceof OperationalInformation.EditorButtonNode) {
				v = n != null && n.getType() != TransportTreeNode.AllGroup;
			}
			getFactory().setComponentEditable(getActionsMap().get(bva), v && bva.isRightForEnable());
			bva.setEnable(v && bva.isRightForEnable());
		}
		OperationalInformation t = (OperationalInformation) getViewerContext().getParentContext().getObject();
		// t.select stays raised while the map is updated, so a nested call made meanwhile only
		// updates the actions. The finally block clears it even if positioning throws.
		if (n != null && !t.select) {
			t.select = true;
			try {
				// A Transport node goes to setSelected only while it is ticked and has a warrant.
				// An unticked or warrant-less Transport node falls through to
				// positionOnselectGroup.
				if (n.getType() == TransportTreeNode.Transport && n.isSelect() && n.getWarrantUI() != null) {
					t.setSelected(n.getWarrantUI().getObject().getId(), n);
					t.positionOnselect();
				} else if (n.getType() == TransportTreeNode.AllGroup) {
					t.positionOnFullList();
				} else {
					t.positionOnselectGroup(n);
				}
			} finally {
				t.select = false;
			}
		}
	}
}
