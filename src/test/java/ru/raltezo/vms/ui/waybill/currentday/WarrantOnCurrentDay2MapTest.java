/*
 * Checks the screen of current waybills and its map, event and grouping behaviour. Rows are set
 * directly on the screen or saved as waybills, and the page is built over the screen. The map
 * actions are bound to the context of the first column list. The last test groups rows by route,
 * refreshes, picks a group, and destroys the page in a finally block.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.waybill.currentday.currentdaymap.DeSelectAll;
import ru.raltezo.vms.ui.waybill.currentday.currentdaymap.SelectAll;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;
import standin.services.StandInSession;

/**
 * "Список текущих нарядов2": "На карту" puts the vehicle of the picked waybill on the map, "Убрать с карты" takes it off.
 */
public class WarrantOnCurrentDay2MapTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void pickedWaybillsVehicleGoesOnAndOffTheMap() {
		// Two rows for vehicles 11 and 12; the page built over them gives the first list of the
		// "wrt" viewer.
		InitializedVariable.factory = SwingFactory.getInstance();
		WarrantOnCurrentDay2 screen = new WarrantOnCurrentDay2("");
		WaybillRealTimeExt[] rows = { new WaybillRealTimeExt(), new WaybillRealTimeExt() };
		rows[0].setTransportId(11L);
		rows[1].setTransportId(12L);
		screen.setWrt(rows);
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, WarrantOnCurrentDay2.class, screen, new ViewerContext(), "");
		page.setObject(screen);
		WarrantListViewer column = ((WarrantViewer) page.getPresentatorForName("wrt").getViewer()).list.get(0);
		// Both actions act on the rows selected in that column's context.
		SelectAll on = new SelectAll();
		on.setContext(column.getViewerContext());
		DeSelectAll off = new DeSelectAll();
		off.setContext(column.getViewerContext());

		// Row 1 is picked first and row 0 second, so the map list expects 12 before 11, in picking
		// order.
		for (int i : new int[] { 1, 0 }) {
			column.getTM().setSelectedRows(new int[] { i });
			on.actionPerformed(null);
		}
		assertEquals(Arrays.asList(12L, 11L), screen.getShowOnMaps());
		// Row 0 is still selected, so only vehicle 11 is taken off.
		off.actionPerformed(null);
		assertEquals(Arrays.asList(12L), screen.getShowOnMaps());
	}

	/** "Прохождение КП" from an event: the event of route 11 is the waybill of route 11, not of route 1 listed first. */
	@Test
	public void anEventFindsTheWaybillOfItsOwnRoute() {
		WarrantOnCurrentDay2 screen = new WarrantOnCurrentDay2("");
		WaybillRealTimeExt[] rows = { new WaybillRealTimeExt(), new WaybillRealTimeExt() };
		// Both rows share schedule type and shift and differ only in route, "1" against "11".
		for (int i = 0; i < rows.length; i++) {
			rows[i].setRouteNum(new String[] { "1", "11" }[i]);
			rows[i].setScheduleType("Будни");
			rows[i].setShiftType("1");
		}
		screen.setWrt(rows);
		// The description built for a row must lead back to that same row, whichever order is
		// tried.
		assertSame(rows[1], screen.getWbrtFormEnents(screen.getDescription(rows[1], "Нет данных.")));
		assertSame(rows[0], screen.getWbrtFormEnents(screen.getDescription(rows[0], "Нет данных.")));
	}

	@Test
	public void aVehicleHeardMinutesAgoIsOnAir() {
		WaybillRealTimeExt row = new WaybillRealTimeExt();
		row.setNddata(new NDDataThin());
		// A signal 5 minutes old reads "на связи"; one 3 days old reads "нет связи".
		row.getNddata().setCreatedDateTime(new Date(System.currentTimeMillis() - 5 * 60000L));
		assertEquals("на связи", row.getCommunication());
		row.getNddata().setCreatedDateTime(new Date(System.currentTimeMillis() - 3 * 24 * 3600000L));
		assertEquals("нет связи", row.getCommunication());
	}

	/** Today's waybill of a new route of the given number. */
	private static void waybill(String routeNum) {
		Route r = new Route();
		r.setNum(routeNum);
		r.setName("Маршрут " + routeNum);
		WayBill w = new WayBill();
		w.setWaybillDate(new Date());
		// The period runs from an hour ago to an hour ahead, so it spans the present moment.
		w.setStartAt(new Date(System.currentTimeMillis() - 3600000L));
		w.setEndAt(new Date(System.currentTimeMillis() + 3600000L));
		// The waybill number equals the route number.
		w.setWaybillNum(routeNum);
		w.setRoute((Route) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Route.class), r));
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(WayBill.class), w);
	}

	/** Grouped by route with no group picked, a refresh brings a waybill of a new route; a group picked then shows its own rows. */
	@Test
	public void aGroupPickedAfterARefreshShowsItsOwnRows() {
		InitializedVariable.factory = SwingFactory.getInstance();
		waybill("2");
		waybill("3");
		WarrantOnCurrentDay2 screen = new WarrantOnCurrentDay2("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, WarrantOnCurrentDay2.class, screen, new ViewerContext(), "");
		page.setObject(screen);
		try {
			// Routes "2" and "3" exist before grouping; "1" is added only after, and becomes
			// visible only on refresh.
			screen.changeSorter(WarrantOnCurrentDay2.ROUTE);
			waybill("1");
			screen.refresh();
			// Picks the group whose value is "2", failing if there is none; exactly its one row is
			// then expected.
			screen.setOs(screen.getLl().stream().filter(g -> "2".equals(g.getValue())).findFirst().get());
			assertEquals(1, screen.getWrt().length);
			assertEquals("2", screen.getWrt()[0].getRouteNum());
		} finally {
			// The screen is destroyed with the page's context even when a check fails.
			screen.beforeDestroy(page.getPanelContext());
		}
	}
}
