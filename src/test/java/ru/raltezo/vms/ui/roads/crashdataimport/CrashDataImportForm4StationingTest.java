/*
 * Saves roads, and in one test a building, through their proxies, fills an import form's items
 * with rows built from string arrays, opens the form as the factory's current page and runs the
 * import action on the rows selected in its items list. Saved crashes are then read back through
 * the crash proxy, either all of them or only those on one road. Another test maps a single row
 * straight to a crash object to check its casualty columns. The session is shared by the whole
 * class, so crashes saved by one test are seen by the others.
 */
package ru.raltezo.vms.ui.roads.crashdataimport;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;


import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.CrashDataWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/** Crash import by km: nothing without a default road; a row naming a known road goes to it, an unknown one to the default road at its first point; importing again adds nothing,
 * and a crash of another day with the same text is kept apart.
 * By address: only a row whose building is known gets a point and is saved, on the road near it. */
public class CrashDataImportForm4StationingTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves a road with its name and a line geometry in WKT text and returns the saved road, whose
	 * id the assertions compare against.
	 */
	private static RoadWA road(String name, String geom) {
		RoadWA r = new RoadWA();
		r.setName(name);
		r.setRoadgeom(geom);
		return ((RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class)).save(InitializedVariable.context, r);
	}

	private static InputCrashData4Stationing row(String road, String weather) {
		// Forty fields, all set to empty strings so that no column is null, then date, time, crash
		// kind, road name, the two fields after it and the weather are filled at the positions
		// this form reads.
		String[] f = new String[40];
		Arrays.fill(f, "");
		f[1] = "10.12.2026"; f[2] = "07ч.40м."; f[3] = "Столкновение"; f[7] = road; f[8] = "12"; f[9] = "300"; f[29] = weather;
		return new InputCrashData4Stationing(f);
	}

	@Test
	public void importsToNamedOrDefaultRoad() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RoadWA known = road("M-8 obhod", "LINESTRING(37.60 55.75,37.65 55.78)");
		RoadWA def = road("Ul. Lenina", "LINESTRING(37.61 55.76,37.62 55.77)");
		CrashDataImportForm4Stationing form = new CrashDataImportForm4Stationing("");
		InputCrashData4Stationing nextDay = row("M-8 obhod", "Дождь");
		// setField06 gives this otherwise identical row another day, so it must be saved as its
		// own crash and not dropped as a repeat of the first.
		nextDay.setField06("11.12.2026");
		form.getItems().addAll(Arrays.asList(row("M-8 obhod", "Дождь"), row("R-132 (obhod)", "Снег"), nextDay));
		// newPage shows the form, and getCurrentPanel then returns its panel, from which the items
		// list is taken.
		InitializedVariable.factory.newPage(CrashDataImportForm4Stationing.class, CrashDataImportForm4Stationing.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		page.updateUI();
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		Forms.select(list, 0, 1, 2);
		ImportSelectCrashData4Stationing imp = new ImportSelectCrashData4Stationing();
		imp.setContext(list.getViewerContext());
		CrashDataWSProxy crashes = (CrashDataWSProxy) CurrentProxyFactory.getProxy(CrashData.class);

		// The first run has no default road, and nothing is saved, not even the row whose road is
		// known.
		Messages.closing(() -> imp.actionPerformed(null));
		assertEquals(Integer.valueOf(0), crashes.getCount(InitializedVariable.context, new CrashDataSearchCriteria()));

		// With the default road set, the page is refreshed and the rows are selected again before
		// the next runs.
		form.setRoadWA(def);
		page.updateUI();
		Forms.select(list, 0, 1, 2);
		// The import runs twice on the same selection; three saved crashes in all means the second
		// run added none.
		Messages.closing(() -> imp.actionPerformed(null));
		Messages.closing(() -> imp.actionPerformed(null));
		Object[] saved = crashes.getList(InitializedVariable.context, new CrashDataSearchCriteria()).getObjList();
		assertEquals(3, saved.length);
		// The known road's row is saved first, then the unknown road's row on the default road,
		// whose latitude 55.76 is that of the road's first point (37.61 55.76).
		assertEquals(known.getId(), ((CrashData) saved[0]).getRoadId());
		assertEquals(def.getId(), ((CrashData) saved[1]).getRoadId());
		assertEquals(Double.valueOf(55.76), ((CrashData) saved[1]).getLat());
	}

	@Test
	public void keepsTheDeathsAndInjuredOfARow() throws Exception {
		// Only the casualty columns are filled besides the date, time and kind: 1 in the deaths
		// field and 2 in the injured field, with zeros between them.
		String[] f = new String[40];
		Arrays.fill(f, "");
		f[1] = "10.12.2026"; f[2] = "07ч.40м."; f[3] = "Столкновение"; f[10] = "1"; f[11] = "0"; f[12] = "2"; f[13] = "0";
		CrashData crash = new InputCrashData4Stationing(f).mapCrashData();
		assertEquals(Integer.valueOf(1), crash.getNumberDeaths());
		assertEquals(Integer.valueOf(2), crash.getNumberInjured());
	}

	@Test
	public void importsByAddressOnlyRowsWithAKnownBuilding() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		// The road runs north from its first point at 39.80 57.60, and the saved building at
		// latitude 57.6001, longitude 39.8001 lies beside that point.
		RoadWA near = road("Sovetskaya", "LINESTRING(39.80 57.60,39.80 57.61)");
		Building b = new Building();
		b.setCityName("Ярославль");
		b.setStreet("ул. Советская");
		b.setHouseNumber("д.5");
		b.setLat(57.6001);
		b.setLon(39.8001);
		((BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class)).save(InitializedVariable.context, b);
		CrashDataImportForm form = new CrashDataImportForm("");
		form.setRoadWA(near);
		// The first address matches the saved building's street and house number; the second
		// matches no saved building.
		for (String address : new String[] { "ул. Советская д.5", "Московский пр. 7" }) {
			String[] f = new String[18];
			// Eighteen fields filled with '-', with the city, the address in two columns, date,
			// time and crash kind set.
			Arrays.fill(f, "-");
			f[2] = "Ярославль"; f[4] = address; f[5] = "10.12.2026"; f[6] = "07ч.40м."; f[7] = "Наезд"; f[16] = address;
			form.getItems().add(new InputCrashData(f));
		}
		InitializedVariable.factory.newPage(CrashDataImportForm.class, CrashDataImportForm.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		page.updateUI();
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		Forms.select(list, 0, 1);
		ImportSelectCrashData imp = new ImportSelectCrashData();
		imp.setContext(list.getViewerContext());
		Messages.closing(() -> imp.actionPerformed(null));
		CrashDataSearchCriteria sc = new CrashDataSearchCriteria();
		// Only crashes on this road are counted, so crashes saved by the class's other tests do
		// not change the count.
		sc.setRoadIdList(new Long[] { near.getId() });
		CrashDataWSProxy crashes = (CrashDataWSProxy) CurrentProxyFactory.getProxy(CrashData.class);
		Object[] saved = crashes.getList(InitializedVariable.context, sc).getObjList();
		assertEquals(1, saved.length);
		// The saved crash is deleted, so a test in this class that counts every crash does not
		// find it, whichever order the tests run in.
		crashes.delete(InitializedVariable.context, ((CrashData) saved[0]).getId());
	}
}
