/*
 * Builds the road list page to reach its list viewer's context in ADD mode, then fills road forms
 * and presses OkRoadButton. A nameless road must fail validation, and two named roads must land in
 * the list. Sections are then saved through the section proxy and counted using the road ids from
 * the page's section criteria. setCurrent runs before each group of section and sections calls, so
 * the created element and the criteria's road ids refer to the road meant.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.roads.actions.OkRoadButton;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAElementWSProxy;
import ru.branerix.ws.objects.vms.RoadWAElementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/** Roads 2: its road form (view roadNew_2) refuses a road without a name; two roads saved; a road's sections tab lists only that road's sections; a section removed. */
public class RoadList2Test {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The name is set before the form is built so the form reads it. The list context is made the
	 * form's parent, and the form is returned so the caller can read isValidate.
	 */
	private static BeanPanel<JComponent> ok(ViewerContext listContext, RoadWAExt road, String name) throws Exception {
		road.setName(name);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RoadWAExt.class, road, listContext, "roadNew_2");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(road);
		form.updateUI();
		// invokeAndWait with an empty task blocks until events already queued on the Swing event
		// thread have run, so the form settles after updateUI.
		SwingUtilities.invokeAndWait(() -> {});
		OkRoadButton ok = new OkRoadButton();
		ok.setContext(form.getPanelContext());
		// The OK button is pressed only when Forms.checked passes, so a nameless road never
		// reaches it.
		if (Forms.checked(form))
			ok.actionPerformed(null);
		return form;
	}

	private static void section(RoadList2 roads, String name) {
		// The element comes from the page's createListRoadWAElement instead of a bare constructor,
		// which keeps whatever the page sets on it.
		RoadWAElement e = roads.createListRoadWAElement();
		e.setName(name);
		((RoadWAElementWSProxy) CurrentProxyFactory.getProxy(RoadWAElement.class)).save(InitializedVariable.context, e);
	}

	private static int sections(RoadList2 roads) {
		RoadWAElementSearchCriteria sc = new RoadWAElementSearchCriteria();
		// A fresh criteria copies only the road id list, so the count depends on nothing else in
		// the page's criteria.
		sc.setRoadIdList(roads.roadWAElementSearchCriteria.getRoadIdList());
		return ((RoadWAElementWSProxy) CurrentProxyFactory.getProxy(RoadWAElement.class)).getCount(InitializedVariable.context, sc);
	}

	@Test
	public void roadsAndTheirSections() throws Exception {
		RoadList2 roads = new RoadList2("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadList2.class, roads, new ViewerContext(), "");
		page.setObject(roads);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		assertFalse(ok(listContext, roads.createItems(), null).isValidate());
		ok(listContext, roads.createItems(), "M-8 obhod");
		ok(listContext, roads.createItems(), "Ul. Lenina");
		assertEquals(2, roads.getItems().size());

		roads.setCurrent(roads.getItems().get(0));
		section(roads, "Uchastok 1");
		section(roads, "Uchastok 2");
		roads.setCurrent(roads.getItems().get(1));
		section(roads, "Uchastok 3");
		// Back on the first road, which holds two sections; the third section belongs to the
		// second road.
		roads.setCurrent(roads.getItems().get(0));
		assertEquals(2, sections(roads));
		// Removing the second section of the first road through the page drops the count from 2 to
		// 1.
		roads.removeListRoadWAElement(roads.getListRoadWAElement().get(1));
		assertEquals(1, sections(roads));
	}
}
