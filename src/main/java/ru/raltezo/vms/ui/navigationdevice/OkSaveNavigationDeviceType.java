/*
 * Handles OK on a navigation device type. It first writes the panel values into the object. For a
 * new type without an id, it then looks up device parameter names whose code matches the speed
 * pattern and sets the first match as the type's only parameter name. Finally it passes the type
 * to the inherited update and closes the dialog.
 */
package ru.raltezo.vms.ui.navigationdevice;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

public class OkSaveNavigationDeviceType extends OkWithSave {
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		NavigationDeviceType ndt = (NavigationDeviceType) getObject();
		// Existing types keep their parameter names untouched.
		if (ndt != null && ndt.getId() == null) {
			DeviceParameterNamesWSProxy devicePNWSProxy = (DeviceParameterNamesWSProxy) CurrentProxyFactory.getProxy(DeviceParameterNames.class);
			DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
			sc.setCode("*speed*");
			SearchResultList sr = devicePNWSProxy.getList(InitializedVariable.context, sc);
			// If the search finds nothing, the type keeps whatever parameter names it had; with
			// several matches only the first is used.
			if (!sr.isEmpty()) {
				DeviceParameterNames dpn = (DeviceParameterNames) (sr.getObjList())[0];
				ndt.setDeviceParameterNames(new DeviceParameterNames[] { dpn });
				// Setting the object back on the panel makes the panel show the added parameter
				// name.
				this.getContext().getPanel().setObject(ndt);
			}
		}
		
		update(ndt);
		this.close();
	}
}
