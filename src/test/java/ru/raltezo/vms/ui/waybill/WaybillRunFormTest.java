/*
 * Checks the OK of the waybill run form through a real waybill list and waybill card. A
 * first-shift waybill with one scheduled run from 7:00 to 7:40 is saved, and its card opens under
 * the list's edit context. The run form then opens under the card's shift-1 run list, with that
 * list also in edit mode. Each check edits the form, presses OK, and reads the run back from a
 * fresh card. The last check swaps the proxy factories so that saving the run's schedule fails.
 */
package ru.raltezo.vms.ui.waybill;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.function.Consumer;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.branerix.ws.proxy.WSProxyFactory;
import standin.services.StandInSession;

/**
 * The run form of a waybill's run list ("Выход путевого листа"): its OK saves the run's new return time with the
 * run, and refuses a run without its times (a time cleared in its field too); a save the service refuses is shown
 * and saves nothing.
 */
public class WaybillRunFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves through the proxy registered for the object's own class and returns the saved copy.
	 */
	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/**
	 * Today at the given time, passed through HelpUtils.getRouteScheduleRunTime, so that every
	 * time set or expected here is in one form and compares equal.
	 */
	private static Date time(int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return HelpUtils.getRouteScheduleRunTime(c.getTime());
	}

	/**
	 * Sets the form's return time, where null clears it, and presses OK.
	 */
	private static void ok(ViewerContext runs, WaybillRunExt run, Date returnAt) throws Exception {
		okAfter(runs, run, form -> form.getPresentatorForName("returnAt").getViewer().setValue(returnAt));
	}

	/**
	 * Builds a run form under the run list's context and loads the run into it. The edit is
	 * applied only after setObject, so it acts on the fields that show this run. Every
	 * OkSaveWaybillRun of the form is then performed inside Messages.closing.
	 */
	private static void okAfter(ViewerContext runs, WaybillRunExt run, Consumer<BeanPanel<JComponent>> edit) throws Exception {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WaybillRunExt.class, run, runs, "");
		form.getPanelContext().setParentContext(runs);
		form.setObject(run);
		edit.accept(form);
		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkSaveWaybillRun)
				Messages.closing(() -> action.actionPerformed(null));
	}

	@Test
	public void runIsSavedWithItsTimesOnly() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		WaybillCommonActions common = new WaybillCommonActions(InitializedVariable.context);
		Route route = new Route();
		route.setNum("12");
		route = (Route) save(route);
		// The warrant and its run share the first shift type, so the run appears in the card's
		// shift-1 run list.
		Warrant warrant = new Warrant();
		warrant.setShiftType(common.getFirstShiftType());
		warrant = (Warrant) save(warrant);
		WayBill w = new WayBill();
		w.setWaybillNum("1");
		w.setWarrant1(warrant);
		w = (WayBill) save(w);
		RouteScheduleRun rsr = new RouteScheduleRun();
		rsr.setRoute(route);
		rsr.setShiftType(common.getFirstShiftType());
		rsr.setRunAt(time(7, 0));
		rsr.setReturnAt(time(7, 40));
		WaybillRun run = new WaybillRun();
		run.setWaybill_id(w.getId());
		run.setWarrant_id(warrant.getId());
		run.setRun((RouteScheduleRun) save(rsr));
		save(run);

		WayBillList list = new WayBillList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, WayBillList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// The list and the run list are both put into edit mode, so their forms treat the opened
		// object as an existing one.
		listContext.setActionID(ActionID.EDIT);
		WayBillExt card = list.editItemsInt(w.getId());
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WayBillExt.class, card, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(card);
		ViewerContext runs = ((ListViewer<?>) form.getPresentatorForName("runShift1List").getViewer()).getViewerContext();
		runs.setActionID(ActionID.EDIT);

		ok(runs, card.getRunShift1List().get(0), time(7, 50));
		// Reading the card again shows the 7:50 return time as saved.
		assertEquals(time(7, 50), list.editItemsInt(w.getId()).getRunShift1List().get(0).getReturnAt());
		// A cleared return time is refused, so the stored value stays 7:50.
		ok(runs, list.editItemsInt(w.getId()).getRunShift1List().get(0), null);
		assertEquals(time(7, 50), list.editItemsInt(w.getId()).getRunShift1List().get(0).getReturnAt());
		// the return time's field emptied by the user, the departure changed: refused, the departure not saved
		okAfter(runs, list.editItemsInt(w.getId()).getRunShift1List().get(0), f -> {
			// The departure is set to 6:50 while the return field's text is emptied directly; the
			// check that follows expects the departure to stay 7:00.
			f.getPresentatorForName("runAt").getViewer().setValue(time(6, 50));
			((JTextComponent) f.getPresentatorForName("returnAt").getViewer().getComponent(false, false)).setText("");
		});
		assertEquals(time(7, 0), list.editItemsInt(w.getId()).getRunShift1List().get(0).getRunAt());

		// the service refusing the run's schedule: the error is shown, nothing is saved
		CurrentProxyFactory.clear();
		CurrentProxyFactory.add(new WSProxyFactory() {
			public UniversalProxy getProxy(Class<?> c) {
				return c != RouteScheduleRun.class ? null : new RouteScheduleRunWSProxy(session.con) {
					public RouteScheduleRun save(InvocationContext context, RouteScheduleRun obj) {
						// Every save of a scheduled run fails with a server SOAP error.
						throw new SOAPException("refused", "Server", null);
					}
				};
			}
			public Class<?> getEntity(Class<?> proxyClass) {
				return null;
			}
			public Boolean isProxyRegistered(Object obj) {
				return false;
			}
		});
		CurrentProxyFactory.add(ru.branerix.client.soap.proxy.core.WSProxyFactoryImpl.getInstance(session.con));
		CurrentProxyFactory.add(ru.branerix.client.soap.proxy.vms.WSProxyFactoryImpl.getInstance(session.con));
		// With the save failing, the attempted 7:55 leaves the stored return time at 7:50.
		ok(runs, list.editItemsInt(w.getId()).getRunShift1List().get(0), time(7, 55));
		assertEquals(time(7, 50), list.editItemsInt(w.getId()).getRunShift1List().get(0).getReturnAt());
	}
}
