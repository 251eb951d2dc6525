/*
 * Row model for an event notification list: each row shows an event button, the read-only message
 * text, a "go to" button and a help button, placed by the order values 0, 10, 20 and 30. The go
 * action hands the event to CheckEventGroupTS.goToTS. The help action gathers the vehicle found by
 * exact registration number, its owner and the navigation device named by the event's initiator
 * id, and opens an InformationWindow with them. getMasterKey and getListValidClasses supply the
 * key and class names that help uses.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.event;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PossibilityHelp;
import ru.raltezo.vms.application.CheckEventGroupTS;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.help.InformationWindow;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

@ListView(views = @View(title = "", properties = { "notClose=true", "blinkInterval=500",
		"blink=Тревога;Внимание", "minsize=250x250" }))
public class TransportMessage implements PossibilityHelp {
	TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
	NavigationDeviceWSProxy navigationDeviceWSProxy = (NavigationDeviceWSProxy) CurrentProxyFactory
			.getProxy(NavigationDevice.class);

	// Dynamic title of the row; empty when no event is attached.
	public String getDynamictitle() {
		if (eventUI == null) {
			return "";
		}
		return eventUI.getInitiatorName();
	}

	// Empty row with no event and no message.
	public TransportMessage() {
		eventUI = null;
		mess = null;
	}

	EventUI eventUI;
	String mess;

	// The message is copied once here, so a later setEventUI does not refresh getMess.
	public TransportMessage(EventUI eventUI) {
		this.eventUI = eventUI;
		mess = eventUI.getMessage();
	}

	@ListField(fields = { @Field(title = "", order = 0, propertiesLayout = "", content = EventUI.class, viewer = EventViewer.class) })
	public EventUI getEventUI() {
		return eventUI;
	}

	public void setEventUI(EventUI eventUI) {
		this.eventUI = eventUI;
	}

	@ListField(fields = { @Field(title = "", order = 10, propertiesLayout = "", content = String.class, readOnly = true, propertiesUI = "background=#FFFFE1") })
	public String getMess() {
		return mess;
	}

	public void setMess(String mess) {
		this.mess = mess;
	}

	// Uses the eventUI current at click time, not the one at construction.
	BeanViewerAction<ViewerContext> go = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			CheckEventGroupTS.goToTS(eventUI);
		}

		@Override
		public String getName() {
			return "Перейти";
		}
	};

	@ListField(fields = { @Field(title = "", order = 20, propertiesLayout = "", viewer = ActionButton.class) })
	public BeanViewerAction<ViewerContext> getGo() {
		return go;
	}

	BeanViewerAction<ViewerContext> help = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			try {
				final String key = getMasterKey();
				Transport t = null;
				NavigationDevice nd = null;
				Contractor con = null;
				// Without an event, the window still opens, with the event, vehicle, device and
				// owner all null.
				if (eventUI != null) {
					if (eventUI.getRegnum() != null) {
						TransportSearchCriteria sc = new TransportSearchCriteria();
						// Exact regnum match, so a vehicle with a similar number is not taken.
						sc.setRegNum(eventUI.getRegnum());
						// keyPage stays empty unless changed, so this normally asks for the
						// context of an empty key.
						SearchResultList sr = transportWSProxy.getList(InitializedVariable.getContext(keyPage), sc);
						// Only the first vehicle found is used, and the owner contractor comes
						// from that vehicle.
						if (!sr.isEmpty()) {
							t = (Transport) sr.getObjList()[0];
							con = t.getOwner();
						}
					}
					// The initiator id is looked up directly as a navigation device.
					if (eventUI.getInitiator() != null) {
						nd = navigationDeviceWSProxy.getCurrentObject(InitializedVariable.getContext(keyPage),
								eventUI.getInitiator());
					}
				}

				// The window is built and not kept; any lookup left null is passed as null.
				new InformationWindow(key, eventUI, t, nd, con);
			} catch (Exception e1) {
				// ExceptionInConstructor is dropped silently; every other failure goes to
				// ErrorHandler.
				if (!(e1 instanceof ExceptionInConstructor)) {
					ErrorHandler.error(e1);
				}
			}
		}

		@Override
		public String getIcon() {
			return ResourceStrings.imgHelp64;
		}

		@Override
		public String getHint() {
			return "Помощь";
		}
	};

	@ListField(fields = { @Field(title = "", order = 30, propertiesLayout = "", viewer = ActionButton.class) })
	public BeanViewerAction<ViewerContext> getHelp() {
		return help;
	}

	String keyPage = "";
	public String getMasterKey() {
		return "TransportMessage";
	}

	// Fully qualified names of the four classes listed here, in a new list on each call.
	public List<String> getListValidClasses() {
		List<String> list = new ArrayList<String>();
		list.add(EventUI.class.getName());
		list.add(TransportExt.class.getName());
		list.add(NavigationDeviceExt.class.getName());
		list.add(IndividualContractorExt.class.getName());
		return list;
	}
}
