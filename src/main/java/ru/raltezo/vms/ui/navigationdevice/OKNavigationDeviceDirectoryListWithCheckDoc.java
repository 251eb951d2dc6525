package ru.raltezo.vms.ui.navigationdevice;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

public class OKNavigationDeviceDirectoryListWithCheckDoc extends OKNavigationDeviceDirectoryList {

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		/*
		 если у транспорта, привязанного к устройству, есть номер договора, то ОК,
		   если номер договора отсутствует, не разрешать пользователю выбор
		*/
		//найти автомобиль, закрепленный за устройством
		boolean noExistDoc=false;
		// getObject calls the server, and it is called again below on success, so the device is
		// fetched twice.
		NavigationDevice dev=(NavigationDevice) getObject();
		if (dev!=null){
			Transport2DeviceLinkWSProxy link2DeviceProxy=(Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
			Transport2DeviceLinkSearchCriteria criteria2DeviceLink=new Transport2DeviceLinkSearchCriteria();
			criteria2DeviceLink.setDeviceIdList(new Long[]{dev.getId()});
			// Only the link active now is checked, so the contract is that of the device's current
			// transport; a device with no current link passes.
			criteria2DeviceLink.setActiveOnDate(new Date());
			criteria2DeviceLink.setCount(Integer.MAX_VALUE);
			SearchResultList list=link2DeviceProxy.getList(InitializedVariable.context, criteria2DeviceLink);
			
			if (!list.isEmpty()){
				Transport2DeviceLink link2Device=(Transport2DeviceLink) list.getObjList()[0];
				Transport t = link2Device.getTransport();
				// A link without transport passes; only transport with a missing or empty contract
				// number blocks the choice.
				if (t!=null && (t.getContractNumber()==null || t.getContractNumber().isEmpty())){
					noExistDoc=true;
					InitializedVariable.factory.runMessageEx(new ErrorMessage("Нет номера договора у транспортного средства, связанного с этим ПН!"),
							new BeanViewerAction[]{new MessageOKButton()});
				}
			}
		}
		// The dialog stays open when the choice is blocked, so the user can pick another device.
		if (!noExistDoc){
			update(getObject());
			close();			
		}
	}
	

}
