/*
 * Removes the selected tree nodes after a confirmation dialog while keeping their subtrees: each
 * removed node's children are reattached to its parent, with new parent ids and tree paths.
 * actionPerformed only shows the warning. The anonymous OK button does the work once the user
 * confirms, and it re-reads the selection at that moment. moveNode and the static
 * updateDescendantPaths do the reattaching, and OkMoveNode reuses updateDescendantPaths for the
 * same path rewrite.
 */
package ru.raltezo.cartography.analytics;

import java.util.List;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.TreeViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class NodesRemoveButton extends RemoverButtonInAsyncList {

	static AnalyticTreeEditor editor;

	@Override
	public void actionPerformed(Object sender) {

		final ViewerContext context = getContext();
		context.setActionID(null);
		final UIFactory<?> factory = context.getPresentator().getViewer().getFactory();

		editor = (AnalyticTreeEditor) getContext().getParentContext().getObject();

		String text = "Вы действительно хотите удалить выделенные элементы?";
		WarningMessage warMsg = new WarningMessage(text);

		// Built inline so that its actions can reach the factory and context captured from
		// actionPerformed; its runErrorMessage uses that factory to show errors.
		MessageOKButton OkNodesRemoveButton = new MessageOKButton() {

			protected void runErrorMessage(String message) {

				ErrorMessage errMsg = new ErrorMessage(message);
				factory.runMessageEx(errMsg, new BeanViewerAction[] { new MessageOKButton() });
			}

			@Override
			public void actionPerformed(Object sender) {
				BigContentViewer<?> bg = null;

				if (NodesRemoveButton.this.getContext().getPresentator().getViewer() instanceof BigContentViewer) {
					bg = (BigContentViewer<?>) NodesRemoveButton.this.getContext().getPresentator().getViewer();
				}

				List<Object> list = context.getPresentator().getSelectedItems();
				Object object = context.getPresentator().getSelectedItems().get(0);

				if (((AnalyticWithTreeInterface) object).getAnalytic().getParentId() == null) {
					runErrorMessage("Невозможно удалить корневой элемент");
					return;
				}

				// Compares each pair of neighbouring parent ids, which covers the whole list
				// because equals is transitive; for example, parent ids 5, 5, 7 pass the first
				// pair, fail at the second, and the removal stops with an error.
				boolean commonParent = true;
				if (list.size() > 1) {
					for (int i = 1; i < list.size(); i++) {

						Long lastId = ((AnalyticWithTreeInterface) list.get(i - 1)).getAnalytic().getParentId();
						Long currId = ((AnalyticWithTreeInterface) list.get(i)).getAnalytic().getParentId();

						if (!lastId.equals(currId)) {
							commonParent = false;
							break;
						}
					}
					if (!commonParent) {
						String mess = "Набор удаляемых узлов задан некорректно. " + "\n"
								+ "Одновременно удалять можно лишь те узлы,которые имеют общего предка";
						runErrorMessage(mess);
						return;
					}
				}

				for (int i = 0; i < list.size(); i++) {

					AnalyticWithTreeInterface item = (AnalyticWithTreeInterface) list.get(i);

					AnalyticWithTreeInterface parent = (AnalyticWithTreeInterface) item.getParent();
					AnalyticWithTreeInterface child = null;

					// hand the removed node's children over to its parent
					for (int j = 0; j < item.getChildCount(); j++) {
						child = (AnalyticWithTreeInterface) item.getChild(j);
						moveNode(child, parent);
						// object keeps the last child moved, so the final selection lands on it;
						// if no selected node had children, it stays the first selected item.
						object = child;
					}
					item.remove();

					((TreeViewer<?>) NodesRemoveButton.this.getContext().getPresentator().getViewer()).setSelection(item);

					// bg stays null when the viewer is not a BigContentViewer, and the call is then
					// skipped.
					if (bg != null) {
						bg.loadRemover();
					}
				}
				
				((TreeViewer<?>) NodesRemoveButton.this.getContext().getPresentator().getViewer()).setSelection(object);
			}
		};

		factory.runMessageEx(warMsg, new BeanViewerAction[] { OkNodesRemoveButton, new MessageCancelButton() });
	}

	/**
	 * Attaches child under parent: child takes the parent's structure-change listener, joins its
	 * children and takes the parent's id as its parent id. Its tree path becomes the parent's path
	 * plus its own id and a dot, so parent path 1.4. and id 9 give 1.4.9. Its descendants are then
	 * recomputed from that new path.
	 */
	protected void moveNode(AnalyticWithTreeInterface child, AnalyticWithTreeInterface parent) {

		child.setStructureChangeListener(parent.getStructureChangeListener());
		child.setParent(parent);
		
		parent.addChild(child);
		child.getAnalytic().setParentId(parent.getAnalytic().getId());

		String path = parent.getAnalytic().getTreePath();
		path += child.getAnalytic().getId() + ".";
		child.getAnalytic().setTreePath(path);
		updateDescendantPaths(child);
	}

	/**
	 * Sets each descendant's tree path to its parent's path plus its own id and a dot, working
	 * top-down and recursively so each level reads an already updated parent path; for example,
	 * node 1.4.9. with child 12 gives 1.4.9.12.
	 */
	static void updateDescendantPaths(AnalyticWithTreeInterface node) {
		for (int j = 0; j < node.getChildCount(); j++) {
			AnalyticWithTreeInterface sub = (AnalyticWithTreeInterface) node.getChild(j);
			sub.getAnalytic().setTreePath(node.getAnalytic().getTreePath() + sub.getAnalytic().getId() + ".");
			updateDescendantPaths(sub);
		}
	}

	@Override
	public String getHint() {
		return "Удаление узлов с переключением";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btNodesRemove;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;

	}
}
