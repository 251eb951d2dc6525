/*
 * Opens a directory page for DeviceParameterNames when the adder button fires. It builds the
 * presentation over a new ObjectUIList of that class and hands it to the viewer's page factory
 * together with the current context and the "selectedFilterInList" key.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceTypeWSProxy;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

public class AdderDeviceParameterNamesLink  extends AdderButton {

	/**
	 * Static, so it is resolved once when the class is initialized and shared by every instance.
	 */
	static NavigationDeviceTypeWSProxy deviceTypeWSProxy = (NavigationDeviceTypeWSProxy) CurrentProxyFactory
	.getProxy(NavigationDeviceType.class);
@Override
public void actionPerformed(Object message) {
	DeviceParameterNamesDirectoryPresentation form = null;
    // If construction throws, the stack trace is printed and form stays null; newPage below still
    // runs with that null form.
    try {
	form = new DeviceParameterNamesDirectoryPresentation(DeviceParameterNames.class,new ObjectUIList(DeviceParameterNames.class));
    } catch (Exception e) {
	e.printStackTrace();
    }
    getContext().getPresentator().getViewer().getFactory().newPage(DeviceParameterNamesDirectoryPresentation.class , DeviceParameterNamesDirectoryPresentation.class, form, getContext(), "selectedFilterInList");
}
	public String getHint() {
		return "Добавить поддерживаемые наименования параметров";
	}
}
