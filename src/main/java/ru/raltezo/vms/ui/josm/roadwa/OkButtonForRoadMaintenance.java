/*
 * Ok button for a road list whose getObject returns a full RoadWA, fetched from the road service
 * by the id of the first selected row, in place of the selected RoadWAUI row itself;
 * actionPerformed adds nothing to OkWithSave.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.RoadWA;

public class OkButtonForRoadMaintenance extends OkWithSave {

	 @Override
	public void actionPerformed(Object message) {
		super.actionPerformed(message);

	}	

	// Loads the full road object for the first selected row
	@SuppressWarnings("unchecked")
	@Override
	public Object getObject(){
		// Only the first selected item is used; an empty selection makes get(0) throw
		// IndexOutOfBoundsException, and every selected row is expected to be a RoadWAUI.
		List obj = getContext().getPanel().getSelectedItems();
		RoadWAUI roadUI = (RoadWAUI)obj.get(0);
		Long id = roadUI.getId();
		RoadWAWSProxy proxy =	(RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);   
		return proxy.getCurrentObject(InitializedVariable.context,id);
	}		
	
}
