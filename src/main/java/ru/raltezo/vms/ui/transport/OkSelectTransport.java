/*
 * OK button of a transport selection that hands back not the selected transports but the ids of
 * navigation devices currently linked to them. getObject collects the ids of the selected items
 * and searches their transport-device links. It keeps the devices of links that have no end date.
 */
package ru.raltezo.vms.ui.transport;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkSelectTransport extends PanelContext.OKButton {
	@Override
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
	}

	@Override
	public Object getObject() {
		// коллекция ТС
		List<?> listObject = getContext().getPanel().getSelectedItems();
		// Returns null when nothing is selected, and also when no link is found; links that yield
		// no open device give an empty array instead.
		if (listObject == null || listObject.size() == 0)
			return null;
		// собираем ИД выбранных ТС
		List<Long> listTranID = new ArrayList<Long>(listObject.size());
		@SuppressWarnings("rawtypes")
		UniversalProxy proxy = CurrentProxyFactory.getProxy(listObject.get(0).getClass(), getContext().getKeyPage());
		for (Object c : listObject)
			listTranID.add(proxy._universalGetId(c));
		// преобразуем в ИД
		Long[] arrayTranID = new Long[listTranID.size()];
		listTranID.toArray(arrayTranID);
		
		// ищем связи Tr2Dev
		Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class, getContext().getKeyPage());
		Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
		t2delSC.setTransportIdList(arrayTranID);
		// The count is raised to Integer.MAX_VALUE so that all links of the selected transports
		// are requested in one search.
		t2delSC.setCount(Integer.MAX_VALUE);
		SearchResultList sr = t2deviceProxy.getList(InitializedVariable.getContext(getContext().getKeyPage()), t2delSC);		
		
		// ИД отобранных БО
		List<Long> listDevID = new ArrayList<Long>();
		
		// если что-то нашли, то надо вытащить ИД БО
		if (!sr.isEmpty()) {
			for (int i=0; i<sr.getObjList().length; i++) {
				Transport2DeviceLink link = (Transport2DeviceLink)sr.getObjList()[i]; 
				// берем только действующие БО
				if (link.getEndDate() == null) {
					// A link with no end date counts as active; its device is added only if
					// present and holding an id, so a device with open links to two selected
					// transports appears twice.
					if (((NavigationDeviceExt)link.getDevice()) != null && ((NavigationDeviceExt)link.getDevice()).getId() != null)
						listDevID.add(((NavigationDeviceExt)link.getDevice()).getId());
				}
			}
			// преобразуем в ИД
			Long[] arrayDevID = new Long[listDevID.size()];
			listDevID.toArray(arrayDevID);
			return arrayDevID;
		} else
			return null;
		
	}
	
}
