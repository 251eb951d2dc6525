/*
 * Owns one static telephone and the call panel shared by the whole client. A call starts through
 * call or incomingCall. These create a TransportCall, add it to calls at once and queue the
 * building of its row on the Swing event thread. The telephone then dials, answers or hangs up,
 * and status changes come back through update to repaint the row. calls is guarded by its own lock
 * wherever it is read or changed, while the panel map, the window and its rows are changed in
 * invokeLater runnables. initCallFrame must run before calls can go over SIP; until then the
 * analog telephone is used.
 */
package ru.raltezo.vms.calltransport;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.calltransport.calls.CallInterface;
import ru.raltezo.vms.calltransport.calls.analog.CallTelephone;
import ru.raltezo.vms.calltransport.calls.peers.PeersTelephone;
import ru.raltezo.vms.calltransport.calls.sip.SipTelephone;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

/**
 * Calls to transports and users: the telephone of the client (runtime parameters sip.server,
 * sip.user, sip.password, sip.type = sip or peers; without sip.server the numbers are dialled by
 * hand on an analog phone) and the call panel, a window with a row for each call.
 */
public class SystemCall {
	/**
	 * Call states kept in TransportCall.status; a new call starts at NONE.
	 */
	public static final int NONE = 0;
	public static final int CONNECTING = 1;
	public static final int CONNECTED = 2;
	public static final int INCOMING = 3;
	public static final int BUSY = 4;

	/**
	 * Values for TransportCall.direction; saveCall logs anything other than IncomingDirection as
	 * an outgoing call.
	 */
	public static final int IncomingDirection = 1;
	public static final int OutcomingDirection = 2;

	/**
	 * Classpath icon paths for the states and buttons; NONEst is also the menu icon of
	 * ActionCallFrame.
	 */
	public static String NONEst = "/data/icons/phone.png";
	public static String CONNECTINGst = "/data/icons/phone_sound.png";
	public static String CONNECTEDst = "/data/icons/phone_talk.png";
	public static String INCOMINGst = "/data/icons/phone_ring.png";
	public static String BUSYst = "/data/icons/phone_busy.png";
	public static String CallAction = "/data/icons/phone_go.png";
	public static String call = "/data/icons/phone_add.png";
	public static String hangUpcall = "/data/icons/phone_delete.png";

	static Logger logger = Logger.getLogger(SystemCall.class);

	/**
	 * Runtime parameters read by initCallFrame; replaced as a whole there, not merged.
	 */
	public static HashMap<String, String> sp = new HashMap<String, String>();
	/**
	 * Analog telephone until initCallFrame runs, and again after close.
	 */
	static CallInterface telephone = new CallTelephone();
	static final List<TransportCall> calls = new ArrayList<TransportCall>();
	/**
	 * One row panel per call on the panel; entries are put and removed inside invokeLater
	 * runnables.
	 */
	static final HashMap<TransportCall, BeanPanel<JComponent>> panels = new HashMap<TransportCall, BeanPanel<JComponent>>();
	/**
	 * Null until showFrame first runs, and again after close.
	 */
	static JFrame frame;
	static JPanel callsPanel;

	public static void initCallFrame() {
		// Choice of telephone: no sip.server gives the analog phone; a server with sip.type
		// "peers" gives PeersTelephone; a server with any other or missing type gives
		// SipTelephone.
		sp = InitializedVariable.runtimeParameters(null);
		String server = sp.get("sip.server");
		if (server == null)
			telephone = new CallTelephone();
		else if ("peers".equals(sp.get("sip.type")))
			telephone = new PeersTelephone(server, sp.get("sip.user"), sp.get("sip.password"));
		else
			telephone = new SipTelephone(server, sp.get("sip.user"), sp.get("sip.password"));
	}

