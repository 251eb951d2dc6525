/*
 * Writes a tab-separated temporary file of three plan rows, opens the import form through the
 * plans list's import button and loads the file through the file dialog. The number of importable
 * rows is read once with the option off and again after its check box is clicked on the event
 * thread. All rows are then selected and imported, and the stored plans are read back through the
 * plans' proxy to check how many were made and which lot they point to.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceByLotWSProxy;
import ru.branerix.ws.objects.vms.RoadMaintenanceByLotSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;
import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/** The plans' import with "Пополнять справочники": two rows of a new lot make the lot once and both its plans; a row whose contractor is unknown is not imported. */
public class ImportRoadMaintenanceByLotTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Builds one tab-separated row from start, end, quantity, lot code, contractor and job kind;
	 * the lot and job names are made from their codes, and the remaining fields are constants
	 * shared by every row.
	 */
	private static String row(String start, String end, String quantity, String lot, String contractor, String jobKind) {
		return String.join("\t", start, end, quantity, lot, "Лот " + lot, "01.12.2026", "31.12.2026", contractor, jobKind, "Работа " + jobKind, "255", "1", "5", "40", "km", "км", "null");
	}

	@Test
	public void importsPlansOfANewLotAndRefusesAnUnknownContractor() throws Exception {
		// The test reads the opened import form back as this factory's current panel, so the
		// factory is set before the button is pressed.
		InitializedVariable.factory = SwingFactory.getInstance();
		File file = File.createTempFile("plans", ".csv");
		file.deleteOnExit();
		Files.write(file.toPath(), Arrays.asList(row("01.12.2026", "15.12.2026", "10", "L-7", "Операторы", "JK1"),
				row("16.12.2026", "31.12.2026", "20", "L-7", "Операторы", "JK2"), row("01.12.2026", "31.12.2026", "5", "L-8", "Нет такой группы", "JK1")), Charset.defaultCharset());
		RoadMaintenanceByLotList plans = new RoadMaintenanceByLotList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadMaintenanceByLotList.class, plans, new ViewerContext(), "");
		page.setObject(plans);
		ImportButtonRoadMaintenanceByLot importButton = new ImportButtonRoadMaintenanceByLot();
		importButton.setContext(((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext());
		importButton.actionPerformed(null);
		BeanPanel<?> form = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		ImportFormRoadMaintenanceByLot importForm = (ImportFormRoadMaintenanceByLot) form.getObject();
		SwingUtilities.invokeAndWait(() -> {}); // the page is shown
		ChooseFile.choosing(file, () -> importForm.getButtonLoadFromFile().actionPerformed(null)); // the file is chosen in the dialog
		// Before the click no row counts; after it, two do: the two rows of lot L-7, whose
		// contractor is known, while the third row's contractor matches nothing.
		assertEquals("0 из 3", importForm.getCountRec4Import());
		SwingUtilities.invokeAndWait(((JCheckBox) form.getPresentatorForName("addItem2Sprav").getViewer().getComponent(false, false))::doClick);
		assertEquals("2 из 3", importForm.getCountRec4Import());

		// All three rows are selected, so the row that is left out is refused by the import
		// itself, not by the selection.
		Forms.select((ListViewer<?>) form.getPresentatorForName("importItems").getViewer(), 0, 1, 2);
		Messages.closing(() -> importForm.getButtonImportSelectRec().actionPerformed(null));
		Object[] stored = ((RoadMaintenanceByLotWSProxy) CurrentProxyFactory.getProxy(RoadMaintenanceByLot.class)).getList(InitializedVariable.context, new RoadMaintenanceByLotSearchCriteria()).getObjList();
		// Only the two rows of lot L-7 are stored.
		assertEquals(2, stored.length);
		assertEquals("L-7", ((RoadMaintenanceByLot) stored[1]).getLot().getCode());
		// Both plans point at the same lot id, so the lot made for the first row is reused for the
		// second rather than made twice.
		assertEquals(((RoadMaintenanceByLot) stored[0]).getLot().getId(), ((RoadMaintenanceByLot) stored[1]).getLot().getId());
	}
}
