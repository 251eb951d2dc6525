package ru.raltezo.vms.ui.analytics;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.vms.core.ResourceStrings;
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

/**
 * Кнопка для пребычного удаления узла с дочерей на прямого предка
 */

public class NodesRemoveButton extends RemoverButtonInAsyncList {

	@Override
	public void actionPerformed( Object obj ) {
		
		// The viewer context is taken when the button is pressed; the anonymous OK button below
		// reads the same context later.
		ViewerContext context = getContext();
		context.setActionID( null );
		final UIFactory<?> factory = context.getPresentator().getViewer().getFactory();
		
		// The parent panel's object is the tree editor; it is kept in a static field, so every
		// instance of this button shares the last one.
		editor =(AnalyticTreeEditor) getContext().getParentContext().getObject();
		
		String warning = "Вы действительно хотите удалить выделенные элементы?";
		WarningMessage warMsg = new WarningMessage( warning );
		
		//переопределяем логику объекта действия из всплывающего окна
		MessageOKButton OkNodesRemoveButton = new MessageOKButton() {
			
			
			protected void runErrorMessage( String message ) {
				ErrorMessage errMsg = new ErrorMessage( message );
				factory.runMessageEx( errMsg, new BeanViewerAction[] { new MessageOKButton( ) } );			
			}
			
			
			@Override
			/**
			 * Удаление узлов с "переклюением"
			 */
			public void actionPerformed( Object obj ) {
				//находим форму со всеми экземплярами объектов в текущем дереве
				BigContentViewer<?> bg = null;
				if ( NodesRemoveButton.this.getContext().getPresentator().getViewer() 
						instanceof BigContentViewer )
					bg =( BigContentViewer<?> )NodesRemoveButton.this.getContext().getPresentator().getViewer();
				//находим текущее выделение на дереве и первый узел в нем
				List<Object> list = context.getPresentator().getSelectedItems();
				// Only the first selected node is checked for being the root; later nodes are
				// checked only by the common-parent rule.
				Object object = context.getPresentator().getSelectedItems().get(0);
				//корневой узел удалять запреещено с самого начала
				if ( ( (AnalyticWithTreeInterface) object ).getAnalytic().getParentId() == null ) {
					runErrorMessage("Невозможно удалить корневой элемент");
					return;
				}
				boolean commonParent = true;
				// Consecutive parent ids are compared, so one pass proves that all selected nodes
				// share a parent. A null parent id on a node after the first fails in equals.
				if ( list.size() > 1 ) {//если было выделено несколько объектов то проверяем их на общего предка
					for ( int i = 1; i < list.size(); i++) {
						Long lastId = ( ( AnalyticWithTreeInterface )list.get( i - 1 ) ).getAnalytic().getParentId();
						Long currId = ( ( AnalyticWithTreeInterface )list.get( i ) ).getAnalytic().getParentId();
						if ( !lastId.equals( currId ) ) {
							commonParent = false;
							break;
						}
					}
					if ( commonParent == false ) {//кидаем сообщение что надоть
						String mess = "Набор удаляемых узлов задан некорректно. \n" +
								"Одновременно удалять можно лишь те узлы,которые имеют общего предка";
						runErrorMessage(mess);
						return;
					}
				}
				//перекидываем все аналитики на выделении до прямых потомков
				for ( int i = 0; i < list.size(); i++ ) {
					AnalyticWithTreeInterface item = (AnalyticWithTreeInterface)list.get( i );
					AnalyticWithTreeInterface parent = (AnalyticWithTreeInterface)item.getParent();
					AnalyticWithTreeInterface child = null;
					//потомков удаляемого объекта переносим к его предку
					for ( int j = 0; j < item.getChildCount(); j++ ) {
						child = (AnalyticWithTreeInterface)item.getChild( j );
						moveNode( child, parent );
						// The last child moved becomes the selection after the loop; if no node
						// had children, the first selected node is selected instead.
						object = child;
					}
					//удаление узла и установка выделения
					item.remove();
					( ( TreeViewer )NodesRemoveButton.this.getContext().getPresentator().
							getViewer()).setSelection( item );
					//удаление его из формы таблице
					if ( bg != null ) {
						bg.loadRemover();
					}
				}
				( ( TreeViewer )NodesRemoveButton.this.getContext().getPresentator().getViewer()
						).setSelection( object );
			}
		};
		// The removal runs only when the user confirms the warning with OK; Cancel leaves the tree
		// unchanged.
		factory.runMessageEx( warMsg, new BeanViewerAction[] { 
				OkNodesRemoveButton, new MessageCancelButton()  } );
	}
	
	
	/**
	 * заранее созданный объект для доступа к дереву.
	 * 
	 * необходим для перехода в функцию обработки кнопки окна
	 */
	static AnalyticTreeEditor editor;
	
	/**
	 * Функция перемещения одного узла        
	 */
	protected void moveNode( AnalyticWithTreeInterface child, AnalyticWithTreeInterface parent ){
		
		// The child takes the new parent's listener first, so later structure events go to the
		// tree it now belongs to.
		child.setStructureChangeListener( parent.getStructureChangeListener() );
		
		child.setParent( parent );
		parent.addChild( child );
		
		// The stored parent id and tree path are updated to match the in-memory link. For example,
		// parent path "1.5." and child id 9 give "1.5.9.".
		child.getAnalytic().setParentId( parent.getAnalytic().getId() );
		
		String path = parent.getAnalytic().getTreePath();
		path += child.getAnalytic().getId() + ".";
		child.getAnalytic().setTreePath( path );
		updateDescendantPaths( child );
	}

	static void updateDescendantPaths( AnalyticWithTreeInterface node ) {
		for ( int k = 0; k < node.getChildCount(); k++ ) {
			AnalyticWithTreeInterface sub = (AnalyticWithTreeInterface)node.getChild( k );
			sub.getAnalytic().setTreePath( node.getAnalytic().getTreePath() + sub.getAnalytic().getId() + "." );
			updateDescendantPaths( sub );
		}
	}

	
	
	@Override
	public String getHint(){
		return "Удаление узлов с переключением";
	}
	
	@Override
	public String getIcon(){
		return ResourceStrings.btNodesRemove;
	}
	
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