	public static void close() {
		// The old telephone is closed before being swapped for the analog one, so later calls
		// still have a telephone to go through.
		telephone.close();
		telephone = new CallTelephone();
		synchronized (calls) {
			calls.clear();
		}
		// The window and row panels are dropped on the event thread; the next showFrame builds a
		// fresh window.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panels.clear();
				if (frame != null)
					frame.dispose();
				frame = null;
			}
		});
	}

	/**
	 * The navigation device linked to the transport now, or null.
	 */
	public static NavigationDevice getCurrentDevice(Long transportId) {
		Transport2DeviceLinkWSProxy proxy = CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
		Transport2DeviceLinkSearchCriteria sc = (Transport2DeviceLinkSearchCriteria) proxy._getSearchCriteriaTemplate();
		sc.setTransportIdList(new Long[] { transportId });
		sc.setActiveOnDate(new Date());
		SearchResultList l = proxy.getList(InitializedVariable.context, sc);
		// With several active links, the first one the server returns wins.
		return l.isEmpty() ? null : ((Transport2DeviceLink) l.getObjList()[0]).getDevice();
	}

	/**
	 * An object without a number cannot be called.
	 */
	public static void call(Object object) {
		// The object is ignored: this overload only tells the user that there is no number.
		InitializedVariable.factory.runMessageEx(new WarningMessage("Не задан номер телефона"),
				new BeanViewerAction[] { new MessageOKButton() });
	}

	/**
	 * Puts a call to the number on the panel and dials it.
	 */
	public static void call(Object object, String phone) {
		// The row is queued before dialling, so the call is already in calls when the telephone
		// reports on it.
		TransportCall c = add(getName(object, phone), phone);
		callTC(c);
	}

	/**
	 * Row label: the registration number for a transport, "last first" for a user, the number
	 * itself for null, and otherwise the object's text.
	 */
	private static String getName(Object object, String phone) {
		if (object instanceof Transport)
			return ((Transport) object).getRegNum();
		if (object instanceof TransportUI)
			return ((TransportUI) object).getRegNum();
		if (object instanceof User)
			return ((User) object).getLastName() + " " + ((User) object).getFirstName();
		return object == null ? phone : object.toString();
	}

	private static TransportCall add(String name, String phone) {
		final TransportCall c = new TransportCall(name, phone);
		// Added to calls right away rather than in the runnable, so getTransportCallByIdCall finds
		// the call before its row exists.
		synchronized (calls) {
			calls.add(c);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				showFrame();
				// The row is built from TransportCall's annotations, with the call as its object.
				BeanPanel<JComponent> p = InitializedVariable.factory.createPanel(TransportCall.class, TransportCall.class, c, new ViewerContext(), "");
				p.getPanel().setVisible(true); // a visible panel is not handed out again by the factory's cache
				panels.put(c, p);
				callsPanel.add(p.getPanel());
				// Revalidate and pack so the new row gets room and the window grows with it.
				callsPanel.revalidate();
				frame.pack();
			}
		});
		return c;
	}

	/**
	 * Shows the call panel.
	 */
	public static void showFrame() {
		// A new window re-adds the rows already in panels, so rows created in the meantime are not
		// lost.
		if (frame == null) {
			frame = new JFrame("Звонки");
			callsPanel = new JPanel();
			callsPanel.setLayout(new BoxLayout(callsPanel, BoxLayout.Y_AXIS));
			frame.getContentPane().add(new JScrollPane(callsPanel), BorderLayout.CENTER);
			frame.setMinimumSize(new Dimension(450, 120));
			// Closing only hides the window, so calls keep their rows and showFrame just shows it
			// again.
			frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			for (TransportCall c : panels.keySet())
				callsPanel.add(panels.get(c).getPanel());
			frame.pack();
		}
		frame.setVisible(true);
		frame.toFront();
	}

	/**
	 * Shows the call's new state on its row.
	 */
	static void update(TransportCall c) {
		// Runs after earlier queued runnables. For example, incomingCall's setStatus is queued
		// after add's runnable, so the row already exists. A call without a row, such as one taken
		// off the panel, is skipped.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				BeanPanel<JComponent> p = panels.get(c);
				if (p != null)
					p.updateUI();
			}
		});
	}

	/**
	 * Dials the call, or answers it when it is ringing.
	 */
	public static void callTC(TransportCall c) {
		// A ringing call is answered; every other state goes to telephone.call.
		if (c.getStatus() == INCOMING)
			telephone.answer(c);
		else
			telephone.call(c);
	}

	public static void hangUpTC(TransportCall c) {
		telephone.hangUp(c);
	}

	/**
	 * Takes the call's row off the panel; the call itself goes on.
	 */
	public static void removeTtansport(final TransportCall c) {
		// Also drops the call from calls, so getTransportCallByIdCall no longer finds it while it
		// goes on.
		synchronized (calls) {
			calls.remove(c);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				BeanPanel<JComponent> p = panels.remove(c);
				if (p != null && callsPanel != null) {
					callsPanel.remove(p.getPanel());
					callsPanel.revalidate();
					callsPanel.repaint();
				}
			}
		});
	}

	public static TransportCall getTransportCallByIdCall(String id) {
		synchronized (calls) {
			// A null id never matches, not even a call whose id is still null.
			for (TransportCall c : calls)
				if (id != null && id.equals(c.getIdcall()))
					return c;
		}
		return null;
	}

	/**
	 * A call from the number: its row is put on the panel, named after the device with this
	 * number when there is one.
	 */
	public static TransportCall incomingCall(String address) {
		NavigationDeviceWSProxy proxy = CurrentProxyFactory.getProxy(NavigationDevice.class);
		NavigationDeviceSearchCriteria sc = new NavigationDeviceSearchCriteria();
		sc.setPhone(address);
		// Only the first matching device is needed for the name; no match leaves the number as the
		// name.
		sc.setCount(1);
		SearchResultList l = proxy.getList(InitializedVariable.context, sc);
		String name = l.isEmpty() ? address : ((NavigationDevice) l.getObjList()[0]).getName();
		TransportCall c = add(name, address);
		// Set after add, so the queued update runs after the row exists, and callTC on this call
		// answers it.
		c.setStatus(INCOMING);
		return c;
	}

	/**
	 * A call has ended: it is written to the log and its row shows the end.
	 */
	public static void saveCall(TransportCall c) {
		logger.info("call " + (c.getDirection() == IncomingDirection ? "from " : "to ") + c.getName() + " (" + c.getPhone() + "): began "
				+ c.getBegindate() + ", connected " + c.getDateConnected() + ", ended " + c.getDateOut());
		// The row is refreshed so that it shows the times set by the caller.
		update(c);
	}
}
