/*
 * Creates vehicles, drivers and routes whose garage, tab and route numbers match the sample
 * old-format files, and points the waybill list at the folder holding NAR_1..3. It then runs the
 * list's DataExchangeWayBillButton and the OK button of the form it opens. The import runs in the
 * background, so the test polls the waybill count first. It then reloads each saved waybill in
 * full and checks its vehicle, date, drivers, routes and shift times.
 */
package ru.raltezo.vms.ui.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.WayBill;
import standin.services.StandInSession;

/**
 * "Путевые листы" > "Получить данные из предыдущей версии программы": the form's date and OK bring the waybills of the
 * old "Наряды" (src/test/resources/mains/waybill/nar/NAR_1..3/PTL.DBF) over, each with the warrants of its shifts, for
 * the vehicles, drivers and routes found by garage number, tab number and route number.
 */
public class DataExWayBillFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Each helper sets only the key the import matches on (garage, tab or route number) and saves
	 * it.
	 */
	static Transport vehicle(String garageNum) {
		Transport t = new Transport();
		t.setGarageNum(garageNum);
		return (Transport) Forms.save(Transport.class, t);
	}

	static void driver(String tabNum, String fam) {
		Driver d = new Driver();
		d.setTabNum(tabNum);
		d.setFam(fam);
		Forms.save(Driver.class, d);
	}

	static void route(String num) {
		Route r = new Route();
		r.setNum(num);
		Forms.save(Route.class, r);
	}

	/**
	 * Formats hours and minutes in the default time zone, so the comparisons ignore the date and
	 * the seconds.
	 */
	static String time(Date d) {
		return new SimpleDateFormat("HH:mm").format(d);
	}

	@Test
	public void importsTheOldProgramsWaybillsWithTheirWarrants() throws Exception {
		vehicle("1101");
		vehicle("2202");
		driver("501", "Иванов");
		driver("502", "Петров");
		driver("503", "Сидоров");
		route("12");
		route("7");
		WayBillList list = new WayBillList("");
		// Goes two levels up from NAR_1/PTL.DBF to the folder that holds every NAR_ folder; a
		// separator is appended to the path set on the list.
		String samples = new File(getClass().getResource("/mains/waybill/nar/NAR_1/PTL.DBF").toURI()).getParentFile().getParent();
		list.setPathToPreviousVersionNar(samples + File.separator);
		BeanPanel<?> page = Forms.open(WayBillList.class, list, "");
		ListViewer<?> items = Forms.list(page, "items");
		for (BeanViewerAction<ViewerContext> a : items.getActions())
			if (a instanceof DataExchangeWayBillButton)
				Forms.run(a, items);
		BeanPanel<?> form = Forms.current();
		assertEquals(DataExWayBillForm.class, form.getObject().getClass());
		// The day is compared only as dd.MM.yyyy, so the milliseconds that set leaves from
		// getInstance do not matter.
		Calendar day = Calendar.getInstance();
		day.set(2026, Calendar.DECEMBER, 1, 0, 0, 0);
		Forms.set(form, "createDate", day.getTime());
		WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
		InitializedVariable.factory = SwingFactory.getInstance(); // the progress of the import is shown, as in the program
		Messages.closing(() -> {
			Forms.press(form, OKDataExchangeWayBillButton.class);
			// Polls at most 100 times, 100 ms apart, which is about ten seconds, until two
			// waybills exist; the loop never fails on its own, and the size check below reports a
			// shortfall.
			for (int i = 0; i < 100 && proxy.getCount(InitializedVariable.context, new WayBillSearchCriteria()) < 2; i++)
				Thread.sleep(100);
			// The count shows only that two waybills exist, not that their warrants are stored
			// yet, so a further half second is allowed.
			Thread.sleep(500);
		});
		Map<String, WayBill> waybills = new HashMap<>();
		// List rows are reloaded one by one with getCurrentObject so their warrants, drivers and
		// routes can be read; keying by number would merge waybills that share a number.
		for (WayBill w : proxy.getList(InitializedVariable.context, new WayBillSearchCriteria()).getObjList())
			waybills.put(w.getWaybillNum(), proxy.getCurrentObject(InitializedVariable.context, w.getId()));
		assertEquals(2, waybills.size());
		WayBill first = waybills.get("101");
		assertEquals("1101", first.getTransport().getGarageNum());
		assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(day.getTime()), new SimpleDateFormat("dd.MM.yyyy").format(first.getWaybillDate()));
		assertEquals("501", first.getWarrant1().getDriver().getTabNum());
		assertEquals("12", first.getWarrant1().getRoute().getNum());
		assertEquals("06:30", time(first.getWarrant1().getStartAt()));
		assertEquals("14:15", time(first.getWarrant1().getEndAt()));
		assertEquals("502", first.getWarrant2().getDriver().getTabNum());
		assertEquals("22:45", time(first.getWarrant2().getEndAt()));
		WayBill second = waybills.get("202");
		assertEquals("2202", second.getTransport().getGarageNum());
		assertEquals("7", second.getWarrant1().getRoute().getNum());
		assertEquals("503", second.getWarrant1().getDriver().getTabNum());
		// Waybill 202 is expected with a single warrant, so its second slot stays null.
		assertNull(second.getWarrant2());
	}
}
