/*
 * Checks the vehicle-to-repeater link list and its forms through Swing panels built by
 * SwingFactory, and reads the results back through the web-service proxies. Each test first saves
 * its repeaters and vehicles through proxies, then builds the list page and takes the viewer
 * context of its items list. It opens a form with that context as parent, so a button run on the
 * form context acts on the list. Refused saves raise messages that Messages.closing closes. The
 * first test counts every stored link of the shared session, so the other tests delete the links
 * they make.
 */
package ru.raltezo.vms.ui.repeatersettings;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RepeaterSettingsWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2RepeaterLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.Transport2RepeaterLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RepeaterSettings;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.ext.Transport2RepeaterLinkExt;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * Transport-repeater links: the form's OK saves links of two vehicles; moving one of them onto the other vehicle, which
 * already goes through that repeater, is refused with the existing setting named (its message is closed). The group form
 * (view editGroup) puts the chosen repeater on every selected link; the group add (view addGT) makes one link per vehicle of the
 * picked groups.
 */
public class Transport2RepeaterLinkListTest {

	/**
	 * Class-level rule, so one session and the data saved in it are shared by all tests of the
	 * class.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves a vehicle that has only a registration number and returns the object the proxy gives
	 * back; its id is what later links and assertions use.
	 */
	private static Transport transport(String regNum) {
		Transport t = new Transport();
		t.setRegNum(regNum);
		return ((TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class)).save(InitializedVariable.context, t);
	}

