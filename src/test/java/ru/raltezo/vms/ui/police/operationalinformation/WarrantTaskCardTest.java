/*
 * Starts a websocket server on a free port, appends its URL to the client properties file and
 * reloads the properties so the screen connects to that server. The test then saves a subdivision,
 * a post, a warrant with a transport, and two tasks with different sources, opens the operational
 * screen and waits until the server lists a subscriber for warrant pushes. It opens the warrant's
 * card read-only under the screen's warrant list, picks the task in the Задача combo, and fires
 * the accept and clear actions. After each action it checks the warrant row stored by the service
 * and then the screen's row, which is polled because updates arrive on the websocket thread.
 * Connections are closed and the server is stopped in a finally.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.Date;
import java.util.function.Supplier;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.glassfish.tyrus.server.Server;
import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PoliceWarrantUIWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.websocket.server.SocketEndpoint;
import ru.branerix.ws.objects.police.PoliceWarrantSearchCriteria;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceTaskType;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.police.entities.ext.PoliceWarrantExt;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;
import standin.websocket.SocketHost;

/**
 * The warrant's task card of "Управление нарядами" (opened read-only from "Наряды"): its Задача offers today's active
 * "исходное" tasks by type; "Назначить задачу" gives the chosen one to the warrant, "Снять текущую задачу" takes it back; the services push the warrant's row to the open screen each time. The "Наряды" table paints the warrant's link and navigation states.
 */
public class WarrantTaskCardTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/**
	 * Saves a task type whose code and description are both the type name, then a task of that
	 * type with the given source. The task starts 3600000 ms, one hour, before now, so it has
	 * already begun.
	 */
	private static PoliceTask task(String type, String source) {
		PoliceTaskType t = new PoliceTaskType();
		t.setCode(type);
		t.setDescription(type);
		PoliceTask task = new PoliceTask();
		task.setType((PoliceTaskType) save(t));
		task.setSource(source);
		task.setDescription(type + " у дома 5");
		task.setStartAt(new Date(System.currentTimeMillis() - 3600000L));
		return (PoliceTask) save(task);
	}

	/**
	 * Searches the component tree depth first and returns the first combo box found, or null if
	 * there is none.
	 */
	private static JComboBox<?> combo(Component c) {
		if (c instanceof JComboBox)
			return (JComboBox<?>) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				if (combo(child) != null)
					return combo(child);
		return null;
	}

	/**
	 * Reads the warrant's current row from the service by id, apart from whatever the screen
	 * holds.
	 */
	private static PoliceWarrantUI row(Long id) {
		PoliceWarrantSearchCriteria sc = new PoliceWarrantSearchCriteria();
		sc.setIdList(new Long[] { id });
		return ((PoliceWarrantUIWSProxy) CurrentProxyFactory.getProxy(PoliceWarrantUI.class)).getList(InitializedVariable.context, sc).getObjList()[0];
	}

	/** The value once it is as expected (the pushed row arrives on the websocket's thread). */
	private static <T> T await(Supplier<T> value, T expected) throws InterruptedException {
		// Compares through String.valueOf so that an expected null matches a null value. Polls up
		// to 100 times at 100 ms, about 10 s, then returns the last value either way so the
		// caller's assertion can report it.
		for (int i = 0; i < 100 && !String.valueOf(expected).equals(String.valueOf(value.get())); i++)
			Thread.sleep(100);
		return value.get();
	}

	@Test(timeout = 60000)
	public void aTaskIsGivenToTheWarrantAndTakenBack() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		int wsPort;
		// Binding to port 0 lets the system pick a free port; the socket is closed at once so the
		// websocket server can bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			wsPort = s.getLocalPort();
		}
		Server ws = SocketHost.start(wsPort, "vms-ws");
		// The true argument appends to the file named by the client.properties system property;
		// reloading afterwards makes the new URL visible to the client.
		try (FileWriter w = new FileWriter(System.getProperty("client.properties"), true)) {
			w.write("vms-ws.websocket.url=ws://localhost:" + wsPort + "/vms-ws/websocket\n");
		}
		SysProperties.reloadProperties();
		try {
			giveAndTakeBack();
		} finally {
			// Client connections are closed before the server stops.
			SocketEndpoint.closeAllConnections();
			ws.stop();
		}
	}

	private static void giveAndTakeBack() throws Exception {
		PoliceSubdivision subdivision = new PoliceSubdivision();
		subdivision.setCode("01");
		subdivision.setDescription("ОМВД Центральный");
		PolicePost post = new PolicePost();
		post.setNum("7");
		post.setAreaSubdivision((PoliceSubdivision) save(subdivision));
		post = (PolicePost) save(post);
		Transport transport = new Transport();
		transport.setRegNum("А123ВС");
		PoliceWarrantExt warrant = new PoliceWarrantExt();
		warrant.setNum("101");
		warrant.setWarrantDate(new Date());
		warrant.setPost(post);
		warrant.setTransport((Transport) save(transport));
		warrant = (PoliceWarrantExt) save(warrant);
		// Only "Кража" is "исходное"; "Драка" has another source, so the combo must not offer it.
		PoliceTask theft = task("Кража", "исходное");
		task("Драка", "повторное");

		OperationalInformation screen = new OperationalInformation("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, OperationalInformation.class, screen, new ViewerContext(), "");
		page.setObject(screen);
		screen.initAllWarant();
		// the server registers the subscription just after answering it
		for (int i = 0; i < 50 && SocketEndpoint.getSubscriberList("PoliceWarrantWS", "sendPoliceWarrant").isEmpty(); i++)
			Thread.sleep(100);
		// The card's form uses the warrant list's context as its parent.
		ViewerContext warrants = page.getPresentatorForName("listW").getViewer().getViewerContext();
		// the table paints the warrant's link and navigation states
		assertEquals(2, ((ListViewer<?>) page.getPresentatorForName("listW").getViewer()).getTM().getColumns().stream()
				.filter(c -> ((FieldPresentation<?>) c).getViewer() instanceof StatusViewer).count());

		// editListW turns the screen's first row into the card object the form shows.
		PoliceWarrantExt card = (PoliceWarrantExt) screen.editListW(screen.getListW().get(0));
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, PoliceWarrantExt.class, card, warrants, "readOnly");
		form.getPanelContext().setParentContext(warrants);
		form.setObject(card);
		// The form is laid out before its Задача combo is searched for.
		form.updateUI();
		JComboBox<?> tasks = combo(form.getPresentatorForName("defTask").getViewer().getComponent(false, false));
		assertEquals(2, tasks.getItemCount()); // the empty item and the one "исходное" task
		// The selection is made on the event dispatch thread, and the test waits for it to finish.
		SwingUtilities.invokeAndWait(() -> tasks.setSelectedItem("Кража"));
		((BeanViewerAction<?>) form.getPresentatorForName("acceptTask").getViewer().getValue()).actionPerformed(null);
		// The stored row is checked first; the screen's copy may lag behind, so it is awaited.
		assertEquals(theft.getId(), row(warrant.getId()).getCurentTaskId());
		PoliceWarrantUI shown = screen.getListW().get(0);
		assertEquals(theft.getId(), await(shown::getCurentTaskId, theft.getId())); // the open screen shows the task given

		((BeanViewerAction<?>) form.getPresentatorForName("clearTask").getViewer().getValue()).actionPerformed(null);
		// Clearing leaves the stored row with no current task.
		assertNull(row(warrant.getId()).getCurentTaskId());
		assertNull(await(shown::getCurentTaskId, null)); // and taken back
	}
}
