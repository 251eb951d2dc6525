/*
 * Drives the virtual-code link list through its forms, against the session the class rule opens.
 * The save helper makes a route and a run schedule type that share one number and saves them once
 * per link. It then sets the code, opens the link's form under the list viewer's context and
 * presses OK with save only when a code is given. The test sets the list context's action ID
 * before each group of saves: ADD for new links, EDIT for the change to the first.
 */
package ru.raltezo.vms.ui.routeschedule.virtcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.VirtCode2RouteScheduleLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.VirtCode2RouteScheduleLink;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * Links of a route and run schedule to a virtual code: two links and an edit are saved through the form, which
 * refuses a link without a code; removeItems deletes.
 */
public class VirtCode2RouteScheduleLinkListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Returns the form even when nothing was pressed, so the caller can run the form's checks on
	 * it. With a null code the route and type are still saved, but the link itself is only shown.
	 */
	private static BeanPanel<JComponent> save(ViewerContext listContext, VirtCode2RouteScheduleLink link, String num, String code) {
		Route route = new Route();
		route.setNum(num);
		RunScheduleType type = new RunScheduleType();
		type.setCode(num);
		// Route and type are made only for a link without a route, so an edit keeps the existing
		// ones and ignores num. Editing the first link with "12" reuses its saved type, which is
		// why its code reads "12" afterwards.
		if (link.getRoute() == null) {
			link.setRoute((Route) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Route.class), route));
			link.setRsType((RunScheduleType) ManagerBD.universalSave(CurrentProxyFactory.getProxy(RunScheduleType.class), type));
		}
		link.setCodevirt(code);
		// The form is opened under the list viewer's context and gets it as parent too; the test
		// later reads the saved links back from the list's items.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, VirtCode2RouteScheduleLink.class, link, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(link);
		form.updateUI();
		// OK with save runs with a null event, as no real button is pressed. It is skipped for a
		// null code, so the caller can check the refused form instead.
		if (code != null) {
			OkWithSave ok = new OkWithSave();
			ok.setContext(form.getPanelContext());
			ok.actionPerformed(null);
		}
		return form;
	}

	@Test
	public void addEditRemoveAndRefuseEmptyCode() throws Exception {
		VirtCode2RouteScheduleLinkList links = new VirtCode2RouteScheduleLinkList();
		// The list page has to exist first: its "items" viewer context is the one every link form
		// below is opened under.
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, VirtCode2RouteScheduleLinkList.class, links, new ViewerContext(), "");
		page.setObject(links);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);

		save(listContext, new VirtCode2RouteScheduleLink(), "12", "V1201");
		save(listContext, new VirtCode2RouteScheduleLink(), "7", "V0702");
		assertEquals(2, links.getItems().size());
		listContext.setActionID(ActionID.EDIT);
		save(listContext, links.getItems().get(0), "12", "V1209");
		// Loads the first link again by id through the list's proxy, so the checks see the stored
		// object rather than the one the form edited.
		VirtCode2RouteScheduleLink first = VirtCode2RouteScheduleLinkList.proxy._universalGetCurrentObject(InitializedVariable.context, links.getItems().get(0).getId());
		assertEquals("V1209", first.getCodevirt());
		assertEquals("12", first.getRsType().getCode());

		listContext.setActionID(ActionID.ADD);
		// A new link with a null code is never sent through OK, and Forms.checked on its form has
		// to be false.
		assertFalse(Forms.checked(save(listContext, new VirtCode2RouteScheduleLink(), "5", null)));
		links.removeItems(links.getItems().get(1));
		// The proxy count with empty criteria is 1: two saved links, minus the removed second one,
		// with none added by the refused form.
		assertEquals(Integer.valueOf(1), VirtCode2RouteScheduleLinkList.proxy.getCount(InitializedVariable.context, new VirtCode2RouteScheduleLinkSearchCriteria()));
	}
}
