/*
 * Implements the generic Tree contract over a JTree whose nodes are TreeNode objects wrapped in a
 * SwingModel. Setting a root, or selecting through setValueAndSelect, replaces the whole model
 * with a new SwingModel; the other calls keep the model and work on the JTree selection. Adding
 * and removing go through TreeNode.addChild and TreeNode.remove, which update persistence and fire
 * structure events. Selection listeners forward changes to viewer actions, and drag and drop is
 * switched through a transfer handler built from SwingTreeDNDAdaptor.
 */
package ru.branerix.beanviewer.swing.viewers.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.tree.Tree;
import ru.branerix.beanviewer.swing.dnd.UIGeneratorTransferHandler;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;

public class SwingTreeForModel implements Tree<JComponent> {
	JTree tree =new JTree();
	
	private FieldViewer<?> fw;
	public SwingTreeForModel(FieldViewer<?> fw) {
		this.fw = fw;
	}
	
	public void setRootVisible(boolean rootVisible) {
		tree.setRootVisible(rootVisible);
	}	
	
	public void dndEnable(boolean enabled) {
		if(enabled) {
			tree.setTransferHandler(new UIGeneratorTransferHandler(new SwingTreeDNDAdaptor(fw)));
			tree.setDragEnabled(true);
		} else {
			tree.setTransferHandler(null);
			tree.setDragEnabled(false);
		}
		
	}
	
	@Override
	public void addToSelection(List<?> obj) {
		// New children go under the selected node, or under the root if nothing is selected; with
		// no root, the first object becomes the root and the rest are not added.
		TreePath parentPath = tree.getSelectionPath();
		TreeNode parent;
		if(parentPath == null) {
			parent = (TreeNode) tree.getModel().getRoot();
		} else {
			parent = (TreeNode) parentPath.getLastPathComponent();
		}
		if(parent == null) {
			updateRoot(obj.get(0));
		} else {
			for(Object object : obj) parent.addChild((TreeNode) object);	
		}
	}

	@Override
	public Object getRootValue() {
		return tree.getModel().getRoot();
	}

	@Override
	public Object getSelected() {
		if(tree.getSelectionPath()==null) return null;
		return tree.getSelectionPath().getLastPathComponent();
	}

	@Override
	public List<Object> getSelection() {
		// Returns null, not an empty list, when nothing is selected.
		if(tree.getSelectionPath()==null) return null;
		List<Object> ret = new ArrayList<Object>();
		for(TreePath tp : tree.getSelectionPaths()) {
			ret.add(tp.getLastPathComponent());
		}
		return ret;
	}

	@Override
	public JComponent getTreeComponent() {
		return tree;
	}

	@Override
	public List<Object> removeSelected() {
		// Each selected node is removed from persistence and from its parent; the removed nodes
		// are returned, or null when nothing was selected.
		TreePath[] paths = tree.getSelectionPaths();		
		if(paths!=null && paths.length>0) {
			List<Object> removed=new ArrayList<Object>(paths.length);
			for(TreePath path : paths) {
				TreeNode obj = (TreeNode)path.getLastPathComponent();
				removed.add(obj);
				obj.remove();
			}
			return removed;
		}
		return null;
	}

	@Override
	public void setChangeValueAction(final BeanViewerAction changeAction) {
		tree.addTreeSelectionListener(new TreeSelectionListener() {			
			@Override
			public void valueChanged(final TreeSelectionEvent e) {
				changeAction.actionPerformed(e);
			}
		});		
	}

	@Override
	public void setValueAndSelect(Object value) {
		// Walks up the parent chain, inserting each node at the front: for C under B under A this
		// builds [A, B, C] and leaves root at A, which becomes the new model root.
		TreeNode parent, root =(TreeNode)value;		
		List<TreeNode> path=new ArrayList<TreeNode>();
		while(root!=null) {
			path.add(0, root);
			parent = root.parent;
			if(parent==null) break;
			root=parent;
		}
		updateRoot(root);
		tree.setSelectionPath(new TreePath(path.toArray()));
		tree.revalidate();
	}

	@Override
	public void setSelection(Object value) {
		if(value!=null) {
			TreeNode parent, root =(TreeNode)value;		
			List<TreeNode> path=new ArrayList<TreeNode>();
			while(root!=null) {
				path.add(0, root);
				parent = root.parent;
				if(parent==null) break;
				root=parent;
			}
			
			// Keeps the current model and only selects and scrolls to the path built from the
			// value's ancestors.
			TreePath p = new TreePath(path.toArray());
			tree.setSelectionPath(p);
			tree.revalidate();
			tree.scrollPathToVisible(p);
		} else {
			tree.clearSelection();
		}
	}

	@Override
	public void updateRoot(Object value) {
		SwingModel model=new SwingModel((TreeNode)value);
		tree.setModel(model);
	}

	@Override
	public void updateUIForSelectedObject() {
	}

	@Override
	public void addActionOnSelectionListener(final BeanViewerAction<AbstractContext<?>> bva) {
		tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				// Passes null rather than the event, unlike setChangeValueAction, which passes the
				// TreeSelectionEvent.
				bva.actionPerformed(null);
			}
		});
	}
}
