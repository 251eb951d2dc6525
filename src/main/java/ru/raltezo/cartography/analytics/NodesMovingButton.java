/*
 * Opens the tree editor over the whole tree that contains the first selected node, in the view
 * keyed moveView, as the starting point for moving nodes between parents. actionPerformed follows
 * getParent links up to the root before it builds the AnalyticTreeEditor. The factory field is set
 * only in actionPerformed, so runErrorMessage depends on actionPerformed having run first.
 */
package ru.raltezo.cartography.analytics;

import java.util.List;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class NodesMovingButton extends BeanViewerAction<ViewerContext>{
	private UIFactory<?> factory;
	@Override
	public void actionPerformed(Object sender) {
		ViewerContext context = getContext();
		context.setActionID(null);
		factory = context.getPresentator().getViewer().getFactory();
	
		List<Object> list = context.getPresentator().getSelectedItems();
		
		// climb to the root of the selected node's tree
		AnalyticWithTreeInterface  tree = (AnalyticWithTreeInterface) list.get(0);
		while (tree.getParent()!=null)
			tree = (AnalyticWithTreeInterface) tree.getParent();
		
		
		AnalyticTreeEditor ate = new AnalyticTreeEditor(getContext().getKeyPage());
		ate.setTree(tree);
		
		
		((UIFactory) factory).newPage(AnalyticTreeEditor.class, AnalyticTreeEditor.class,
				ate, context,"moveView");
		
	}
	
	/**
	 * Shows the message in an error dialog with a single OK button, using the factory stored by
	 * actionPerformed.
	 */
	protected void runErrorMessage(String message) {

		ErrorMessage errMsg = new ErrorMessage(message);
		factory.runMessageEx(errMsg, new BeanViewerAction[] { new MessageOKButton() });
	}
	
	public boolean isNotEnableWithEmptySelection() {
		return true;

	}
	
	@Override
	public String getHint() {
		return "Перенос узлов между родителями";
	}
	
	@Override
	public String getIcon() {

		return ResourceStrings.btNodesTransfer;
	}
}
