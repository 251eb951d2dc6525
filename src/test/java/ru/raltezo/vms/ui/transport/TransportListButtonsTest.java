/*
 * Runs the buttons of the transport list page against the sample DBF files and checks the vehicles
 * through the server proxies. The first test fires the NAR import, waits for four vehicles and
 * checks them, then fires the technical department import and waits for five. It then saves a
 * two-level object group and gives it to two selected rows through the "updateobjectgroup" panel,
 * and checks that the vehicles show the path after both groups are renamed. The second test starts
 * a local HTTP server and points the SMS settings at it. It then checks the request sent for the
 * selected vehicle's phone.
 */
package ru.raltezo.vms.ui.transport;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The buttons of "Список транспорта" on the sample files (src/test/resources/mains/transport): the vehicles of the old
 * "Наряды" (NAR_1..3/AVTBS.DBF, each folder its column's rows), then the technical department's PASP_AV.DBF updating
 * one and adding another; the object group panel gives the selected vehicles a group.
 */
public class TransportListButtonsTest {

	/**
	 * A single session serves both tests of the class, so vehicles saved by one test are still
	 * there for the other.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Maps each vehicle by its trimmed garage number, so a padded value such as " 3301" is found
	 * under "3301". If two vehicles trim to the same number, only the last one is kept.
	 */
	static Map<String, Transport> vehicles() {
		Map<String, Transport> m = new HashMap<>();
		TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
		for (Transport t : proxy.getList(InitializedVariable.context, new TransportSearchCriteria()).getObjList())
			m.put(t.getGarageNum().trim(), t);
		return m;
	}

	/**
	 * Polls at most 300 times, 50 ms apart (about 15 s), until at least count vehicles exist, then
	 * always waits another 500 ms. It never fails by itself; if the count is not reached, the size
	 * assertion that follows fails.
	 */
	static void waitFor(int count) throws InterruptedException {
		for (int i = 0; i < 300 && vehicles().size() < count; i++)
			Thread.sleep(50);
		Thread.sleep(500);
	}

	@Test
	public void importsUpdateAndGroupTheVehicles() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance(); // as vms_App sets it
		TransportList list = new TransportList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, TransportList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// The sample folder is the parent of PASP_AV.DBF on the test classpath, and it is passed
		// to both imports.
		String samples = new File(getClass().getResource("/mains/transport/PASP_AV.DBF").toURI()).getParent();

		list.setPathToPreviousVersionNar(samples + File.separator);
		Messages.closing(() -> {
			// Every DataExchangeTransportButton among the list's actions is fired with a null
			// message; the wait runs inside the same Messages.closing call.
			for (BeanViewerAction<ViewerContext> a : items.getActions())
				if (a instanceof DataExchangeTransportButton)
					a.actionPerformed(null);
			waitFor(4);
		});
		Map<String, Transport> v = vehicles();
		// Four vehicles come from the three NAR folders together.
		assertEquals(4, v.size());
		assertEquals("Е330ЕЕ76", v.get("3301").getRegNum());
		// The subdivision's code is read through its own proxy, because the vehicle holds only a
		// reference with an id. When the vehicle has no subdivision the value is null and the
		// comparison with "2" fails.
		assertEquals("2", v.get("2201").getSubdivision() == null ? null : ((ru.branerix.ws.objects.vms.entities.Subdivision) ((UniversalProxy) CurrentProxyFactory.getProxy(ru.branerix.ws.objects.vms.entities.Subdivision.class))
				._universalGetCurrentObject(InitializedVariable.context, v.get("2201").getSubdivision().getId())).getCode());

		// This import updates vehicle 1201 (its CodeM becomes 5256) and adds 4401, which brings
		// the count from four to five.
		list.setPathToTechnicalDepartment(samples);
		Messages.closing(() -> {
			for (BeanViewerAction<ViewerContext> a : items.getActions())
				if (a instanceof ImportTransportFromTechnicalDepartment)
					a.actionPerformed(null);
			waitFor(5);
		});
		v = vehicles();
		assertEquals(5, v.size());
		assertEquals("5256", v.get("1201").getCodeM());
		assertEquals("К440КК76", v.get("4401").getRegNum());

		// the object group panel: the group given to the two selected vehicles
		ObjectGroup fleet = new ObjectGroup();
		fleet.setDescription("Транспорт");
		// The parent is saved first, because the child needs its id as parentId.
		fleet = (ObjectGroup) ((UniversalProxy) CurrentProxyFactory.getProxy(ObjectGroup.class))._universalSave(InitializedVariable.context, fleet);
		ObjectGroup group = new ObjectGroup();
		group.setDescription("Автобусы");
		group.setParentId(fleet.getId());
		group = (ObjectGroup) ((UniversalProxy) CurrentProxyFactory.getProxy(ObjectGroup.class))._universalSave(InitializedVariable.context, group);
		// The rows are loaded from the UI proxy and put into the list directly, so the selection
		// below has rows to work on.
		items.setValue(new ArrayList<Object>(Arrays.asList(new TransportUIWSProxy(session.con).getList(InitializedVariable.context, new TransportSearchCriteria()).getObjList())));
		Forms.select(items, 0, 1);
		// The id of the first selected row is kept only when exactly two rows are selected;
		// otherwise it is null and the lookup below cannot find a vehicle.
		Long first = items.getSelectedItems().size() == 2 ? ((ru.branerix.ws.objects.vms.TransportUI) items.getSelectedItems().get(0)).getId() : null;
		ru.branerix.beanviewer.core.ManagerBeanPanel<?> groupPanel = items.getManagerBeanPanelForName("updateobjectgroup");
		// The group panel's object holds the action that gives the group chosen in its
		// "objectGroup" viewer to the list's selected rows.
		UpdateObjectGroupPanel panel = (UpdateObjectGroupPanel) groupPanel.getObject();
		groupPanel.getPresentatorForName("objectGroup").getViewer().setValue(group);
		panel.getUpdateObjectGroup().actionPerformed(null);
		int grouped = 0;
		for (Transport t : vehicles().values())
			if (t.getObjectGroup() != null && group.getId().equals(t.getObjectGroup().getId()))
				grouped++;
		// Exactly two vehicles, the two selected rows, now carry the new group.
		assertEquals(2, grouped);
		ObjectGroup given = ((Transport) ((UniversalProxy) CurrentProxyFactory.getProxy(Transport.class))._universalGetCurrentObject(InitializedVariable.context, first)).getObjectGroup();
		assertEquals(group.getId(), given.getId());
		// The path is made of the parent's description, then "/", then the group's description.
		assertEquals("Транспорт/Автобусы", given.getPath()); // as the card's group field shows it

		// the group renamed, then its parent, each sent back with the path it was loaded with: the vehicles show the new path
		group.setDescription("Автобусы ПАЗ");
		((UniversalProxy) CurrentProxyFactory.getProxy(ObjectGroup.class))._universalSave(InitializedVariable.context, group);
		fleet.setDescription("Автопарк");
		((UniversalProxy) CurrentProxyFactory.getProxy(ObjectGroup.class))._universalSave(InitializedVariable.context, fleet);
		int renamed = 0;
		for (Transport t : vehicles().values())
			if (t.getObjectGroup() != null && "Автопарк/Автобусы ПАЗ".equals(t.getObjectGroup().getPath()))
				renamed++;
		// Both vehicles show the path built from the two new descriptions, so the path is not kept
		// from before the renames.
		assertEquals(2, renamed);
	}

	@Test
	public void smsGoesToThePhoneOfTheSelectedVehicle() throws Exception {
		java.util.List<String> sent = new ArrayList<>();
		// Port 0 lets the system pick a free port. The handler records the URL-decoded query
		// (without the "?") and answers "OK" with a length of 2 bytes.
		com.sun.net.httpserver.HttpServer gateway = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
		gateway.createContext("/sms", x -> {
			sent.add(java.net.URLDecoder.decode(x.getRequestURI().getRawQuery(), "UTF-8"));
			x.sendResponseHeaders(200, 2);
			x.getResponseBody().write("OK".getBytes());
			x.close();
		});
		gateway.start();
		// The gateway URL, credentials and a template with four %s places are appended to the file
		// named by the client.properties system property. The template's output follows the URL,
		// so the request arrives as /sms?u=...&p=...&to=...&text=....
		File settings = new File(System.getProperty("client.properties"));
		try (java.io.FileWriter w = new java.io.FileWriter(settings, true)) {
			w.write("send.sms.url=http://localhost:" + gateway.getAddress().getPort() + "/sms\nsend.sms.username=disp\nsend.sms.password=pw\nsend.sms.template=?u=%s&p=%s&to=%s&text=%s\n");
		}
		// The properties are reloaded so that the appended keys take effect in this run.
		ru.branerix.common.SysProperties.reloadProperties();
		try {
			Transport t = new Transport();
			t.setGarageNum("55");
			t.setRegNum("С055СС76");
			t.setPhone4SMS("+79001234567");
			((UniversalProxy) CurrentProxyFactory.getProxy(Transport.class))._universalSave(InitializedVariable.context, t);
			TransportList list = new TransportList("");
			BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, TransportList.class, list, new ViewerContext(), "");
			page.setObject(list);
			ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
			ru.branerix.ws.objects.vms.TransportUI[] rows = new TransportUIWSProxy(session.con).getList(InitializedVariable.context, new TransportSearchCriteria()).getObjList();
			items.setValue(new ArrayList<Object>(Arrays.asList(rows)));
			// The row whose garage number is exactly "55" is selected; if there were several, the
			// last one would stay selected.
			for (int i = 0; i < rows.length; i++)
				if ("55".equals(rows[i].getGarageNum()))
					items.getTM().setSelectedRows(new int[] { i });
			// the form SendSMSButton opens for the rows selected on the page
			ru.raltezo.vms.ui.rdsrvoperation.SendSMSForm form = new ru.raltezo.vms.ui.rdsrvoperation.SendSMSForm(page.getSelectedItems());
			assertEquals("+79001234567", form.getPhone());
			BeanPanel<JComponent> panel = SwingFactory.getInstance().createPanel(null, ru.raltezo.vms.ui.rdsrvoperation.SendSMSForm.class, form, items.getViewerContext(), "");
			panel.setObject(form);
			panel.getPresentatorForName("message").getViewer().setValue("Вернитесь в парк");
			// The action returned by getShowTransitKP is the one that sends the message to the
			// gateway.
			form.getShowTransitKP().actionPerformed(null);
			assertEquals(1, sent.size());
			// URLDecoder turns a bare "+" into a space, so the expected "+7900..." holds only if
			// the phone's plus was sent percent-encoded.
			assertEquals("u=disp&p=pw&to=+79001234567&text=Вернитесь в парк", sent.get(0));
		} finally {
			// The server is stopped in finally, so it is shut down even when an assertion fails.
			gateway.stop(0);
		}
	}
}
