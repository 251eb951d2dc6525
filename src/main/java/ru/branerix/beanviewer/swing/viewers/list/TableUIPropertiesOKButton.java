/*
 * Confirm action for the table-properties form that refuses duplicate column order numbers and
 * otherwise applies the settings through the default confirm behaviour.
 */
package ru.branerix.beanviewer.swing.viewers.list;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class TableUIPropertiesOKButton extends DefaultViewerUIPropertiesOKButton{
	@Override
	public void actionPerformed(Object message) {
		TableUIProperties p = (TableUIProperties) getContext().getObject();
		List<Integer> orders = new ArrayList<Integer>();		
		// Stays true until a column repeats an order already seen; for orders 1, 2, 2 it turns
		// false at the third column and the scan stops.
		boolean f=true;
		for(ColumnUIProperties c : p.getColumnsUI()){
			if(orders.contains(c.getOrder())){
				f=false;
				break;
			}
			orders.add(c.getOrder());
		}
		if(!f)
			getContext().getPanel()
					.getFactory()
					.runMessageEx(new ErrorMessage(" Ошибка ", " Нельзя ввести дублирующийся порядковый номер "),new MessageOKButton());
		else
			super.actionPerformed(message);
	}
}
