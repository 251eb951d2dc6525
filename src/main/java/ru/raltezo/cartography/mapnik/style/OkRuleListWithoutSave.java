/*
 * OK action for the rule list: ends any cell edit still open in the panel, then closes it without
 * a server call.
 */
package ru.raltezo.cartography.mapnik.style;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OkRuleListWithoutSave extends OkWithoutSave {
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		close();
	}
}
