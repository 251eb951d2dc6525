/*
 * Opens the node-transfer page for the analytic tree. It climbs from the first selected item to
 * the root of its tree. It wraps that root in an AnalyticTreeEditor and asks the viewer's UI
 * factory to open it as a "moveView" page. The factory is stored in a field during
 * actionPerformed, and runErrorMessage reuses it.
 */
package ru.raltezo.vms.ui.analytics;

import java.util.List;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Кнопка для перенесения узлов 
 */

public class NodesMovingButton extends BeanViewerAction<ViewerContext>{

	/**
	 * Set only by actionPerformed, so runErrorMessage needs actionPerformed to have run first.
	 */
	private UIFactory<?> factory;
	
	

	
	@Override
	/**
	 * Логика перехода на страницу переноса
	 */
	public void actionPerformed( Object obj ) {
		
		
		ViewerContext context = getContext();
		context.setActionID( null );
		factory = context.getPresentator().getViewer().getFactory();
		//находим текущее выделение
		List<Object> list = context.getPresentator().getSelectedItems();
		//находим корень дерева
		AnalyticWithTreeInterface tree = ( AnalyticWithTreeInterface )list.get(0);
		// Follows parent links until one is null; a node two levels deep takes two steps to reach
		// the root.
		while ( tree.getParent() != null ) 
			tree = ( AnalyticWithTreeInterface )tree.getParent();
		//создаём и отображаем выбранную страницу с созданныс вспомогательным объектом
		AnalyticTreeEditor editor = new AnalyticTreeEditor();
		// The editor gets the whole tree, not just the selected node.
		editor.setTree( tree );
		( ( UIFactory )factory ).newPage( AnalyticTreeEditor.class, AnalyticTreeEditor.class, editor, context, "moveView");
	}
	

	
	protected void runErrorMessage( String message ) {
		ErrorMessage errMsg = new ErrorMessage( message );
		// Uses the factory cached by actionPerformed and offers a single OK button.
		factory.runMessageEx( errMsg, new BeanViewerAction[] { new MessageOKButton( ) } );			
	}
	

	
	@Override
	public boolean isNotEnableWithEmptySelection()
	{
		return true;
	}
	
	@Override
	public String getHint() {
		return "Перенос узлов между родителями";
	}
	
	@Override
	public String getIcon(){
		return ResourceStrings.btNodesTransfer;
	}
	
}
