package ru.raltezo.vms.ui.analytics;

import java.util.ArrayList;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Класс реализует кнопку на форме выбора узла,
 * из которого мы будем перемещать в другой узел дерева.
 * Перемещение в свою очередь на на панели формы в которую мы перейдём после применения данной кнопки.
 */
public class OkSelectNode extends PanelContext.OKButton {

	@Override
	public Object getObject() {
		// первый выделенный на панели узел
		Object obj = ( ( PanelContext )getContext()).getPanel().getSelectedItems();
		// The cast assumes the panel returns an ArrayList; another List type would throw a
		// ClassCastException.
		ArrayList<Object> list =( ArrayList )  obj;
		obj = ( ( AnalyticWithTreeInterface )list.get( 0 ));
		return obj;
	}

	@Override
	public void actionPerformed( Object message ){
		
		( ( PanelContext )getContext()).getPanel().stopCellEditor();
		( ( PanelContext )getContext()).getPanel().updateMainObject();
		
		UIFactory factory = ( ( ViewerContext )( ( PanelContext )getContext()).getParentContext()).
				getPresentator().getViewer().getFactory();
		
		// The node chosen in the tree on the parent panel is the source, and this panel's
		// selection is the recipient.
		AnalyticWithTreeInterface tree = (AnalyticWithTreeInterface)
			( ( PanelContext )( ( ViewerContext )( ( PanelContext )
				getContext() ).getParentContext()).getParentContext()).
			getPanel().getSelectedItems().get( 0 );
		
		MovingDescription description = new MovingDescription( tree, 
				( AnalyticWithTreeInterface )getObject() );
		
		// The dialog is closed before the description page opens, and the new page is attached to
		// the parent viewer context.
		close();
		factory.newPage( MovingDescription.class, MovingDescription.class, 
				description, ( ViewerContext )( ( PanelContext )getContext()).getParentContext() );
	}
	
	public String  getName(){
		return "Выбрать";
	}
}
