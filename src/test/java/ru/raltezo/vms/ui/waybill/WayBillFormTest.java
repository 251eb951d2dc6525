package ru.raltezo.vms.ui.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The waybill card ("Путевые листы"): a new waybill's date prefills its number; its two warrants of the day give it the
 * vehicle and date and their schedule's runs; an order ("ЗАКАЗ") is added to the first shift, a run is marked not
 * regular and one not actual; "Таксировать" fills the shifts' durations and the mileage from the vehicle's positions,
 * "Расчет регулярности" finds the run they show driven regular.
 */
public class WayBillFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/**
	 * Gives today at the given hour and minute, with seconds and milliseconds zeroed so equal
	 * times compare equal. at(0, 0) is the start of today, used as the date of warrants, waybills
	 * and schedules.
	 */
	private static Date at(int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * The main test expects "Таксировать" to count each route run by the duration and distance
	 * given here: 40 minutes and 10 km for route 12.
	 */
	private static Route route(String num, String name, int oldId, int minutes, double km) {
		Route r = new Route();
		r.setNum(num);
		r.setName(name);
		r.setOldID(oldId);
		r.setRouteDurInMin(minutes);
		r.setDistance(BigDecimal.valueOf(km));
		return (Route) save(r);
	}

	/**
	 * The route is copied from the schedule. Both times are converted by
	 * HelpUtils.getRouteScheduleRunTime so later comparisons made with the same conversion match.
	 */
	private static RouteScheduleRun run(RouteSchedule rs, RunScheduleType rsType, ShiftType shift, int runType, Date runAt, Date returnAt) {
		RouteScheduleRun run = new RouteScheduleRun();
		run.setSchedule(rs);
		run.setRoute(rs.getRoute());
		run.setRsType(rsType);
		run.setShiftType(shift);
		run.setRunType(runType);
		run.setRunAt(HelpUtils.getRouteScheduleRunTime(runAt));
		run.setReturnAt(HelpUtils.getRouteScheduleRunTime(returnAt));
		return (RouteScheduleRun) save(run);
	}

	/**
	 * The warrant is dated at the start of today. Driver, vehicle and schedule type may be null,
	 * as in the second-shift test, whose second warrant has no vehicle.
	 */
	private static Warrant warrant(Driver driver, Transport t, RouteSchedule rs, RunScheduleType rsType, ShiftType shift, Date start, Date end) {
		Warrant w = new Warrant();
		w.setWarrantDate(at(0, 0));
		w.setDriver(driver);
		w.setTransport(t);
		w.setRouteSchedule(rs);
		w.setRsType(rsType);
		w.setShiftType(shift);
		w.setStartAt(start);
		w.setEndAt(end);
		return (Warrant) save(w);
	}

	/** Sets the card's field as the user does, and runs the change actions its definition gives it. */
	private static void choose(BeanPanel<JComponent> form, String field, Object value) {
		FieldViewer<?> viewer = form.getPresentatorForName(field).getViewer();
		viewer.setValue(value);
		// A null event is passed. The main test relies on this call for the date filling in the
		// number and for a warrant filling in the vehicle and runs.
		viewer.changeActionAllPerformed(null);
	}

	/**
	 * Selects the given rows of the runShift1List or runShift2List viewer and returns that list's
	 * context, where row actions find their selection. Called with no rows, the context serves as
	 * the parent of a new run form.
	 */
	private static ViewerContext runs(BeanPanel<JComponent> form, int shift, int... rows) throws Exception {
		ListViewer<?> list = (ListViewer<?>) form.getPresentatorForName("runShift" + shift + "List").getViewer();
		Forms.select(list, rows);
		return list.getViewerContext();
	}

	/**
	 * Gives the action its context and returns the action, so it can be fired in one expression.
	 */
	private static <A extends BeanViewerAction<ViewerContext>> A on(A action, ViewerContext context) {
		action.setContext(context);
		return action;
	}

	/** Night hours of a shift's span ("Таксировать"): the parts before 6:00 and after 22:00, also past midnight. */
	@Test
	public void nightHoursOfAShiftSpan() {
		// From 20:00 to 2:00 crosses midnight, and 22:00 to 2:00 gives 4 night hours. From 5:00 to
		// 9:00 gives the single hour before 6:00, and 7:00 to 11:00 gives none.
		assertEquals(4.0, HelpUtils.getNigthShareOfHoursFromDuration(HelpUtils.getRouteScheduleRunTime(at(20, 0)), HelpUtils.getRouteScheduleRunTime(at(2, 0))), 0.01);
		assertEquals(1.0, HelpUtils.getNigthShareOfHoursFromDuration(HelpUtils.getRouteScheduleRunTime(at(5, 0)), HelpUtils.getRouteScheduleRunTime(at(9, 0))), 0.01);
		assertEquals(0.0, HelpUtils.getNigthShareOfHoursFromDuration(HelpUtils.getRouteScheduleRunTime(at(7, 0)), HelpUtils.getRouteScheduleRunTime(at(11, 0))), 0.01);
	}

	/** "Сделать неактуальными" clears the way for the runs made not actual: they stay on their waybill, not deleted. */
	@Test
	public void aRunMadeNotActualStaysOnItsWaybill() {
		WaybillCommonActions common = new WaybillCommonActions(InitializedVariable.context);
		RunScheduleType rsType = new RunScheduleType();
		rsType.setCode("6");
		rsType.setDescription("6");
		rsType = (RunScheduleType) save(rsType);
		RouteSchedule rs = new RouteSchedule();
		rs.setRoute(route("14", "Центр - Порт", 14, 40, 10));
		rs.setBeginDate(at(0, 0));
		rs = (RouteSchedule) save(rs);
		// A single 9:00 to 9:40 flight, put on the waybill below with actual flag 1.
		RouteScheduleRun nine = run(rs, rsType, common.getFirstShiftType(), WaybillCommonActions.Flight, at(9, 0), at(9, 40));
		WayBill w = new WayBill();
		w.setWaybillDate(at(0, 0));
		w = (WayBill) save(w);
		WaybillRun wbr = new WaybillRun();
		wbr.setWaybill_id(w.getId());
		wbr.setRun(nine);
		wbr.setActualFlag(1);
		save(wbr);

		// The schedule run itself is passed. The search asks for flags 0, 1 and 2 so that the row
		// is found whatever flag it ends with.
		common.remoteWaybillRun(w, Arrays.asList((RouteScheduleRunExt) nine));
		WaybillRunSearchCriteria sc = new WaybillRunSearchCriteria();
		sc.setWaybillIdList(new Long[] { w.getId() });
		sc.setActualFlagList(new Integer[] { 0, 1, 2 });
		SearchResultList left = ((WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class)).getList(InitializedVariable.context, sc);
		// A null result or list counts as zero, so a missing row fails the count instead of
		// throwing.
		assertEquals(1, left == null || left.getObjList() == null ? 0 : left.getObjList().length);
		assertEquals(Integer.valueOf(1), ((WaybillRun) left.getObjList()[0]).getActualFlag());
	}

	/** "Таксировать" of a waybill whose second warrant has no vehicle yet: shift two's cleaning time is the waybill's vehicle type's. */
	@Test
	public void calculationOfASecondShiftWhoseWarrantHasNoVehicle() throws Exception {
		// The static factory is set before any card is built, and it stays set for the tests that
		// run after.
		InitializedVariable.factory = SwingFactory.getInstance();
		WaybillCommonActions common = new WaybillCommonActions(InitializedVariable.context);
		TransportType type = new TransportType();
		type.setCode("ЛиАЗ");
		type.setDescription("ЛиАЗ");
		// Fifteen minutes of cleaning, which is expected as 15 / 60 = 0.25 h for shift two.
		type.setCleaningDurationMin(15);
		Transport t = new Transport();
		t.setGarageNum("102");
		t.setTransportType((TransportType) save(type));
		t = (Transport) save(t);
		RouteSchedule rs = new RouteSchedule();
		rs.setRoute(route("16", "Центр - Парк", 16, 40, 10));
		rs.setBeginDate(at(0, 0));
		rs = (RouteSchedule) save(rs);
		Warrant first = warrant(null, t, rs, null, common.getFirstShiftType(), at(6, 30), at(9, 0));
		// This warrant has no vehicle, so shift two's cleaning time can only come from the
		// waybill's vehicle t and its type.
		Warrant second = warrant(null, null, rs, null, common.getSecondShiftType(), at(14, 30), at(16, 0));
		WayBill w = new WayBill();
		w.setWaybillDate(at(0, 0));
		w.setTransport(t);
		w.setWarrant1(first);
		w.setWarrant2(second);
		w = (WayBill) save(w);
		WaybillRun wbr = new WaybillRun();
		wbr.setWaybill_id(w.getId());
		wbr.setWarrant_id(second.getId());
		wbr.setRun(run(rs, null, common.getSecondShiftType(), WaybillCommonActions.Flight, at(15, 0), at(15, 40)));
		wbr.setActualFlag(0);
		save(wbr);

		// The waybill is loaded as a WayBillExt and a card is built over it, because the action is
		// handed that card's panel context.
		WayBillExt taxed = common.fillWaybillExt(w.getId());
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WayBillExt.class, taxed, new ViewerContext(), "");
		form.setObject(taxed);
		CalculatedWaybill calculate = new CalculatedWaybill();
		calculate.setContext(form.getPanelContext());
		calculate.actionPerformed(null);
		assertEquals(0.25, ((WayBillExt) form.getObject()).getCleaningDuration2(), 0.01);
	}

	@Test
	public void waybillOfTwoWarrantsWithItsRunsAndCalculation() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		WaybillCommonActions common = new WaybillCommonActions(InitializedVariable.context);
		RunScheduleType rsType = new RunScheduleType();
		rsType.setCode("5");
		rsType.setDescription("5");
		rsType = (RunScheduleType) save(rsType);
		Route line = route("12", "Центр - Вокзал", 12, 40, 10);
		RouteSchedule rs = new RouteSchedule();
		rs.setRoute(line);
		rs.setBeginDate(at(0, 0));
		rs = (RouteSchedule) save(rs);
		// The first shift gets a 7:00 flight and an 8:00 part-time run, and the second shift a
		// 15:00 flight. The run seven is kept to check at the end that editing the waybill's run
		// leaves the schedule's run unchanged.
		RouteScheduleRun seven = run(rs, rsType, common.getFirstShiftType(), WaybillCommonActions.Flight, at(7, 0), at(7, 40));
		run(rs, rsType, common.getFirstShiftType(), WaybillCommonActions.PartTimeFlight, at(8, 0), at(8, 40));
		run(rs, rsType, common.getSecondShiftType(), WaybillCommonActions.Flight, at(15, 0), at(15, 40));

		Transport t = new Transport();
		t.setGarageNum("101");
		t.setRegNum("А101АА76");
		t = (Transport) save(t);
		NavigationDevice d = new NavigationDevice();
		d.setCode("D-101");
		d = (NavigationDevice) save(d);
		Transport2DeviceLink l = new Transport2DeviceLink();
		l.setTransport(t);
		l.setDevice(d);
		// The link began two days ago and has no end, so it covers today's positions.
		l.setBeginDate(new Date(System.currentTimeMillis() - 2 * 86400000L));
		save(l);
		NDData[] points = new NDData[5]; // 08:05..08:25, 0.01 degree of latitude (about 1.1 km) apart
		for (int i = 0; i < points.length; i++) {
			points[i] = new NDData();
			points[i].setDeviceId(d.getId());
			points[i].setLat(57.60 + i * 0.01);
			points[i].setLon(39.85);
			// The positions at 8:05 to 8:25 lie inside the 8:00 to 8:40 part-time run.
			points[i].setCreatedDateTime(at(8, 5 + 5 * i));
		}
		((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, points);
		Driver driver = new Driver();
		driver.setTabNum("501");
		driver.setFam("Иванов");
		driver = (Driver) save(driver);
		Warrant first = warrant(driver, t, rs, rsType, common.getFirstShiftType(), at(6, 30), at(9, 0));
		Warrant second = warrant(driver, t, rs, rsType, common.getSecondShiftType(), at(14, 30), at(16, 0));
		// An earlier waybill of the same day with index 41 is expected to make the new one's
		// number 42.
		WayBill earlier = new WayBill();
		earlier.setWaybillDate(at(0, 0));
		earlier.setWaybillIndex(41);
		earlier.setWaybillNum("41");
		save(earlier);

		// The card is built as the list's add action would build it. The list context is marked
		// ADD, createItems gives the new waybill, and the card's context takes the list context as
		// its parent.
		WayBillList list = new WayBillList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, WayBillList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		WayBillExt w = list.createItems();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WayBillExt.class, w, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(w);
		form.updateUI();

		choose(form, "waybillDate", at(0, 0));
		assertEquals("42", w.getWaybillNum());

		// The first warrant brings the vehicle, the date and the two first-shift runs. The second
		// warrant then adds only the 15:00 run to shift two.
		choose(form, "warrant1", first);
		w = (WayBillExt) form.getObject();
		assertEquals(t.getId(), w.getTransport().getId());
		assertEquals("А101АА76", w.getRegNum());
		assertEquals(at(0, 0), w.getWaybillDate());
		assertEquals(2, w.getRunShift1List().size());
		choose(form, "warrant2", second);
		w = (WayBillExt) form.getObject();
		assertEquals(2, w.getRunShift1List().size());
		assertEquals(1, w.getRunShift2List().size());
		assertEquals(HelpUtils.getRouteScheduleRunTime(at(15, 0)), w.getRunShift2List().get(0).getRunAt());

		// "Добавить ЗАКАЗ" in the first shift's runs
		Route order = route("З", "ЗАКАЗ", CalculatedWaybill.codeOrder300, 30, 7.5);
		// The order form is made for shift 1 with the first shift's run list as its parent, so its
		// OK adds the order there. The order's route has old id CalculatedWaybill.codeOrder300 and
		// 7.5 km, and the order runs from 10:00 to 11:00.
		SimpleWaybillRunList orderForm = new SimpleWaybillRunList(w, 1);
		BeanPanel<JComponent> orderPage = SwingFactory.getInstance().createPanel(null, SimpleWaybillRunList.class, orderForm, runs(form, 1), "fromWaybill");
		orderPage.getPanelContext().setParentContext(runs(form, 1));
		orderPage.setObject(orderForm);
		orderForm.setRoute(order);
		orderForm.setRunAt(at(10, 0));
		orderForm.setReturnAt(at(11, 0));
		orderPage.updateUI();
		OKSimpleWaybillRun ok = new OKSimpleWaybillRun();
		ok.setContext(orderPage.getPanelContext());
		// Messages.closing runs the action with any message it shows closed.
		Messages.closing(() -> ok.actionPerformed(null));
		w = (WayBillExt) form.getObject();
		List<WaybillRunExt> shift1 = w.getRunShift1List();
		assertEquals(3, shift1.size());
		assertTrue(shift1.stream().anyMatch(r -> "ЗАКАЗ".equals(r.getRoute().getName())));

		// the first run not regular, the second shift's run not actual
		int firstRun = shift1.indexOf(shift1.stream().filter(r -> HelpUtils.getRouteScheduleRunTime(at(7, 0)).equals(r.getRunAt())).findFirst().get());
		on(new SetNoRegularyButton(), runs(form, 1, firstRun)).actionPerformed(null);
		on(new SetNoActualFlagButton(), runs(form, 2, 0)).actionPerformed(null);
		// The waybill is reloaded to see both marks. The 7:00 run's regular flag is 0, and shift
		// two lists no runs once its only run is not actual.
		w = list.editItemsInt(w.getId());
		assertEquals(Integer.valueOf(0), w.getRunShift1List().stream().filter(r -> HelpUtils.getRouteScheduleRunTime(at(7, 0)).equals(r.getRunAt())).findFirst().get().getThisRegular());
		assertEquals(0, w.getRunShift2List().size());
		form.setObject(w);

		// "Таксировать"
		CalculatedWaybill calculate = new CalculatedWaybill();
		calculate.setContext(form.getPanelContext());
		calculate.actionPerformed(null);
		w = (WayBillExt) form.getObject();
		assertEquals(Integer.valueOf(2), w.getCountRun1()); // the route run and the part-time one
		assertEquals(80 / 60.0, w.getRunDuration1(), 0.01); // the route's 40 minutes, and the part-time run's 40 driven
		// At about 1.113 km per 0.01 degree of latitude, the mileage is 10 + 4 × 1.113 = 14.452
		// km, checked within 0.05.
		assertEquals(10 + 4 * 1.113, w.getRunMileage1(), 0.05); // the route's 10 km, and the 4 legs of the fed positions
		// The order's hour from 10:00 to 11:00 and its route's 7.5 km go into the order totals.
		assertEquals(1.0, w.getOrderDuration1(), 0.01);
		assertEquals(7.5, w.getOrderMileage1(), 0.01);

		// "Расчет регулярности": the run the vehicle's positions show driven is regular
		CalculatedRegulary regularity = new CalculatedRegulary();
		regularity.setContext(form.getPanelContext());
		regularity.actionPerformed(null);
		// Exactly one first-shift run is expected to count as regular after the calculation is
		// saved.
		assertEquals(Integer.valueOf(1), list.editItemsInt(w.getId()).getCountRunRegulary1());

		// the 7:00 run edited in the waybill ("Выход путевого листа"): the waybill's own run changes, the schedule's stays
		w = list.editItemsInt(w.getId());
		form.setObject(w);
		ViewerContext shift1Runs = runs(form, 1);
		// EDIT on the first shift's list context makes the run form an edit of an existing row.
		shift1Runs.setActionID(ActionID.EDIT);
		WaybillRunExt edited = w.getRunShift1List().stream().filter(r -> HelpUtils.getRouteScheduleRunTime(at(7, 0)).equals(r.getRunAt())).findFirst().get();
		BeanPanel<JComponent> runForm = SwingFactory.getInstance().createPanel(null, WaybillRunExt.class, edited, shift1Runs, "");
		runForm.getPanelContext().setParentContext(shift1Runs);
		runForm.setObject(edited);
		runForm.getPresentatorForName("returnAt").getViewer().setValue(HelpUtils.getRouteScheduleRunTime(at(7, 50)));
		// The return time moves from 7:40 to 7:50 and OkSaveWaybillRun saves it. The waybill's run
		// then shows 7:50, while the schedule run seven, read back by its id, still returns at
		// 7:40.
		Messages.closing(() -> runForm.getBVAbyClass(OkSaveWaybillRun.class).actionPerformed(null));
		assertTrue(list.editItemsInt(w.getId()).getRunShift1List().stream().anyMatch(r -> HelpUtils.getRouteScheduleRunTime(at(7, 50)).equals(r.getReturnAt())));
		assertEquals(HelpUtils.getRouteScheduleRunTime(at(7, 40)), ((RouteScheduleRun) ((ru.branerix.ws.proxy.UniversalProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class))._universalGetCurrentObject(InitializedVariable.context, seven.getId())).getReturnAt());
	}
}
