/*
 * Saves a lot, opens the plans list page and puts its items viewer context in ADD mode, then
 * drives the plan form's OkWithSaveRoadMaintenanceByLot for three plans. The first plan starts
 * before the lot's period: it is refused, its message is closed, and the list stays empty. The
 * next two lie inside the period and both show in the list. removeItems then deletes one, leaving
 * one plan in the service.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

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
import ru.branerix.client.soap.proxy.vms.LotWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceByLotWSProxy;
import ru.branerix.ws.objects.vms.RoadMaintenanceByLotSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/** The plan form's OK: a plan out of its lot's period is refused (its message is closed), plans inside it are saved and removed. */
public class RoadMaintenanceByLotListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static final SimpleDateFormat F = new SimpleDateFormat("dd.MM.yyyy");

	/**
	 * Builds a plan with only a lot and dates, then creates its form with the list context both as
	 * creation context and as parent. The form gets its object and a UI refresh before OK runs
	 * with no event.
	 */
	private static void ok(ViewerContext listContext, Lot lot, String start, String end) throws Exception {
		RoadMaintenanceByLot plan = new RoadMaintenanceByLot();
		plan.setLot(lot);
		plan.setStartAt(F.parse(start));
		plan.setEndAt(F.parse(end));
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RoadMaintenanceByLot.class, plan, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(plan);
		form.updateUI();
		OkWithSaveRoadMaintenanceByLot ok = new OkWithSaveRoadMaintenanceByLot();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test
	public void refusesAPlanOutOfItsLotAndSavesPlansInside() throws Exception {
		// The static factory is set before any panel is built.
		InitializedVariable.factory = SwingFactory.getInstance();
		Lot unsaved = new Lot();
		unsaved.setCode("L-1");
		unsaved.setBeginDate(F.parse("01.12.2026"));
		unsaved.setEndDate(F.parse("31.12.2026"));
		Lot lot = ((LotWSProxy) CurrentProxyFactory.getProxy(Lot.class)).save(InitializedVariable.context, unsaved);
		RoadMaintenanceByLotList plans = new RoadMaintenanceByLotList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadMaintenanceByLotList.class, plans, new ViewerContext(), "");
		page.setObject(plans);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// The list context's ADD action id is what the forms created by ok inherit through their
		// parent context.
		listContext.setActionID(ActionID.ADD);

		// The plan starts before the lot's begin date. Messages.closing closes the message OK
		// shows, and the empty list proves nothing was added.
		Messages.closing(() -> ok(listContext, lot, "20.11.2026", "10.12.2026"));
		assertEquals(0, plans.getItems().size());

		ok(listContext, lot, "02.12.2026", "10.12.2026");
		ok(listContext, lot, "11.12.2026", "20.12.2026");
		// Two plans inside the lot's period are both added to the page's list.
		assertEquals(2, plans.getItems().size());
		// removeItems also deletes on the service side: an unfiltered search returns one plan.
		plans.removeItems(plans.getItems().get(0));
		assertEquals(1, ((RoadMaintenanceByLotWSProxy) CurrentProxyFactory.getProxy(RoadMaintenanceByLot.class)).getList(InitializedVariable.context, new RoadMaintenanceByLotSearchCriteria()).getObjList().length);
	}
}
