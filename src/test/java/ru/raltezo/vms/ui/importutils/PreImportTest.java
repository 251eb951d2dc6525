/*
 * Drives the route check-point import from the route list down to reading a spreadsheet. The test
 * opens the route list in EDIT mode and presses the import button among route 31's links. It then
 * takes the page the factory is showing, waits for that page's "preImport" action, and runs the
 * action while the test sheet is given as the chosen file. The assertions read the form's file
 * name, its row count, the count text and the second row's status.
 */
package ru.raltezo.vms.ui.importutils;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.route.RouteFormPartsTest;
import ru.raltezo.vms.ui.route.RouteList;
import ru.raltezo.vms.ui.route.routeimport.CheckPointsImportButton;
import ru.raltezo.vms.ui.route.routeimport.CheckPointsImportForm;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import standin.services.StandInSession;

/**
 * "Прочитать файл" of the sheet import forms (here "Импорт контрольных точек" of a route): the chosen sheet
 * (src/test/resources/mains/route_checkpoints.xlsx) is read into the form's rows, which are checked and counted; its
 * check points being unknown, neither of the two rows may be imported.
 */
public class PreImportTest {

	/**
	 * A class rule, so a single session is set up around all tests of the class.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 60000)
	public void theChosenSheetFillsTheForm() throws Exception {
		// The sheet is found on the classpath and turned into a File, because the form is asserted
		// to hold its absolute path.
		File sheet = new File(getClass().getResource("/mains/route_checkpoints.xlsx").toURI());
		// Set before any panel is built, because the import page is later fetched back through
		// InitializedVariable.factory.getCurrentPanel.
		InitializedVariable.factory = SwingFactory.getInstance(); // as vms_App sets it
		RouteList routes = new RouteList("");
		BeanPanel<JComponent> list = SwingFactory.getInstance().createPanel(null, RouteList.class, routes, new ViewerContext(), "");
		list.setObject(routes);
		ViewerContext listContext = ((ListViewer<?>) list.getPresentatorForName("items").getViewer()).getViewerContext();
		// The route's links are built from this list context, so its action id is set before they
		// are pressed.
		listContext.setActionID(ActionID.EDIT);
		RouteExt route = RouteFormPartsTest.route(routes, "31");
		RouteFormPartsTest.press(RouteFormPartsTest.links(listContext, routes, route), CheckPointsImportButton.class);
		// The import button opens its page through the shared factory, so the current panel under
		// the empty key is that page.
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		CheckPointsImportForm form = (CheckPointsImportForm) page.getObject();
		// Polls up to 200 times at 50 ms each, about 10 s in all, until the preImport viewer holds
		// its action. The 60 s test timeout also bounds the wait.
		for (int i = 0; i < 200 && page.getPresentatorForName("preImport").getViewer().getValue() == null; i++)
			Thread.sleep(50); // the page is filled in the background
		BeanViewerAction<ViewerContext> read = (BeanViewerAction<ViewerContext>) page.getPresentatorForName("preImport").getViewer().getValue();
		// The action is called directly rather than through the page, so it is given the viewer's
		// context first.
		read.setContext(page.getPresentatorForName("preImport").getViewer().getViewerContext());
		// ChooseFile.choosing answers the file chooser with sheet for as long as the action runs.
		ChooseFile.choosing(sheet, () -> read.actionPerformed(null));

		assertEquals(sheet.getAbsolutePath(), form.getImportFileName());
		assertEquals(2, form.getStrImpItems().size());
		// 0 of the 2 rows read are counted for import, which fits the "нет" status checked on the
		// second row.
		assertEquals("0 из 2", form.getCountRec4Import());
		assertEquals("нет", form.getStrImpItems().get(1).getStatusRec());
	}
}
