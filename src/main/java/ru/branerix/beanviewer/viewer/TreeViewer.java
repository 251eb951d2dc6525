/*
 * Presents a value as a tree by delegating every viewer operation to the Tree obtained from the
 * UIFactory. The root value is the viewer's value, and the tree selection supplies the current and
 * selected items, removals and additions. updateValue dispatches on an action ID and then runs the
 * change actions. The tree's component serves both as the content component and as the target for
 * hot keys.
 */
package ru.branerix.beanviewer.viewer;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.tree.Tree;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

public class TreeViewer<T> extends BigContentViewer<T> implements
		ManagerListener, SwingItem {

	/**
	 * A null action ID replaces the whole root, ADD wraps the object in a one-element list for
	 * add, and EDIT refreshes the selected node; any other ID only triggers the change actions
	 * below.
	 */
	public void updateValue(Object object, ActionID actionID) {
		if (actionID == null) {
			setBValue(object);
		} else if (actionID.equals(ActionID.ADD)) {
			List<Object> objects = new ArrayList<Object>(1);
			objects.add(object);
			add(objects);
		} else if (actionID.equals(ActionID.EDIT)) {
			change(object);
		}
		changeActionAllPerformed(null);
	}

	/**
	 * Instance initializers run after super(factory) returns, so getFactory() is already usable
	 * here.
	 */
	protected Tree<T> tree = getFactory().getTree();
	
	public void setValueAndSelect(Object value) {
		tree.setValueAndSelect(value);
	}

	public TreeViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	@Override
	public Object getBValue() {
		return tree.getRootValue();
	}
	
	@Override
	public List<Object> getSelectedItems() {
		return tree.getSelection();
	}

	@Override
	public void setBValue(Object object) {
		tree.updateRoot(object);
		changeActionAllPerformed(null);
	}

	@Override
	public void add(List<?> obj) {
		tree.addToSelection(obj);
	}

	public void setSelection(Object value) {
		tree.setSelection(value);
	}

	public void change(Object obj) {
		tree.updateUIForSelectedObject();
	}

	@Override
	public Object getCurrent() {
		return tree.getSelected();
	}

	@Override
	public List<Object> remove() {
		return tree.removeSelected();
	}

	@Override
	public Class getTableCellViewerClass() {
		return DefaultTableCellViewer.class;
	}

	@Override
	public T createContentComponent() {
		return tree.getTreeComponent();
	}


	@Override
	public void setChangeValueAction(BeanViewerAction changeAction) {
		tree.setChangeValueAction(changeAction);
	}

	@Override
	public int[] getSelectedRows() {
		return null;
	}

	@Override
	public void addActionOnSelectionListener(BeanViewerAction<AbstractContext<?>> bva) {
		tree.addActionOnSelectionListener(bva);  
	}

	@Override
	public void addHotKey(BeanViewerAction<ViewerContext> bva) {
		getFactory().addHotKey(tree.getTreeComponent(), bva);
	}
}
