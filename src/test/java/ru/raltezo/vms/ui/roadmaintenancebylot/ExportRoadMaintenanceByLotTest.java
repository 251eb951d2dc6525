/*
 * Saves a lot, a job kind and two plans through the web-service proxies, then opens the plans list
 * page, selects both rows and runs the list's export action. The file dialog is answered with a
 * temporary path that has no extension. The test then reads that path with ".csv" appended and
 * expects one tab-separated line per plan: the plan's start, end and quantity, then five lot
 * columns, then nine job-kind columns. The second plan has no job kind, so all nine of its
 * job-kind columns read "null".
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;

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
import ru.branerix.client.soap.proxy.vms.LotWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadJobKindWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceByLotWSProxy;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.vms.ui.Forms;

/** The plans' export: the two selected plans are written to the chosen file, a line each, with their lot's and job kind's fields; ".csv" is added to a bare name. */
public class ExportRoadMaintenanceByLotTest {

	/**
	 * JUnit applies this class rule once around the whole class; the proxies below are called with
	 * no other setup here.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * One dd.MM.yyyy parser is used for the saved values and matches the expected strings, so
	 * exported dates compare equal to the text given in the assertion.
	 */
	private static final SimpleDateFormat F = new SimpleDateFormat("dd.MM.yyyy");

	/**
	 * Builds a plan from parsed dates and saves it through the RoadMaintenanceByLot proxy,
	 * returning what save gives back. kind may be null, which the second plan uses to get the
	 * all-"null" job-kind columns.
	 */
	private static RoadMaintenanceByLot plan(Lot lot, RoadJobKind kind, String start, String end, double quantity) throws Exception {
		RoadMaintenanceByLot plan = new RoadMaintenanceByLot();
		plan.setLot(lot);
		plan.setJobKind(kind);
		plan.setStartAt(F.parse(start));
		plan.setEndAt(F.parse(end));
		plan.setQuantity(quantity);
		return ((RoadMaintenanceByLotWSProxy) CurrentProxyFactory.getProxy(RoadMaintenanceByLot.class)).save(InitializedVariable.context, plan);
	}

	@Test
	public void writesTheSelectedPlans() throws Exception {
		// InitializedVariable.factory is static and shared, and it is set before the page and its
		// actions are built.
		InitializedVariable.factory = SwingFactory.getInstance();
		Lot lot = new Lot();
		lot.setCode("L-7");
		lot.setDescription("Лот L-7");
		lot.setBeginDate(F.parse("01.12.2026"));
		lot.setEndDate(F.parse("31.12.2026"));
		// The local lot is replaced by the object the service returned, so both plans point at the
		// saved lot.
		lot = ((LotWSProxy) CurrentProxyFactory.getProxy(Lot.class)).save(InitializedVariable.context, lot);
		RoadJobKind kind = new RoadJobKind();
		kind.setCode("JK1");
		kind.setDescription("Работа JK1");
		// Color 255 is exported as "255", while koof 1 and the speeds 5 and 40 come out as "1.0",
		// "5.0" and "40.0".
		kind.setColor(255);
		kind.setKoof(1);
		kind.setMinSpeed(5);
		kind.setMaxSpeed(40);
		kind = ((RoadJobKindWSProxy) CurrentProxyFactory.getProxy(RoadJobKind.class)).save(InitializedVariable.context, kind);
		plan(lot, kind, "01.12.2026", "15.12.2026", 10);
		plan(lot, null, "16.12.2026", "31.12.2026", 20);

		RoadMaintenanceByLotList plans = new RoadMaintenanceByLotList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadMaintenanceByLotList.class, plans, new ViewerContext(), "");
		page.setObject(plans);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// The export is found by its type among the items viewer's actions, and get() fails the
		// test if the list has none.
		BeanViewerAction<ViewerContext> export = list.getActions().stream().filter(a -> a instanceof ExportButtonRoadMaintenanceByLot).findFirst().get();
		// Both rows are selected, so the export writes two lines.
		Forms.select(list, 0, 1);

		// createTempFile only supplies a unique name. Deleting it leaves a bare path with no
		// extension for the export to create and extend.
		File file = File.createTempFile("plans", "");
		file.delete();
		file.deleteOnExit();
		ChooseFile.choosing(file, () -> export.actionPerformed(null)); // the file is named in the dialog

		// The chosen name had no extension, so the written file is expected at that path plus
		// ".csv".
		File written = new File(file.getPath() + ".csv");
		written.deleteOnExit();
		// Each expected line has 17 columns: 3 plan, 5 lot and 9 job-kind columns. The file is
		// read with the platform default charset, so the Cyrillic descriptions match only if the
		// export wrote them in that same charset.
		assertEquals(Arrays.asList(
				String.join("\t", "01.12.2026", "15.12.2026", "10.0", "L-7", "Лот L-7", "01.12.2026", "31.12.2026", "null", "JK1", "Работа JK1", "255", "1.0", "5.0", "40.0", "null", "null", "null"),
				String.join("\t", "16.12.2026", "31.12.2026", "20.0", "L-7", "Лот L-7", "01.12.2026", "31.12.2026", "null", "null", "null", "null", "null", "null", "null", "null", "null", "null")),
				Files.readAllLines(written.toPath(), Charset.defaultCharset()));
	}
}
