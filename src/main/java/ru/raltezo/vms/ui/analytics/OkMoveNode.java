package ru.raltezo.vms.ui.analytics;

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

/**
 * Класс реализует кнопку на переходе из панели выбора узла
 * в дерево аналитики.
 * Данная кнока осходит детэй все дочерние аналитики из одного узла дерева
 * и присоединяет их к другому заданному узлу( не обязательно корневому )
 * 
 * @see OkSelectNode
 */

public class OkMoveNode extends PanelContext.OKButton {

	
	@Override
	public void actionPerformed(Object message) {
		
		UISetter panel = ( ( PanelContext )getContext()).getPanel();
		// Stops cell editing and writes the panel into the object before the description is read,
		// or a value still being typed would be lost.
		panel.stopCellEditor();
		panel.updateMainObject(); //defaultListModel еще не принятое значение!
		MovingDescription descr = ( MovingDescription )panel.getObject();
		List<AnalyticWithTreeInterface> children = new ArrayList<AnalyticWithTreeInterface>();
		
		// The checked children take priority; if none are selected, every child listed in the
		// description is moved.
		children = panel.getPresentatorForName( "children" ).getSelectedItems();
		if ( children == null ) 
			children = descr.getChildren();
		AnalyticWithTreeInterface source = descr.getSource();
		AnalyticWithTreeInterface recipient = descr.getRecipient();
		//проверяем на ошибки приемник и источник
		if ( source.equals( recipient ) ) { 
			runErrorMessage( "Выберите два различных узла" );
			return;
		}
		// A move from an ancestor into its own descendant would create a cycle in the tree, so it
		// is refused.
		if ( isParentOF( source, recipient ) ) {
			runErrorMessage( "Невозможно перенести узлы от родителя к потомку" );
			return;
		}
		
		AnalyticWithTreeInterface obj = null;
		for ( int i = 0; i < children.size(); i++ ){
			AnalyticWithTreeInterface currentChild = children.get( i );
			// Detaches the child from the source first, so it is not listed under two parents.
			currentChild.remove();
			
			currentChild.setStructureChangeListener( recipient.getStructureChangeListener() );
			
			currentChild.setParent( recipient );
			recipient.addChild( currentChild );
			
			currentChild.getAnalytic().setParentId( recipient.getAnalytic().getId() );
			
			// The path is rebuilt for the moved node, then for each of its descendants under it.
			String path = recipient.getAnalytic().getTreePath();
			path += currentChild.getAnalytic().getId() + ".";
			currentChild.getAnalytic().setTreePath( path );
			NodesRemoveButton.updateDescendantPaths( currentChild );
			
			obj = currentChild;
		}
		( (TreeViewer)( ( ViewerContext ) 
				( ( PanelContext )getContext() ).getParentContext() ).
				getPresentator().getViewer() ).setSelection( obj );
		// The last moved child is selected, then the dialog closes; with an empty list the
		// selection is set to null.
		close();
	}
	
	/**
	 * проверка на то, является ли Source предком Recipient
	 * 
	 * @return true - является
	 */
	private boolean isParentOF( AnalyticWithTreeInterface source,
			AnalyticWithTreeInterface recipient ) {
		// Walks up from the recipient's parent, comparing each ancestor's id with the source's id,
		// and stops at the root.
		Long currentId = recipient.getAnalytic().getParentId();
		Long parentId = source.getAnalytic().getId();
		AnalyticWithTreeInterface parent =
			(AnalyticWithTreeInterface)recipient.getParent();
		while ( currentId != null ) {
			if ( currentId.equals( parentId ) ) return true;
			parent = (AnalyticWithTreeInterface)parent.getParent();
			if ( parent == null ) break; //выходим из цикла по достижении корня
			currentId = parent.getAnalytic().getId();
		}
		return false;
	}
	
	/**
	 * кидаем сообщение об ошибке
	 */
	private void runErrorMessage( String message ) {
		ErrorMessage msg = new ErrorMessage( message );
		InitializedVariable.factory.runMessageEx( msg, new BeanViewerAction[]{
				new MessageOKButton()
		} );
	}
	
	public  String getName() {
		return "Перенести";
	};
}
