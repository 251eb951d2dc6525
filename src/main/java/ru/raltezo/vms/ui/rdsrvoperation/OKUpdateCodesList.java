/*
 * On OK, commits any cell being edited and adds the selected DeviceParameterNames to the
 * FormForParameterValueOfCodes shown two contexts up, skipping ones it already has. It then
 * rebuilds the form's value, refreshes that panel and closes.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.ArrayList;

import ru.raltezo.vms.ui.sysparam.FormForParameterValueOfCodes;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;

/**
 * Кнопка "OK" для панели со списком параметров,
 * которое задается в окне 'Просмотр значений кода параметра'.
 * 
 *
 */
public class OKUpdateCodesList extends PanelContext.OKButton {
	@Override
	public void actionPerformed(Object message) {
	  // Stopping the editor first commits a value still being typed before the selection is read.
	  getContext().getPanel().stopCellEditor();
		// The cast requires the panel to return an ArrayList.
		ArrayList<Object> selItemsList=(ArrayList<Object>)getContext().getPanel().getSelectedItems();
	 	UISetter parentPanel = getContext().getParentContext().getParentContext().getPanel();
    FormForParameterValueOfCodes obj = (FormForParameterValueOfCodes) parentPanel.getObject();
    ArrayList<DeviceParameterNames> list = obj.getParamList();
    for (int i=0;i<selItemsList.size();i++){
    	if (!list.contains((DeviceParameterNames)selItemsList.get(i)))
    	  list.add((DeviceParameterNames)selItemsList.get(i));
    }
    obj.setParamList(list);
    // The value is recomputed from the extended list, so the parent shows the new parameters.
    obj.setValue(obj.createValue());
	 	parentPanel.setObject(obj);
	 	parentPanel.updateUI();
	 	close();
	}
}
