/*
 * Carries out the move described by the MovingDescription form. The chosen children are detached
 * from their old parent and attached to the recipient, with new parent ids and tree paths. The
 * last moved node is then selected in the tree and the dialog closes. A move is refused when the
 * source and recipient are the same node, or when the recipient lies under the source.
 */
package ru.raltezo.cartography.analytics;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.TreeViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OkMoveNode extends PanelContext.OKButton {


	@Override
	public void actionPerformed(Object sender) {
		UISetter panel = ((PanelContext)getContext()).getPanel();
		// Runs before getObject so that the source, recipient and children list read next hold the
		// user's latest edits in the panel.
		panel.stopCellEditor();
		panel.updateMainObject();
		MovingDescription descr = (MovingDescription) panel.getObject();
		
		List<AnalyticWithTreeInterface> children = new ArrayList<AnalyticWithTreeInterface>();
		
		// without a selection all children of the source are moved
		children = panel.getPresentatorForName("children").getSelectedItems();
		if (children == null)
		  children = descr.getChildren();
		
		AnalyticWithTreeInterface source = descr.getSource();
		AnalyticWithTreeInterface recipient = descr.getRecipient();
		if (source.equals(recipient)){
			runErrorMessage("Выберите два различных узла");
			return;
		}	
		if (isParentOF(source, recipient)) {
			runErrorMessage("Невозможно перенести узлы от родителя к потомку");
			return;
		}	    
		
		AnalyticWithTreeInterface current;
		AnalyticWithTreeInterface last = null;
		// Each node is removed from its old parent before it joins the recipient, and its path is
		// rebuilt as the recipient's path plus its id and a dot; a non-null empty selection moves
		// nothing and leaves last null.
		for (int i = 0; i < children.size(); i++) {
			current = (AnalyticWithTreeInterface) children.get(i);
			current.remove();
			current.setStructureChangeListener(recipient.getStructureChangeListener());
			current.setParent(recipient);
			recipient.addChild(current);
			current.getAnalytic().setParentId(recipient.getAnalytic().getId());
			
			String path = recipient.getAnalytic().getTreePath();
			path += current.getAnalytic().getId() + ".";
			current.getAnalytic().setTreePath(path);
			NodesRemoveButton.updateDescendantPaths(current);
			last = current;
		}

		((TreeViewer<?>)((ViewerContext)((PanelContext)getContext()).getParentContext()).getPresentator().getViewer()).setSelection(last);
        close();
	}
	
	/**
	 * Walks up from the recipient, first comparing the recipient's parent id and then each further
	 * ancestor's id against the source's id.
	 */
	private boolean isParentOF(AnalyticWithTreeInterface source, AnalyticWithTreeInterface recipient) {
		Long currentId = recipient.getAnalytic().getParentId();
		Long parentId = source.getAnalytic().getId();
		
		AnalyticWithTreeInterface parent = (AnalyticWithTreeInterface) recipient.getParent();
		
		while (currentId != null) {
			if (currentId.equals(parentId)) return true;
			parent = (AnalyticWithTreeInterface) parent.getParent();
			if (parent == null) break;
			currentId = parent.getAnalytic().getId();
		}
		return false;
	}
	private void runErrorMessage(String message) {

		ErrorMessage msg = new ErrorMessage(message);
		InitializedVariable.getFactory(((PanelContext)getContext()).getKeyPage())
			.runMessageEx(msg, new BeanViewerAction[] { new MessageOKButton() });
	}
	
	public String getName(){
		return "Перенести";
	}
}
