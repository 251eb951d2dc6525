/*
 * Saves a column with code 3, then creates one entry for each of the two rows in the waybills
 * table. Each entry is a conductor with that row's tab number and the column, a waybill with that
 * row's number, dated and returned today, and its hour statistics. The export path is pointed at a
 * temporary folder, both list rows are selected, and the ExportConductorWaybill action is pressed.
 * FTP1.DBF is then read back field by field, each record is joined into one line, and the sorted
 * lines are compared with the three expected ones.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.WaybillStatisticKey;
import ru.branerix.ws.objects.vms.entities.WaybillStatisticRow;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Выгрузка данных по БУЛ" of "Билетно-учетные листы": the two selected ticket waybills go to FTP1.DBF (made from its
 * template in the folder of the runtime parameter pathExportConductorWaybill), a row for each of their hours: in run
 * (ВО 102) and of preparation (ВО 103), with the conductor's tab number and column, the waybill's number and day.
 */
public class ExportConductorWaybillTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Each test gets a new temporary folder, which receives FTP1.DBF and is deleted by the rule
	 * afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Saves through the raw UniversalProxy of the object's runtime class and casts the result back
	 * to the argument's type, so callers keep the entity type.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/**
	 * Each row gets its own key, saved first so that the row refers to a stored key; the code
	 * doubles as the description.
	 */
	private static WaybillStatisticRow row(String code, double hours) {
		WaybillStatisticKey key = new WaybillStatisticKey();
		key.setCode(code);
		key.setDescription(code);
		WaybillStatisticRow row = new WaybillStatisticRow();
		row.setStatisticKey(save(key));
		row.setDuration(hours);
		return row;
	}

	@Test
	public void selectedWaybillsGoToTheFile() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Subdivision column = new Subdivision();
		column.setCode("3");
		column.setDescription("Колонна 3");
		column = save(column);
		// Each entry is a tab number, a waybill number and its hour rows. Waybill 101 has 6.5
		// hours under code 102 and 0.75 under code 108, and the expected lines put the 0.75 under
		// VO 103.
		Object[][] waybills = { { "701", "101", new WaybillStatisticRow[] { row("102", 6.5), row("108", 0.75) } }, { "702", "102", new WaybillStatisticRow[] { row("102", 7) } } };
		for (Object[] w : waybills) {
			Conductor conductor = new Conductor();
			conductor.setTabNum((String) w[0]);
			conductor.setSubdivision(column);
			ConductorWayBill waybill = new ConductorWayBill();
			waybill.setConductor(save(conductor));
			waybill.setWaybillNum((String) w[1]);
			waybill.setWaybillDate(new Date());
			waybill.setReturnedDate(new Date());
			WaybillStatistic hours = new WaybillStatistic();
			// The statistics refer to the waybill by its saved id, so the waybill is saved first.
			hours.setWaybill_id(save(waybill).getId());
			hours.setRows((WaybillStatisticRow[]) w[2]);
			save(hours);
		}
		ExportConductorWaybill.path = folder.getRoot().getPath(); // as read from the runtime parameter pathExportConductorWaybill

		ConductorWayBillList list = new ConductorWayBillList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ConductorWayBillList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Rows 0 and 1 are selected so that both waybills go into the export.
		Forms.select(items, 0, 1);
		for (BeanViewerAction<ViewerContext> a : items.getActions())
			if (a instanceof ExportConductorWaybill)
				Messages.closing(() -> a.actionPerformed(null));

		ReaderDBaseFile reader = new ReaderDBaseFile(new File(folder.getRoot(), "FTP1.DBF").getPath());
		List<String> rows = new ArrayList<>();
		// Reads records until getNextRecord returns null; each value is found by field name and
		// trimmed, since DBF fields are padded to their width.
		for (Object[] r; (r = reader.getNextRecord()) != null;) {
			List<String> values = new ArrayList<>();
			for (String f : new String[] { "TAB", "NPTL", "DAT", "CLN", "VO", "VRM" })
				values.add(r[reader.indexOfName(f)].toString().trim());
			rows.add(String.join(" ", values));
		}
		// The reader is released before the lines are checked.
		reader.destroy();
		// A null comparator sorts in natural string order, so the check does not depend on the
		// order in which records were written: 701 comes before 702, and 102 before 103.
		rows.sort(null);
		// DAT holds day and month only, so the expected value is today formatted as ddMM.
		String day = new java.text.SimpleDateFormat("ddMM").format(new Date());
		// The 7 hours appear as 7.0, which is the toString form of the value read back.
		assertEquals("[701 101 " + day + " 3 102 6.5, 701 101 " + day + " 3 103 0.75, 702 102 " + day + " 3 102 7.0]", rows.toString());
	}
}
