/*
 * Saves two holidays through the list's proxy and reopens the second with editItems. It marks that
 * one a state holiday and saves it, then removes the first with removeItems. Finally it reloads
 * all rows and expects one left, with the flag set.
 */
package ru.raltezo.vms.ui.waybillcalendar;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.WaybillCalendarWSProxy;
import ru.branerix.ws.objects.vms.WaybillCalendarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;
import standin.services.StandInSession;

/**
 * The holidays list adds days, edits one (read again from the services) and removes another.
 */
public class WaybillCalendarListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void holidayIsAddedEditedAndRemoved() throws Exception {
		WaybillCalendarList list = new WaybillCalendarList();
		SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
		for (String day : new String[] { "01.01.2026", "09.05.2026" }) {
			WaybillCalendar c = new WaybillCalendar();
			c.setCalDate(f.parse(day));
			ManagerBD.universalSave(list.proxy, c);
		}
		WaybillCalendar[] rows = rows(list.proxy);
		assertEquals(2, rows.length);

		// Rows are taken to come back in save order; the date check confirms that editItems
		// returned the holiday for the second day.
		WaybillCalendar edited = list.editItems(rows[1]);
		assertEquals(f.parse("09.05.2026"), edited.getCalDate());
		edited.setIsStateHoliday(1);
		ManagerBD.universalSave(list.proxy, edited);
		// rows[0] is the row read before the edit, and it is passed to removeItems as it was
		// listed.
		list.removeItems(rows[0]);

		rows = rows(list.proxy);
		assertEquals(1, rows.length);
		assertEquals(Integer.valueOf(1), rows[0].getIsStateHoliday());
	}

	/**
	 * Loads every holiday with empty criteria through the generic list call and casts the result
	 * to a WaybillCalendar array.
	 */
	private static WaybillCalendar[] rows(WaybillCalendarWSProxy proxy) {
		return (WaybillCalendar[]) proxy._universalLoadList(InitializedVariable.context, new WaybillCalendarSearchCriteria()).getObjList();
	}
}
