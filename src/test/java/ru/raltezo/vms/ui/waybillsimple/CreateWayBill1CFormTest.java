/*
 * Points the simplified waybill list at the folder of the sample DBF tables and opens the import
 * form through DataExchangeWayBillSimpleButton. It then sets the form's period and presses
 * DataExchangeWayBill1C. The import runs in the background, so the test polls the proxy until two
 * waybills appear. It then checks their numbers and dates, and the drivers and vehicles behind
 * them, each reloaded by id.
 */
package ru.raltezo.vms.ui.waybillsimple;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.text.SimpleDateFormat;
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
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Путевые листы (упрощ.)" > "Импорт путевых листов из 1С": the waybill documents of 1C dated in the form's period
 * (src/test/resources/mains/waybill/1c: 1SCRDOC.DBF, 1SJOURN.DBF, SC15.dbf, SC12.DBF, DH26.dbf, DH57.dbf, from the
 * folder of the runtime parameter PathToWayBill1C) become simplified waybills, numbered by the journal with the letter
 * of their table, their drivers and vehicles made when not found.
 */
public class CreateWayBill1CFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void importsTheWaybillsOfThePeriodWithTheirDriversAndVehicles() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
		WayBillSimpleList list = new WayBillSimpleList("");
		// The path is the parent folder of one sample table plus a separator; all the tables are
		// read from this folder.
		list.setPathToWayBill1C(new File(getClass().getResource("/mains/waybill/1c/1SCRDOC.DBF").toURI()).getParent() + File.separator);
		BeanPanel<?> page = Forms.open(WayBillSimpleList.class, list, "");
		ListViewer<?> items = Forms.list(page, "items");
		for (BeanViewerAction<ViewerContext> a : items.getActions())
			if (a instanceof DataExchangeWayBillSimpleButton)
				Forms.run(a, items);
		BeanPanel<?> form = Forms.current();
		assertEquals(CreateWayBill1CForm.class, form.getObject().getClass());
		// A two-day period, with one expected waybill on each day.
		Forms.set(form, "beginDate", f.parse("02.12.2026"));
		Forms.set(form, "endDate", f.parse("03.12.2026"));
		WayBillSimpleWSProxy proxy = (WayBillSimpleWSProxy) CurrentProxyFactory.getProxy(WayBillSimple.class);
		InitializedVariable.factory = SwingFactory.getInstance(); // the progress is shown, as in the program
		Messages.closing(() -> {
			Forms.press(form, DataExchangeWayBill1C.class);
			// Up to 100 polls at 100 ms, about ten seconds; reaching the limit does not fail here,
			// but the size check below does.
			for (int i = 0; i < 100 && proxy.getList(InitializedVariable.context, new WayBillSimpleSearchCriteria()).getObjList().length < 2; i++)
				Thread.sleep(100);
			// A further half second lets the import finish its work after the second waybill
			// becomes visible.
			Thread.sleep(500);
		});

		Map<String, WayBillSimple> waybills = new HashMap<>();
		for (WayBillSimple w : proxy.getList(InitializedVariable.context, new WayBillSimpleSearchCriteria()).getObjList())
			waybills.put(w.getWaybillNum(), w);
		assertEquals(2, waybills.size());
		// Numbers join the journal number with a letter suffix, as "00017-л" and "00018-г" here.
		WayBillSimple first = waybills.get("00017-л");
		assertEquals("02.12.2026", f.format(first.getWaybillDate()));
		// The waybill carries the driver's id, which is loaded again through the generic proxy to
		// read its tab number and full name.
		Driver driver = (Driver) ((UniversalProxy) CurrentProxyFactory.getProxy(Driver.class))._universalGetCurrentObject(InitializedVariable.context, first.getDriver().getId());
		assertEquals("701", driver.getTabNum());
		assertEquals("Петров Петр Петрович", driver.getFullName());
		Transport vehicle = (Transport) ((UniversalProxy) CurrentProxyFactory.getProxy(Transport.class))._universalGetCurrentObject(InitializedVariable.context, first.getTransport().getId());
		assertEquals("А123ВС", vehicle.getRegNum());
		assertEquals("ПАЗ-3205", vehicle.getTransportType().getDescription());
		WayBillSimple second = waybills.get("00018-г");
		assertEquals("03.12.2026", f.format(second.getWaybillDate()));
		assertEquals("702", ((Driver) ((UniversalProxy) CurrentProxyFactory.getProxy(Driver.class))._universalGetCurrentObject(InitializedVariable.context, second.getDriver().getId())).getTabNum());
	}
}