	/**
	 * Opens the link form in the default view under the list context, shows the link, sets the
	 * vehicle and presses OK. Whether OK adds or edits follows the action id the caller already
	 * put on listContext.
	 */
	private static void ok(ViewerContext listContext, Transport2RepeaterLinkExt link, Transport transport) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Transport2RepeaterLinkExt.class, link, listContext, "");
		// The button below gets only the form context, which has the list context as its parent.
		form.getPanelContext().setParentContext(listContext);
		form.setObject(link);
		form.updateUI();
		// The vehicle goes in through the field viewer, as a user pick would, not onto the link
		// object.
		form.getPresentatorForName("transport").getViewer().setValue(transport);
		OkSaveTransport2RepeaterLinkButton ok = new OkSaveTransport2RepeaterLinkButton();
		ok.setContext(form.getPanelContext());
		// A null event is enough: the button acts on the context set just before.
		ok.actionPerformed(null);
	}

	@Test
	public void addsLinksAndRefusesASecondLinkOfAVehicleToTheRepeater() throws Exception {
		// Set on the shared static so code under test that reads InitializedVariable.factory
		// builds its panels with Swing.
		InitializedVariable.factory = SwingFactory.getInstance();
		RepeaterSettings repeater = new RepeaterSettings();
		repeater.setCode("RT-1");
		// The saved repeater replaces the local one, so both links point to the stored record.
		repeater = ((RepeaterSettingsWSProxy) CurrentProxyFactory.getProxy(RepeaterSettings.class)).save(InitializedVariable.context, repeater);
		Transport first = transport("А123ВС76"), second = transport("В456ОР76");
		Transport2RepeaterLinkList links = new Transport2RepeaterLinkList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, Transport2RepeaterLinkList.class, links, new ViewerContext(), "");
		page.setObject(links);
		// Viewer context of the items list; every form below uses it as parent.
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// With ADD on the context, each OK in the loop makes a new link, one per vehicle, so 2 are
		// expected.
		listContext.setActionID(ActionID.ADD);
		for (Transport t : new Transport[] { first, second }) {
			Transport2RepeaterLinkExt link = new Transport2RepeaterLinkExt();
			link.setRepeater(repeater);
			link.setBeginDate(new Date());
			ok(listContext, link, t);
		}
		assertEquals(2, links.getItems().size());

		// With EDIT, the second vehicle's link is moved onto the first vehicle, which already goes
		// through the same repeater. The save is refused and its message closed.
		listContext.setActionID(ActionID.EDIT);
		Messages.closing(() -> ok(listContext, links.getItems().get(1), first));
		Transport2RepeaterLinkWSProxy proxy = (Transport2RepeaterLinkWSProxy) CurrentProxyFactory.getProxy(Transport2RepeaterLink.class);
		// Read back from the store: the second link still holds the second vehicle, so the refused
		// edit was not saved.
		assertEquals(second.getId(), proxy._universalGetCurrentObject(InitializedVariable.context, links.getItems().get(1).getId()).getTransport().getId());

		// Removing the item from the list also deletes it in the store: of the 2 links made, a
		// search over all links then finds 1.
		links.removeItems(links.getItems().get(1));
		assertEquals(1, proxy.getList(InitializedVariable.context, new Transport2RepeaterLinkSearchCriteria()).getObjList().length);
	}

	@Test
	public void groupEditPutsTheRepeaterOnEverySelectedLink() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RepeaterSettingsWSProxy repeaters = (RepeaterSettingsWSProxy) CurrentProxyFactory.getProxy(RepeaterSettings.class);
		Transport2RepeaterLinkWSProxy proxy = (Transport2RepeaterLinkWSProxy) CurrentProxyFactory.getProxy(Transport2RepeaterLink.class);
		RepeaterSettings from = new RepeaterSettings(), to = new RepeaterSettings();
		from.setCode("RT-5");
		to.setCode("RT-6");
		from = repeaters.save(InitializedVariable.context, from);
		to = repeaters.save(InitializedVariable.context, to);
		// Two links on repeater from are saved straight through the proxy; only their ids reach
		// the group form.
		Long[] ids = new Long[2];
		for (int i = 0; i < 2; i++) {
			Transport2RepeaterLink l = new Transport2RepeaterLink();
			// Registration numbers "Т-1" + i, so Т-10 and Т-11.
			l.setTransport(transport("Т-1" + i));
			l.setRepeater(from);
			ids[i] = proxy.save(InitializedVariable.context, l).getId();
		}
		Transport2RepeaterLinkList links = new Transport2RepeaterLinkList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, Transport2RepeaterLinkList.class, links, new ViewerContext(), "");
		page.setObject(links);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// The group bean carries the selected ids and the target repeater to; the editGroup view
		// shows it.
		Transport2RepeaterLinkExt group = new Transport2RepeaterLinkExt();
		group.setIdList(ids);
		group.setRepeater(to);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Transport2RepeaterLinkExt.class, group, listContext, "editGroup");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(group);
		form.updateUI();
		RepeaterSettings4GroupOk ok = new RepeaterSettings4GroupOk();
		ok.setContext(form.getPanelContext());
		// The group OK is expected to put to on every id in the list; its message is closed.
		Messages.closing(() -> ok.actionPerformed(null));
		// Each link must now carry to; it is then deleted, so the link count of the shared session
		// is not raised.
		for (Long id : ids) {
			assertEquals(to.getId(), proxy._universalGetCurrentObject(InitializedVariable.context, id).getRepeater().getId());
			proxy.delete(InitializedVariable.context, id);
		}
	}

	@Test
	public void groupAddLinksEveryVehicleOfThePickedGroups() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Transport2RepeaterLinkWSProxy proxy = (Transport2RepeaterLinkWSProxy) CurrentProxyFactory.getProxy(Transport2RepeaterLink.class);
		RepeaterSettings repeater = new RepeaterSettings();
		repeater.setCode("RT-8");
		repeater = ((RepeaterSettingsWSProxy) CurrentProxyFactory.getProxy(RepeaterSettings.class)).save(InitializedVariable.context, repeater);
		TransportGroup group = new TransportGroup();
		group.setCode("GA");
		group = ((TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class)).save(InitializedVariable.context, group);
		// Г-1 and Г-2 are in the group, Г-3 has none, so the group add should make exactly 2
		// links.
		for (String regNum : new String[] { "Г-1", "Г-2", "Г-3" }) {
			Transport t = new Transport();
			t.setRegNum(regNum);
			t.setGroup(regNum.equals("Г-3") ? null : group);
			((TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class)).save(InitializedVariable.context, t);
		}
		Transport2RepeaterLinkList links = new Transport2RepeaterLinkList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, Transport2RepeaterLinkList.class, links, new ViewerContext(), "");
		page.setObject(links);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		Transport2RepeaterLinkExt add = new Transport2RepeaterLinkExt();
		// Only the group id is picked; no vehicle ids are given.
		add.setTransportGroupIdList(new Long[] { group.getId() });
		add.setRepeater(repeater);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Transport2RepeaterLinkExt.class, add, listContext, "addGT");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(add);
		form.updateUI();
		OkSaveTransportGroup2RepeaterLinkButton ok = new OkSaveTransportGroup2RepeaterLinkButton();
		ok.setContext(form.getPanelContext());
		Messages.closing(() -> ok.actionPerformed(null));
		// Counts, among all stored links, those on this repeater. Each must belong to a vehicle of
		// the group, so groupless Г-3 gets none. Each one found is deleted as it is counted.
		int made = 0;
		for (Object o : proxy.getList(InitializedVariable.context, new Transport2RepeaterLinkSearchCriteria()).getObjList())
			if (repeater.getId().equals(((Transport2RepeaterLink) o).getRepeater().getId())) {
				assertEquals(group.getId(), ((Transport2RepeaterLink) o).getTransport().getGroup().getId());
				proxy.delete(InitializedVariable.context, ((Transport2RepeaterLink) o).getId());
				made++;
			}
		assertEquals(2, made);
	}
}
