package ru.raltezo.vms.ui.route.routeimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;

import org.junit.Test;

import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.ImportUtils.CellType;

/**
 * Times of imported runs: a numeric cell is an Excel time, a text cell is read as HH:mm, and text
 * that is no time leaves the run's time unset with an error that still lets the row be imported.
 */
public class RouteScheduleRunImportFormTest {

	private static CellData[] row(String runAt, CellType type, String returnAt) {
		CellData[] r = new CellData[16];
		for (int i = 0; i < r.length; i++) r[i] = new CellData(null, CellType.ctString);
		r[3] = new CellData(runAt, type);
		r[4] = new CellData(returnAt, CellType.ctString);
		return r;
	}

	@Test
	public void departureAndReturnTimes() {
		RouteScheduleRunImportForm form = new RouteScheduleRunImportForm(null);
		form.fillList(new CellData[][] { row("0.3125", CellType.ctNumeric, "18:05"), row("7 30", CellType.ctString, null) });
		form.checkTimeData();

		SimpleDateFormat f = new SimpleDateFormat("HH:mm");
		RSRun4Import good = form.getStrImpItems().get(0);
		assertEquals("07:30", f.format(good.getRun().getRunAt()));
		assertEquals("18:05", f.format(good.getRun().getReturnAt()));
		assertEquals(0, good.getErrCount());
		RSRun4Import bad = form.getStrImpItems().get(1);
		assertNull(bad.getRun().getRunAt());
		assertEquals(1, bad.getErrCount());
		assertEquals(true, form.getStatusRec(bad));
	}
}
