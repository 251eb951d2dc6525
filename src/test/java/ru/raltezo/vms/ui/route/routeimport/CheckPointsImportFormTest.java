/*
 * Drives the check point import from the route list, reading the sample sheet twice. A route with
 * one existing link is taken in EDIT mode, and its links viewer opens the import page. The first
 * read is made while only the stop Рынок exists, so neither of the two rows counts as importable.
 * The second read follows saving a check point type, two check points and a second stop; it counts
 * both rows and imports them. The stored links are then read back, and their names, direction,
 * time windows, type and distance are compared. The press, links, route, link, point, stop, save
 * and stored helpers come from RouteFormPartsTest.
 */
package ru.raltezo.vms.ui.route.routeimport;

import static org.junit.Assert.assertEquals;
import static ru.raltezo.vms.ui.route.RouteFormPartsTest.link;
import static ru.raltezo.vms.ui.route.RouteFormPartsTest.links;
import static ru.raltezo.vms.ui.route.RouteFormPartsTest.point;
import static ru.raltezo.vms.ui.route.RouteFormPartsTest.press;
import static ru.raltezo.vms.ui.route.RouteFormPartsTest.route;
import static ru.raltezo.vms.ui.route.RouteFormPartsTest.save;
import static ru.raltezo.vms.ui.route.RouteFormPartsTest.stop;
import static ru.raltezo.vms.ui.route.RouteFormPartsTest.stored;

import java.io.File;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.importutils.ExcelRead;
import ru.raltezo.vms.ui.importutils.ImportSelectRec;
import ru.raltezo.vms.ui.route.RouteList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Импорт контрольных точек" of the route form: the two rows of the sample sheet route_checkpoints.xlsx become two stops
 * of the route, their windows from the time in the sheet and the route's defaults; a check point the services don't
 * know is refused.
 */
public class CheckPointsImportFormTest {

	/**
	 * JUnit applies this rule once around the whole class rather than renewing it for each test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Opens the import page from the given links viewer, repeats the steps of "Прочитать файл" and
	 * returns the page's form. The page is found as the current panel of
	 * InitializedVariable.factory right after the button press, so that factory must be set first.
	 * The steps run in order: file name, cells, rows, checks, then the count.
	 */
	private static CheckPointsImportForm read(ListViewer<?> links, String sheetName) throws Exception {
		press(links, CheckPointsImportButton.class);
		BeanPanel<?> importPage = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		CheckPointsImportForm form = (CheckPointsImportForm) importPage.getObject();
		// what "Прочитать файл" does with the file chosen
		File sheet = new File(sheetName);
		form.setImportFileName(sheet.getAbsolutePath());
		CellData[][] data = ExcelRead.processFileExcel(sheet.getAbsolutePath(), form.getCellCount(), form.getNumCheckField());
		form.fillList(data);
		form.dataCheck();
		// The caller then reads the result through getCountRec4Import, as importable rows out of
		// all rows, e.g. "2 из 2".
		form.setStatAllRec();
		return form;
	}

	@Test
	public void checkPointsFromTheSampleSheet() throws Exception {
		// This must be set before read() is called, because read() finds the import page through
		// this factory.
		InitializedVariable.factory = SwingFactory.getInstance();
		RouteList routes = new RouteList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteList.class, routes, new ViewerContext(), "");
		page.setObject(routes);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// The route is worked on as an edit of an existing list item, and links() is given this
		// context for that.
		listContext.setActionID(ActionID.EDIT);
		RouteExt route = route(routes, "31");
		// One link exists before the import, which is why three links are stored at the end.
		link(route, "Вокзал", 300);

		String sheet = "src/test/resources/mains/route_checkpoints.xlsx";
		stop("Рынок");
		// At this point only the stop Рынок exists and there are no check points, so neither sheet
		// row passes the checks.
		assertEquals("0 из 2", read(links(listContext, routes, route, 0), sheet).getCountRec4Import()); // no such check points yet

		CheckPointType type = new CheckPointType();
		type.setCode("2");
		type.setDescription("Промежуточная");
		// This type is saved with code "2" before the second read. The second imported link's type
		// is expected to be this entry.
		save(type);
		point("Площадь Труда");
		point("Рынок");
		stop("Площадь Труда");
		// A fresh read: the button is pressed again and the sheet reread, now that both check
		// points and both stops exist.
		CheckPointsImportForm form = read(links(listContext, routes, route, 0), sheet);
		assertEquals("2 из 2", form.getCountRec4Import());
		// The page opened by the second read, which is still the factory's current panel.
		BeanPanel<?> importPage = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		ListViewer<?> rows = (ListViewer<?>) importPage.getPresentatorForName("strImpItems").getViewer();
		// Both rows are selected before ImportSelectRec runs, since that action is given only the
		// rows viewer's context.
		Forms.select(rows, 0, 1);
		ImportSelectRec importSelected = new ImportSelectRec();
		importSelected.setContext(rows.getViewerContext());
		Messages.closing(() -> importSelected.actionPerformed(null));

		// Three links: the one made before the import plus the two imported rows, which the test
		// expects at indexes 1 and 2.
		List<Route2CheckPointLinkExt> stops = stored(routes, route);
		assertEquals(3, stops.size());
		Route2CheckPointLink first = stops.get(1);
		assertEquals("Площадь Труда", first.getPoint().getName());
		assertEquals("Площадь Труда", first.getStop().getDescription());
		assertEquals(Integer.valueOf(0), first.getDirection());
		// Worked numbers: with a sheet time of 1200 seconds, the minimum offset is 1200 − 60 =
		// 1140 and the maximum fact is 1200 + 300 = 1500. The 300 matches the value given to link
		// above.
		assertEquals(Integer.valueOf(1200 - 60), first.getMinOffsetInSec());
		assertEquals(Integer.valueOf(1200 + 300), first.getMaxFactInSec());
		Route2CheckPointLink second = stops.get(2);
		assertEquals("Промежуточная", second.getType().getDescription());
		// For the second row the expected maximum offset is 2100 + 60 = 2160 seconds.
		assertEquals(Integer.valueOf(2100 + 60), second.getMaxOffsetInSec());
		assertEquals(Double.valueOf(2.25), second.getDistanceToNext());
	}
}
