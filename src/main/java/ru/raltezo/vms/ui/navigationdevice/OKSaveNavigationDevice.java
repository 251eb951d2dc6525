/*
 * Saves a navigation device edited in a panel through the device web-service proxy, then pushes
 * the saved object back into the parent viewer, selects it and closes the dialog. For a device
 * that already exists, discard runs before the save: it compares the discard date with the stored
 * copy and, when a new discard date is set on a device with an open transport link, asks the user
 * whether to end that link on that date. If the user declines, it asks instead whether to discard
 * the transport too. The answers pass from the dialog buttons to discard through the static
 * releaseNavigationDevice field. A SOAPException from either step shows an error dialog and leaves
 * the panel open.
 */
package ru.raltezo.vms.ui.navigationdevice;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;

public class OKSaveNavigationDevice extends OkWithSave {

	static Logger logger = Logger.getLogger(OKSaveNavigationDevice.class);

	private NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);

	@Override
	public void actionPerformed(Object message) {
		// Start time for the debug log written just before the dialog closes.
		Long timing = System.currentTimeMillis();
		
		// The cell editor is stopped before the panel values are written into the object.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		NavigationDeviceExt deviceExt = (NavigationDeviceExt) getObject();

		try {
			
			// A new device has no id and so no stored copy to compare against, so only existing
			// devices go through discard.
			if (deviceExt.getId() != null){
				discard(deviceExt);

			}
			
			// The object returned by the service replaces the local one, so the viewer update and
			// the selection use the saved version.
			deviceExt = (NavigationDeviceExt) proxy._universalSave(InitializedVariable.context, deviceExt);

			getContext().getParentContext().getPresentator().getViewer().update(deviceExt, getContext().getParentContext().getAction());

			setSelection(deviceExt);
			getContext().getPanel().updateUI();
		} catch (SOAPException se) {
			getContext().getParentContext().getPresentator().getViewer().getFactory()
					.runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[] { MessagesUtils.formatMessage(se.getDetailMessage()) }), new BeanViewerAction[] { new MessageOKButton() });
			getContext().getPanel().updateUI();
			return;
		}
		logger.debug("OKSaveNavigationDevice time:" + (System.currentTimeMillis()-timing));
		this.close();
	}


	/**
	 * Static, so it is shared by all instances; null means no answer, true means Yes, false means
	 * No.
	 */
	protected static Boolean releaseNavigationDevice = null;

	/**
	 * Актуализация статуса Транспорта при редактировании навигационного прибора
	 */
	public void discard(NavigationDeviceExt device) {

		NavigationDeviceExt deviceOld = (NavigationDeviceExt) proxy.getCurrentObject(InitializedVariable.context, device.getId());
		// Example: the stored copy has no discard date, the edit sets one, the device has links
		// and a garage number, so the user is asked; if the date is unchanged nothing happens.
		if (device.getDiscardDate() != null && !device.getDiscardDate().equals(deviceOld.getDiscardDate()) && device.getLinks() != null && !device.getLinks().isEmpty() && device.getTransGarageNum() != null) {
			// the dialog buttons store the user's answer in releaseNavigationDevice
			MessageOKButton okButton = new MessageOKButton() {
				@Override
				public void actionPerformed(Object message) {
					releaseNavigationDevice = true;
				}

				@Override
				public String getName() {
					return "Да";
				}
			};

			MessageCancelButton cancelButton = new MessageCancelButton() {
				@Override
				public void actionPerformed(Object message) {
					releaseNavigationDevice = false;
				}

				@Override
				public String getName() {
					return "Нет";

				}
			};
			// The first link without an end date is taken as the current transport binding; with
			// none, no question is asked.
			Transport2DeviceLinkExt link = null;
			for (Transport2DeviceLinkExt ll : device.getLinks()) {
				if (ll.getEndDate() == null) {
					link = ll;
					break;
				}
			}

			if (link != null) {
				Transport t = link.getTransport();
				// Reset before each dialog so an earlier answer cannot be reused; if it is still
				// null after the dialog, Boolean.TRUE.equals treats it as No.
				releaseNavigationDevice = null;
				InitializedVariable.getFactory(getContext().getKeyPage())
						.runMessageEx(
								new QuestionMessage(" К прибору навигации " + device.getIdentifierDevice() + " привязано ТС гос.номер " + t.getRegNum() + ". Отвязать?"), new BeanViewerAction[] { okButton,
										cancelButton });

				if (Boolean.TRUE.equals(releaseNavigationDevice)) {

					// The link is closed on the device's discard date and saved on its own, before
					// the device itself is saved.
					link.setEndDate(device.getDiscardDate());

					Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);

					t2deviceProxy.save(InitializedVariable.getContext(getContext().getKeyPage()), link);
					

				} else {
					// The second question is asked only when the first answer was not Yes.
					releaseNavigationDevice = null;

					InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
							new QuestionMessage(" К прибору навигации " + device.getIdentifierDevice() + " привязано ТС гос.номер " + t.getRegNum() + ". Списать вместе с ПН?"),
							new BeanViewerAction[] { okButton, cancelButton });

					if (Boolean.TRUE.equals(releaseNavigationDevice)) {
						// The transport gets the same discard date as the device.
						t.setDiscardDate(device.getDiscardDate());
						TransportWSProxy tProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
						tProxy.save(InitializedVariable.getContext(getContext().getKeyPage()), t);
					}
				}		
			}
		}
	}
}
