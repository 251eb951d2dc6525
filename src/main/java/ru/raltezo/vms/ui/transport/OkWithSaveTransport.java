/*
 * Saves an edited transport and then reacts to what changed against the copy stored before the
 * save. When the form sits under a TransportList and TransportList.thisIsParkingZone is 1, park is
 * copied from parking before saving. A new non-null park zone id raises geozone events for the
 * transport. A newly set or changed discard date on a transport with a linked current device opens
 * up to two yes/no dialogs: one offers to end that device link, and if refused, a second offers to
 * discard the device too. Answers pass from the dialog buttons through the static
 * releaseNavigationDevice flag.
 */
package ru.raltezo.vms.ui.transport;

import java.util.Date;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.transport.link.CreateEventTransportOnGeozones;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class OkWithSaveTransport extends OkWithSave
{
	static Logger logger = Logger.getLogger(OkWithSaveTransport.class);
	/**
	 * Proxy used only to read the stored copy of the transport by id before the save.
	 */
	TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);	
	/**
	 * Static, so every instance shares it; the anonymous dialog buttons write true or false here
	 * and update reads it right after each dialog.
	 */
	protected static Boolean releaseNavigationDevice = null;
	
	public OkWithSaveTransport()
	{
		super();
	}
	
	public void update(Object object)
	{
		// Start time for the duration written to the debug log at the end of update.
		Long timing = System.currentTimeMillis();
		// The list or editor holding this form is two context levels up, so the grandparent
		// context's object is checked for TransportList.
		Object parentObject = getContext().getParentContext().getParentContext().getObject();
		TransportExt transport = (TransportExt)object;
		if(parentObject instanceof TransportList)
		{
			Integer integer = Integer.valueOf(1);
	        TransportList list = (TransportList)parentObject;
	        // Integer.equals compares by value, so this is false when the flag is null or anything
	        // other than 1.
	        if(integer.equals(TransportList.thisIsParkingZone))
	            transport.setPark(transport.getParking());
		}
        TransportExt oldTransport = null;
        // A transport without an id has no stored copy; oldTransport then stays null, which skips
        // the discard-date dialogs and leaves oldZoneId null.
        if(transport.getId() != null)
        	oldTransport = (TransportExt)proxy.getCurrentObject(InitializedVariable.context, transport.getId());
		// The stored copy was read before this call, so the comparisons below see the values from
		// before this update.
		super.update(object);
		Long oldZoneId = null;
		if(oldTransport != null && oldTransport.getPark() != null && oldTransport.getPark().getZone() != null)
			oldZoneId = oldTransport.getPark().getZone().getId();
		Long newZoneId = null;
		if(transport.getPark() != null && transport.getPark().getZone() != null)
			newZoneId = transport.getPark().getZone().getId();
		// Events fire only for a non-null new zone that differs: old 5 and new 7 fire, old null
		// and new 7 fire, new null never fires.
		if(newZoneId != null && !newZoneId.equals(oldZoneId))
		{
			
			if(transport.getDeviceLinks() != null && transport.getDeviceLinks().size() > 0)
			{
				for(int i = 0; i < transport.getDeviceLinks().size(); i++)
				{
					System.out.println(transport.getDeviceLinks().get(i));
				}
			}
			// Events are stamped with the current time.
			CreateEventTransportOnGeozones.getInstance().createEvents((TransportExt)object, new Date());
		}		
		//Снимаем с транспорта прибор слежения
		if(oldTransport != null && transport.getDiscardDate() != null && !transport.getDiscardDate().equals(oldTransport.getDiscardDate()))
			if(transport.getDeviceLinks() != null && !transport.getDeviceLinks().isEmpty() && transport.getCurrentDevice() != null)
			{
				// Both buttons only record the answer in the shared flag; what happens next is
				// decided in update after the dialog returns.
				MessageOKButton okButton = new MessageOKButton()
				{
					public void actionPerformed(Object obj)
					{
						releaseNavigationDevice = true;
					}

					public String getName()
					{
						return "Да";
					}
				};
				MessageCancelButton cancelButton = new MessageCancelButton()
				{
					public void actionPerformed(Object obj)
					{
						releaseNavigationDevice = false;
					}

					public String getName()
					{
						return "Нет";
					}
				};
				NavigationDeviceExt nd = (NavigationDeviceExt)transport.getCurrentDevice();
				Transport2DeviceLinkExt link = null;
				// Picks the first link whose device equals the current device; with no such link
				// no dialog is shown.
				for(Transport2DeviceLinkExt ll : transport.getDeviceLinks())
					if(nd.equals(ll.getDevice()))
					{
						link = ll;
						break;
					}
				if(link != null)
				{
					// The code reads the answer right after runMessageEx, so it relies on that
					// call blocking until a button is pressed; a dialog closed without an answer
					// leaves the flag null and is treated as a refusal.
					releaseNavigationDevice = null;
					// The first question asks whether to unbind the device from the transport with
					// this registration number.
					InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new QuestionMessage((new StringBuilder(" К ТС гос.номер ")).append(transport.getRegNum()).append(
							" привязан прибор навигации ").append(nd.getIdentifierDevice()).append(". Отвязать?").toString()), new BeanViewerAction[] {
						okButton, cancelButton
					});
					if(Boolean.TRUE.equals(releaseNavigationDevice))
					{
						// The link is closed on the transport's discard date, so the device stays
						// linked up to the day the transport is discarded.
						link.setEndDate(transport.getDiscardDate());
						Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DeviceLink.class);	
						t2deviceProxy.save(InitializedVariable.getContext(getContext().getKeyPage()), link);
					} else
					{
						// Reset before the second dialog so the refusal from the first cannot be
						// read as its answer.
						releaseNavigationDevice = null;
						// The second question, with the same two buttons, asks whether to discard
						// the device together with the transport.
						InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new QuestionMessage((new StringBuilder(" К ТС гос.номер ")).append(transport.getRegNum()).append(
								" привязан прибор навигации ").append(nd.getIdentifierDevice()).append(". Списать вместе с ТС?").toString()), new BeanViewerAction[] {
							okButton, cancelButton
						});
						if(Boolean.TRUE.equals(releaseNavigationDevice))
						{
							// The device gets the same discard date as the transport and is saved
							// through its own proxy.
							nd.setDiscardDate(transport.getDiscardDate());
							NavigationDeviceWSProxy ndProxy = (NavigationDeviceWSProxy)CurrentProxyFactory.getProxy(NavigationDevice.class);	
							ndProxy.save(InitializedVariable.getContext(getContext().getKeyPage()), nd);
						}
					}
				}
			}
		// Milliseconds elapsed since the start of update.
		logger.debug((new StringBuilder("OkWithSaveTransport time:")).append(System.currentTimeMillis()-timing).toString());		
	}
}
