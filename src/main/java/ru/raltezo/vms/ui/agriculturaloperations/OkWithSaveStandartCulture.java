/*
 * Save action for a StandardOperationsCulture that stamps the culture's id onto each of its
 * AgriculturePlants2OperationsLink entries before handing the object to OkWithSave's update.
 */
package ru.raltezo.vms.ui.agriculturaloperations;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.client.soap.proxy.vms.StandardOperationsCultureWSProxy;
import ru.branerix.ws.objects.vms.entities.AgriculturePlants2OperationsLink;
import ru.branerix.ws.objects.vms.entities.StandardOperationsCulture;

public class OkWithSaveStandartCulture extends OkWithSave {
	
	public void update(Object object) {
		StandardOperationsCultureWSProxy proxy = (StandardOperationsCultureWSProxy) CurrentProxyFactory
		.getProxy(StandardOperationsCulture.class);
		StandardOperationsCulture oc = (StandardOperationsCulture)object;
		// A new object has no id yet. It is saved once without its links to obtain one; the links
		// are then put back onto the returned object, so later code uses the saved copy.
		if (oc.getId() == null){
			AgriculturePlants2OperationsLink[] link = oc.getOperations();
			oc.setOperations(null);
			oc = (StandardOperationsCulture) ManagerBD.universalSave(proxy, oc);
			oc.setOperations(link);
		}
		// This runs for new and existing objects alike: every link gets the culture's id, and then
		// the parent update runs with that object.
		if (oc.getOperations() != null){
			for (AgriculturePlants2OperationsLink l: oc.getOperations()){
				l.setStandardOperationsCulture_id(oc.getId());
			}
		}					
		super.update(oc);
	}
	
}
