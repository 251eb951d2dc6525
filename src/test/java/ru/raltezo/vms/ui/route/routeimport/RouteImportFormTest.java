/*
 * Imports routes from the sample sheet through the route list's import button, then checks what is
 * stored. Two route types and a fleet are saved first, because the rows name a park and a route
 * type that must exist. Then the import page is opened, its priority group chosen and the sheet
 * read through the page's own read action. Both rows are selected and imported. The stored routes
 * are fetched with empty search criteria and keyed by number for the field checks.
 */
package ru.raltezo.vms.ui.route.routeimport;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.importutils.ImportSelectRec;
import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.vms.ui.route.RouteList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Маршруты" > "Импорт маршрутов": "Прочитать файл" on the sample sheet routes_import.xlsx (src/test/resources/mains/route)
 * lists its two routes, whose park and route type must exist; "Импортировать выбранные" saves them with their distances,
 * times, offsets and rates, authored by a user of the chosen priority group.
 */
public class RouteImportFormTest {

	/**
	 * JUnit applies this rule once around the whole class rather than renewing it for each test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves any entity through the UniversalProxy registered for its runtime class. It returns
	 * what the save hands back, and the ids compared later are taken from that returned object.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/**
	 * Directory entries get the same text as code and as description. The saved object is returned
	 * so its id can be compared later.
	 */
	private static <T extends Directories> T directory(T d, String name) {
		d.setCode(name);
		d.setDescription(name);
		return save(d);
	}

	@Test
	public void routesFromTheSampleSheet() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		// Only the city type is kept for the type check on route 77. Пригородный is saved so that
		// it exists when the sheet is checked.
		RouteType city = directory(new RouteType(), "Городской");
		directory(new RouteType(), "Пригородный");
		VehicleFleet fleet = new VehicleFleet();
		fleet.setName("Автопарк 1");
		fleet = save(fleet);
		RouteList routes = new RouteList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteList.class, routes, new ViewerContext(), "");
		page.setObject(routes);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Firing RouteImportButton leaves the import page as the factory's current panel, which is
		// read next; this is why InitializedVariable.factory was set first.
		for (BeanViewerAction<?> a : items.getActions())
			if (a instanceof RouteImportButton)
				a.actionPerformed(null);
		BeanPanel<?> importPage = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		RouteImportForm form = (RouteImportForm) importPage.getObject();
		// The priority group is fetched by id and set on the page before the file is read. The
		// creator check at the end depends on the group chosen here.
		importPage.getPresentatorForName("priorityGroup").getViewer().setValue(((UniversalProxy) CurrentProxyFactory.getProxy(UsersGroup.class))._universalGetCurrentObject(InitializedVariable.context, 5011L)); // the group picked: Диспетчеры, admin's
		File sheet = new File(getClass().getResource("/mains/route/routes_import.xlsx").toURI());
		// getPreImport is the read action. ChooseFile.choosing supplies the sheet as the chosen
		// file while that action runs.
		ChooseFile.choosing(sheet, () -> form.getPreImport().actionPerformed(null));
		// Both sheet rows pass the checks.
		assertEquals("2 из 2", form.getCountRec4Import());

		ListViewer<?> rows = (ListViewer<?>) importPage.getPresentatorForName("strImpItems").getViewer();
		Forms.select(rows, 0, 1);
		ImportSelectRec importSelected = new ImportSelectRec();
		importSelected.setContext(rows.getViewerContext());
		Messages.closing(() -> importSelected.actionPerformed(null));

		Map<String, Route> stored = new HashMap<>();
		// The stored routes are keyed by route number, so the size check of 2 also shows that the
		// two numbers are distinct.
		for (Route r : ((RouteWSProxy) CurrentProxyFactory.getProxy(Route.class)).getList(InitializedVariable.context, new RouteSearchCriteria()).getObjList())
			stored.put(r.getNum(), r);
		assertEquals(2, stored.size());
		Route first = stored.get("77"), second = stored.get("78");
		assertEquals("Вокзал - Рынок", first.getName());
		assertEquals(city.getId(), first.getRouteType().getId());
		assertEquals(fleet.getId(), first.getFleet().getId());
		// compareTo is used rather than equals so that the scale of the stored value does not
		// matter: 12.50 against 12.5 gives 0, while equals would be false.
		assertEquals(0, new BigDecimal("12.5").compareTo(first.getDistance()));
		assertEquals(Integer.valueOf(90), first.getRouteDurInMin());
		assertEquals(Integer.valueOf(1200), first.getMinFactInSecDef());
		assertEquals(Long.valueOf(80), first.getFactRate());
		// The route is expected to be created by the user with id 1, taken from the priority group
		// chosen above.
		assertEquals(Long.valueOf(1), first.getCreatedBy().getId());
		assertEquals(0, new BigDecimal("14.2").compareTo(second.getDistanceSub()));
		assertEquals(Integer.valueOf(25), second.getAfterDurInMin());
		assertEquals(Integer.valueOf(300), second.getMaxOffsetInSecDef());
	}
}
