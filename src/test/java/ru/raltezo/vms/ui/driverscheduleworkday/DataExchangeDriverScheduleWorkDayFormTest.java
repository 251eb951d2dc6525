/*
 * Saves two drivers and two schedule templates, opens the DriverScheduleWorkDayList page, points
 * it at the old program's data, and presses DataExchangeDriverScheduleWorkDayButton. That button
 * leaves the transfer form as the factory's current panel. The test sets the form's date and runs
 * its OK action, then reads the work days back from the services and checks each driver's template
 * number, day and date.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DriverScheduleWorkDayWSProxy;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Перенос данных о графике работы водителей", opened by "Получить данные из предыдущей версии программы" of
 * "График работы водителя": each driver of the old "Наряды" (NAR_1/VD.DBF of src/test/resources/mains/driver) gets a
 * work day on the form's date with his template (column CLN times 100 plus N_GR) and its day N_SH.
 */
public class DataExchangeDriverScheduleWorkDayFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Picks the proxy by the object's runtime class, so one helper saves drivers and templates
	 * alike. It returns what the save gives back.
	 */
	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/**
	 * Each template gets two days numbered 1 and 2, so both day numbers exist for the transfer to
	 * pick.
	 */
	private static void template(int num) {
		ScheduleTemplate t = new ScheduleTemplate();
		t.setNum(num);
		t.setName("Шаблон " + num);
		ScheduleDayTemplate[] days = new ScheduleDayTemplate[2];
		for (int i = 0; i < days.length; i++) {
			days[i] = new ScheduleDayTemplate();
			days[i].setNumPP(i + 1);
		}
		t.setDays(days);
		save(t);
	}

	@Test(timeout = 60000)
	public void workDaysOfTheOldProgram() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance(); // as vms_App sets it
		for (String tab : new String[] { "3001", "3002" }) {
			Driver d = new Driver();
			d.setTabNum(tab);
			d.setFam("Водитель " + tab);
			save(d);
		}
		// Template numbers follow CLN times 100 plus N_GR; for example, CLN 1 with N_GR 2 would
		// name template 102.
		template(101);
		template(102);

		InitializedVariable.setWorkplaceId(2L, "schedule"); // as the menu opens it
		DriverScheduleWorkDayList list = new DriverScheduleWorkDayList("schedule");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, DriverScheduleWorkDayList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Starting from the resource URL of VD.DBF, getParentFile gives NAR_1 and getParent gives
		// its enclosing driver directory. That directory is the path handed to the list.
		list.setPathToPreviousVersionNar(new File(getClass().getResource("/mains/driver/NAR_1/VD.DBF").toURI()).getParentFile().getParent());
		for (BeanViewerAction<?> a : items.getActions())
			if (a instanceof DataExchangeDriverScheduleWorkDayButton)
				a.actionPerformed(null);
		// The button opened the transfer form as the current panel, so the form is taken from the
		// factory instead of being built here.
		BeanPanel<?> form = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
		((DataExchangeDriverScheduleWorkDayForm) form.getObject()).setCreateDate(f.parse("01.12.2026"));
		form.getBVAbyClass(OKDataExchangeDriverScheduleWorkDay.class).actionPerformed(null);

		DriverScheduleWorkDayWSProxy proxy = (DriverScheduleWorkDayWSProxy) CurrentProxyFactory.getProxy(DriverScheduleWorkDay.class);
		Map<String, DriverScheduleWorkDay> days = new HashMap<>();
		// Each work day from the list is read again in full by id before its driver, template and
		// day are used.
		for (DriverScheduleWorkDay day : proxy.getList(InitializedVariable.context, new DriverScheduleWorkDaySearchCriteria()).getObjList()) {
			day = proxy._universalGetCurrentObject(InitializedVariable.context, day.getId());
			// Days are keyed by tab number, so a second day for the same driver would replace the
			// first. The size check therefore counts distinct drivers.
			days.put(day.getDriver().getTabNum(), day);
		}
		assertEquals(2, days.size());
		assertEquals(Integer.valueOf(101), days.get("3001").getTemplate().getNum());
		// Day number 2 is the template's second day, as chosen by N_SH.
		assertEquals(Integer.valueOf(2), days.get("3001").getDay().getNumPP());
		assertEquals("01.12.2026", f.format(days.get("3001").getDate()));
		assertEquals(Integer.valueOf(102), days.get("3002").getTemplate().getNum());
		assertEquals(Integer.valueOf(1), days.get("3002").getDay().getNumPP());
	}
}
