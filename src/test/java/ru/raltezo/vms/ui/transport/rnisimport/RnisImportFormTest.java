package ru.raltezo.vms.ui.transport.rnisimport;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;


import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import standin.services.StandInSession;

/**
 * "Импорт в РНИС": "Прочитать файл" reads the sample sheet (src/test/resources/mains/transport/rnis/rnis_import.xlsx,
 * two vehicles with their EGTS devices) and marks both rows importable; "Импортировать выбранные" saves each vehicle, its
 * device and the link between them, and writes the warnings beside the sheet, a line per warning with its sheet row.
 */
public class RnisImportFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static void press(BeanPanel<?> page, String button, File chosen) throws Exception {
		for (int i = 0; i < 200 && page.getPresentatorForName(button).getViewer().getValue() == null; i++)
			Thread.sleep(50); // the page is filled in the background
		BeanViewerAction<ViewerContext> action = (BeanViewerAction<ViewerContext>) page.getPresentatorForName(button).getViewer().getValue();
		action.setContext(page.getPresentatorForName(button).getViewer().getViewerContext());
		if (chosen == null)
			Messages.closing(() -> action.actionPerformed(null));
		else // a sheet read shows no message, and the message closer would close the file chooser too
			ChooseFile.choosing(chosen, () -> action.actionPerformed(null));
	}

	/** The device type of the sample sheet is in the directory; the sheet's place in a new folder. */
	private static File sheetWithEgts() throws Exception {
		NavigationDeviceType egts = new NavigationDeviceType();
		egts.setCode("EGTS");
		egts.setDescription("EGTS");
		((NavigationDeviceTypeWSProxy) CurrentProxyFactory.getProxy(NavigationDeviceType.class)).save(InitializedVariable.context, egts);
		return new File(Files.createTempDirectory("rnis").toFile(), "rnis_import.xlsx");
	}

	@Test(timeout = 60000)
	public void sheetRowsBecomeLinkedVehiclesAndDevices() throws Exception {
		File sheet = sheetWithEgts();
		Files.copy(Paths.get(getClass().getResource("/mains/transport/rnis/rnis_import.xlsx").toURI()), sheet.toPath());

		RnisImportForm form = new RnisImportForm("");
		BeanPanel<?> page = Forms.open(RnisImportForm.class, form, "");
		press(page, "preImport", sheet);
		assertEquals("2 из 2", form.getCountRec4Import());
		assertEquals("89151111111", form.getTcImpItems().get(0).getPhone1Number());

		page.getPresentatorForName("priorityGroup").getViewer().setValue(new Long[] { 5011L }); // the admin's group
		ListViewer<?> rows = (ListViewer<?>) page.getPresentatorForName("tcListImport").getViewer();
		Forms.select(rows, 0, 1);
		press(page, "importSelectRecToRnis", null);

		Transport2DeviceLink[] links = ((Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class))
				.getList(InitializedVariable.context, new Transport2DeviceLinkSearchCriteria()).getObjList();
		assertEquals(2, links.length);
		assertEquals("В222ВВ76", links[1].getTransport().getRegNum());
		assertEquals("1002", links[1].getDevice().getCode());
		assertEquals("356000000000002", links[1].getDevice().getImei());
		assertEquals("Выполнено", form.getTcImpItems().get(1).getImportResult());
		List<String> warnings = Files.readAllLines(new File(sheet.getParent(), "rnis_import.txt").toPath(), Charset.defaultCharset());
		assertEquals("Строка 2 : категория ТС отсутствует в справочнике или не задана", warnings.get(2));
	}

	/** Phone and IMEI typed as numbers in the sheet are read as their digits; an empty garage number takes the registration sign. */
	@Test(timeout = 60000)
	public void numericCellsAndEmptyGarageNumberAreRead() throws Exception {
		File sheet = sheetWithEgts();
		try (InputStream in = getClass().getResourceAsStream("/mains/transport/rnis/rnis_import.xlsx"); XSSFWorkbook wb = new XSSFWorkbook(in)) {
			XSSFRow row = wb.getSheetAt(0).getRow(1);
			row.getCell(10).setCellValue(89151111111d); // Тел. номер1
			row.getCell(16).setCellValue(356000000000001d); // IMEI
			row.getCell(18).setCellValue(""); // Гаражный номер
			try (FileOutputStream out = new FileOutputStream(sheet)) {
				wb.write(out);
			}
		}

		RnisImportForm form = new RnisImportForm("");
		BeanPanel<?> page = Forms.open(RnisImportForm.class, form, "");
		press(page, "preImport", sheet);
		assertEquals("89151111111", form.getTcImpItems().get(0).getPhone1Number());
		assertEquals("356000000000001", form.getTcImpItems().get(0).getNavigationDevice().getImei());
		assertEquals("А111АА76", form.getTcImpItems().get(0).getTransport().getGarageNum());
	}
}
