/*
 * Carries out a move described by a MovingDescription. The children selected in its "children"
 * list, or all of its listed children if none are selected, are taken from the source and attached
 * under the recipient. For each child, the code rewires the parent link, the change listener, the
 * parent id and the tree path, then rebuilds the paths of its descendants. After the move it
 * selects the source in the tree and closes. A move onto the same node, or from a node to one of
 * its own descendants, is refused with an error, and the dialog stays open.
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

public class OkWithMoving extends PanelContext.OKButton {

	@Override
	public void actionPerformed(Object message) {

		UISetter panel = getContext().getPanel();
		panel.stopCellEditor();
		panel.updateMainObject();
		MovingDescription descr = (MovingDescription) panel.getObject();
		List<AnalyticWithTreeInterface> ch = new ArrayList<AnalyticWithTreeInterface>();
		// The empty list created above is replaced at once; a null selection falls back to the
		// description's own children list.
		ch = panel.getPresentatorForName("children").getSelectedItems();
		if (ch == null) {
			ch = descr.getChildren();
		}
		AnalyticWithTreeInterface source = descr.getSource();
		AnalyticWithTreeInterface recipient = descr.getRecipient();

		// Both checks run before any child is touched, so a refused move leaves the tree
		// unchanged.
		if (source.equals(recipient)) {
			runErrorMessage("Выберите два различных узла");
			return;
		} else if (isParentOF(source, recipient)) {
			runErrorMessage("Невозможно перенести узлы от родителя к потомку");
			return;
		} else {

			AnalyticWithTreeInterface currentChild;
			for (int i = 0; i < ch.size(); i++) {
				currentChild = ch.get(i);
				// The child is detached from its old parent before it is attached to the
				// recipient, so it never sits under two parents.
				currentChild.remove();
				currentChild.setStructureChangeListener(recipient
						.getStructureChangeListener());
				// Both directions of the link are set: the child points to the recipient, and the
				// recipient lists the child.
				currentChild.setParent(recipient);
				recipient.addChild(currentChild);
				// The stored parent id is updated as well as the in-memory tree, so the analytic
				// record matches its new position.
				currentChild.getAnalytic().setParentId(
						recipient.getAnalytic().getId());
				String path = recipient.getAnalytic().getTreePath();
				// The path is the recipient's path plus this id and a dot. For example, a
				// recipient path of "1.5." and child id 9 give "1.5.9.". Deeper descendants
				// get their paths rebuilt below it in the same way.
				path = path + currentChild.getAnalytic().getId() + ".";
				currentChild.getAnalytic().setTreePath(path);
				// The descendant rebuild uses the child's new path, so it must run after
				// setTreePath.
				NodesRemoveButton.updateDescendantPaths(currentChild);
			}

			((TreeViewer) getContext()
					.getParentContext().getPresentator().getViewer())
					.setSelection(source);
			close();
		}
	}

	/**
	 * Walks upward from the recipient, comparing first its stored parent id and then the ids of
	 * its ancestor nodes with the source id. Example: source id 3, recipient whose parent node has
	 * id 7 and grandparent id 3; 7 fails, then 3 matches and the method returns true. It returns
	 * false when the recipient has no parent id or the top of the tree is reached.
	 */
	private boolean isParentOF(AnalyticWithTreeInterface source,
			AnalyticWithTreeInterface recipient) {
		Long currentId = recipient.getAnalytic().getParentId();
		Long parentId = source.getAnalytic().getId();
		AnalyticWithTreeInterface parent = (AnalyticWithTreeInterface) recipient
				.getParent();

		while (currentId != null) {
			if (currentId.equals(parentId)) {
				return true;
			}
			parent = (AnalyticWithTreeInterface) parent.getParent();
			if (parent == null)
				break;
			currentId = parent.getAnalytic().getId();
		}

		return false;
	}

	/**
	 * Shows a single-button error dialog through the key page's factory; each caller returns right
	 * after, which keeps the dialog open.
	 */
	private void runErrorMessage(String message) {
		ErrorMessage msg = new ErrorMessage(message);
		InitializedVariable
				.getFactory(getContext().getKeyPage())
				.runMessageEx(msg,
						new BeanViewerAction[] { new MessageOKButton() });
	}

	@Override
	public String getName() {
		return "Перенести";
	}

}
