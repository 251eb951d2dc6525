/*
 * Returns, as the OK result, the Analytic entity of the first node selected on the panel.
 */
package ru.raltezo.vms.ui.analytics;

import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * кнопка OK у приемника шаблонов документов для
 * иерархии аналитик
 */

public class OKDirectoryPresentationTree extends PanelContext.OKButton {

	
	@Override
	public Object getObject() {
		List<?> selected = ( (PanelContext)getContext() ).getPanel().getSelectedItems();
		// Returns null when there is no selection or it is empty.
		if ( selected == null || selected.size() == 0 )
			return null;
		return ( (AnalyticWithTreeInterface)selected.get( 0 ) ).getAnalytic();
	}
}
