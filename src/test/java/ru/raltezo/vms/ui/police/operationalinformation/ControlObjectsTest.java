/*
 * Two tests of the control objects screen. The first builds the screen's form, creates a group
 * through the screen and fires the group form's OkSaveGroup action with the group tree's context
 * as parent, then checks that node2 has that group as its only child. The second saves a
 * subdivision, a roster and a plan, adds a post through the plan form once a roster row is
 * selected, and then adds a warrant on that post whose transport is linked to a navigation device.
 * A fresh screen loads the warrants and builds its tree, which is checked for the subdivision
 * node, the warrant's label and the device-id lookup.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceRoster;
import ru.branerix.ws.objects.police.entities.PoliceRosterItem;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroup;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;
import ru.branerix.ws.objects.police.entities.ext.DispositionPlanExt;
import ru.branerix.ws.objects.police.entities.ext.PoliceWarrantExt;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.police.dispositionplans.AdderPost;
import ru.raltezo.vms.ui.police.operationalinformation.tree.OkSaveGroup;
import ru.raltezo.vms.ui.police.operationalinformation.tree.TransportTreeNode;
import ru.raltezo.vms.ui.police.warrant.PoliceWarrantList;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The group form's OK is the area's group save: the group is stored and the screen's group tree shows it. A post
 * added in the plan form for its chosen roster (none chosen: no adding) gives the warrant saved with it the roster's
 * subdivision, under which the screen's subdivision tree shows the warrant by its number and its transport's; the map
 * places it by the device linked to its transport.
 */
public class ControlObjectsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void newGroupIsSavedIntoTheGroupTree() {
		// The screen's own form is built first so that the node2 viewer, and with it the context
		// used as the group form's parent, exists.
		ControlObjects screen = new ControlObjects("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ControlObjects.class, screen, new ViewerContext(), "");
		page.setObject(screen);
		ViewerContext tree = page.getPresentatorForName("node2").getViewer().getViewerContext();

		PoliceTransportGroup group = screen.createNode2();
		group.setName("Группа Центр");
		// The group form gets the tree's context both as its list context and as its parent
		// context.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, PoliceTransportGroup.class, group, tree, "");
		form.getPanelContext().setParentContext(tree);
		form.setObject(group);
		// The OK action is looked up by its class and fired with a null event, as a button press
		// would fire it.
		form.getBVAbyClass(OkSaveGroup.class).actionPerformed(null);

		// The session starts with no groups, so the saved group is node2's only child, and its
		// toString shows the name.
		assertEquals(1, screen.getNode2().listChild.size());
		assertEquals("Группа Центр", screen.getNode2().listChild.get(0).toString());
	}

	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/**
	 * The list context is marked ADD and becomes the form's parent before OkWithSave fires, so the
	 * entity is saved as an addition to that list.
	 */
	private static void ok(Class<?> c, Object o, ViewerContext list) {
		list.setActionID(ActionID.ADD);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, c, o, list, "");
		form.getPanelContext().setParentContext(list);
		form.setObject(o);
		form.getBVAbyClass(OkWithSave.class).actionPerformed(null);
	}

	@Test
	public void warrantOfAPostShowsUnderItsSubdivision() throws Exception {
		PoliceSubdivision subdivision = new PoliceSubdivision();
		subdivision.setCode("01");
		subdivision.setDescription("ОМВД Центральный");
		PoliceRoster roster = new PoliceRoster();
		roster.setSubdivision((PoliceSubdivision) save(subdivision));
		PoliceRosterItem shift = new PoliceRosterItem();
		shift.setStartAt(Calendar.getInstance().getTime());
		roster.setItems(new PoliceRosterItem[] { shift });
		DispositionPlanExt plan = new DispositionPlanExt();
		plan.setName("План на декабрь");
		plan.setRosters(new PoliceRoster[] { (PoliceRoster) save(roster) });
		plan = (DispositionPlanExt) save(plan);

		BeanPanel<JComponent> planForm = SwingFactory.getInstance().createPanel(null, DispositionPlanExt.class, plan, new ViewerContext(), "");
		planForm.setObject(plan);
		ListViewer<?> posts = (ListViewer<?>) planForm.getPresentatorForName("listPolicePosts").getViewer();
		// The adder is taken from the post list's actions; get() throws if there is none.
		AdderPost adder = (AdderPost) posts.getActions().stream().filter(a -> a instanceof AdderPost).findFirst().get();
		// With no roster row selected the adder is disabled; selecting the first roster enables
		// it.
		assertFalse(adder.isEnable());
		Forms.select((ListViewer<?>) planForm.getPresentatorForName("rosters").getViewer(), 0);
		assertTrue(adder.isEnable());
		// Only the number is set on the post; the subdivision that the tree shows later comes from
		// the roster selected when the post was added.
		PolicePost post = plan.createListPolicePosts();
		post.setNum("7");
		ok(PolicePost.class, post, posts.getViewerContext());

		PoliceWarrantList warrants = new PoliceWarrantList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, PoliceWarrantList.class, warrants, new ViewerContext(), "");
		page.setObject(warrants);
		PoliceWarrant warrant = warrants.createItems();
		warrant.setNum("101");
		// The warrant points at the post as the plan lists it after the add.
		warrant.setPost(plan.getListPolicePosts().get(0));
		Transport transport = new Transport();
		transport.setRegNum("А123ВС");
		warrant.setTransport((Transport) save(transport));
		// The transport-to-device link is stored separately; viewId is later looked up by this
		// device's id.
		Transport2DeviceLink link = new Transport2DeviceLink();
		link.setTransport(warrant.getTransport());
		link.setDevice((NavigationDevice) save(new NavigationDevice()));
		save(link);
		ok(PoliceWarrantExt.class, warrant, page.getPresentatorForName("items").getViewer().getViewerContext());

		// No form is built for this screen: initAllWarant loads the warrants and initTree then
		// builds the subdivision nodes.
		ControlObjects screen = new ControlObjects("");
		screen.initAllWarant();
		screen.initTree();
		// The first child of the root is the subdivision node, labelled with the subdivision's
		// description.
		TransportTreeNode node = (TransportTreeNode) screen.getNode().listChild.get(0);
		assertEquals("ОМВД Центральный", node.toString());
		assertEquals(1, node.listChild.size());
		// The warrant's label joins its number and its transport's registration number with a
		// slash: "101" and "А123ВС" give "101/А123ВС".
		assertEquals("101/А123ВС", node.listChild.get(0).toString());
		// viewId is keyed by device id, and its entry's object is the warrant.
		assertEquals("101", screen.viewId.get(link.getDevice().getId()).getObject().getNum());
	}
}
