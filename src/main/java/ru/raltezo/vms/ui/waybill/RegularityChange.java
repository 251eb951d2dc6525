/*
 * Flips the regularity value of each run-regularity row selected in the current panel, marks that
 * change as manual and saves each row through the web-service proxy. The panel is then redrawn.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RunRegularityWSProxy;
import ru.branerix.ws.objects.vms.entities.RunRegularity;

public class RegularityChange extends EditorButton {

	@Override
	public void actionPerformed(Object actionEvent) {
		UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
		
		List<Object> itemsList = panel.getSelectedItems();
		if (itemsList != null && !itemsList.isEmpty()) {
			for (Object obj : itemsList) {
					try {
						RunRegularity savedObj = ((RunRegularity)obj); 
						// 1 - x swaps 0 and 1: a stored 1 becomes 0 and a 0 becomes 1. The object
						// is changed in place before the save, so the change is already in memory
						// if the save throws.
						savedObj.setRegular(1 - savedObj.getRegular());
						savedObj.setRegularFlag(RunRegularity.REGULAR_RUN_MANUAL);
						RunRegularityWSProxy service = (RunRegularityWSProxy) CurrentProxyFactory.getProxy(RunRegularity.class);
						savedObj = (RunRegularity) service._universalSave(InitializedVariable.context, savedObj);
					} catch (Exception e) {
					}
			}
		}		
		panel.updateUI();
	}
}
