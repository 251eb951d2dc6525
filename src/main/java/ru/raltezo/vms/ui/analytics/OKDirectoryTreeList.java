package ru.raltezo.vms.ui.analytics;

import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.analytics.entities.Analytic;

/**
 * Кнока Ок для окна выбора папки, в которое попадает таблица 
 * и панель с иерархией папок
 */

public class OKDirectoryTreeList extends PanelContext.OKButton {

	@Override
	/**
	 * Возвращает выбранную аналитику в древомассиве
	 */
	public Object getObject() {
		
		// The selection here holds plain Analytic objects, not tree wrappers, so they are mapped
		// back to their wrapper by search.
		List<Object> selected =  (List)( (PanelContext)getContext() ).getPanel().getSelectedItems();
		Analytic analytic = (Analytic)selected.get( 0 );
		// Climbs three context levels to reach the object that holds the tree root; this depends
		// on the exact nesting of the dialogs.
		AnalyticWithTreeInterface tree =( AnalyticWithTreeInterface )
				( ( ViewerContext )( ( PanelContext )( ( ViewerContext )
				( (PanelContext) getContext() ).getParentContext() )
				.getParentContext() ).getParentContext() ).getObject(); 
		return getAnalyticWrapper( analytic, tree );
	}
	
	/**
	 * Опускает указатель треем, ища  оболочку для заданной аналитики которая должна 
	 * быть там обязательно
	 */
	private AnalyticWithTreeInterface getAnalyticWrapper( Analytic analytic, AnalyticWithTreeInterface tree ){
		// Depth-first search by equals on Analytic; it returns the first match found, or null if
		// the analytic is not in the subtree.
		if ( tree.getAnalytic().equals( analytic ) ) return tree;
		for ( int i = 0; i < tree.getChildCount(); i++) {
			AnalyticWithTreeInterface found = 
					getAnalyticWrapper( analytic,(AnalyticWithTreeInterface) tree.getChild( i ) ); 
			if ( found != null ) return found;
		}
		return null;
	}
}
