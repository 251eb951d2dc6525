/*
 * Creates drivers through DriverList, points the list at the sample directory, and presses the
 * ImportDriverFromPersonnelDepartment action found among the list viewer's actions. After waiting
 * for the update, it reads the drivers back by tab number and checks their licence number,
 * categories, dates and notes. The two tests differ in whether the driver already has a note.
 */
package ru.raltezo.vms.ui.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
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
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;
import standin.services.StandInSession;

/**
 * "Обновить данные из отдела кадров" of "Список водителей": the personnel department's VOD_UD.DBF (the sample in
 * src/test/resources/mains) gives two drivers, found by their tab numbers, their licence, its dates and categories, and
 * adds its note to theirs (or gives it to one who has none); a driver the file doesn't name is left as he was.
 */
public class ImportDriverFromPersonnelDepartmentTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Returns the first driver with that tab number; indexing [0] fails if none is found.
	 */
	private static Driver driver(DriverWSProxy proxy, String tabNum) {
		DriverSearchCriteria sc = new DriverSearchCriteria();
		sc.setTabNum(tabNum);
		return proxy.getList(InitializedVariable.context, sc).getObjList()[0];
	}

	@Test
	public void driversUpdatedFromTheDbf() throws Exception {
		// Both tests set the shared factory themselves, so each works whichever runs first.
		InitializedVariable.factory = SwingFactory.getInstance();
		DriverList drivers = new DriverList("");
		Arrays.fill(DriverList.tabVisible, true);
		DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
		// 1040 is the driver expected to stay unchanged, which is checked at the end.
		String[][] staff = { { "1025", "Иванов" }, { "1031", "Петров" }, { "1040", "Сидоров" } };
		for (String[] s : staff) {
			DriverExt d = drivers.createItems();
			d.setTabNum(s[0]);
			d.setFam(s[1]);
			// Every driver starts with this note, so the text appended from the file can be
			// checked.
			d.setPrim("водитель автобуса");
			proxy._universalSave(InitializedVariable.context, d);
		}
		// The list is given the directory, not the file itself.
		drivers.setPathToPersonnelDepartment(new File("src/test/resources/mains").getAbsolutePath());
		// The page builds the list viewer whose actions include the import, and the action is
		// taken from there as a user would press it.
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, DriverList.class, drivers, new ViewerContext(), "");
		page.setObject(drivers);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		for (BeanViewerAction<?> action : list.getActions())
			if (action instanceof ImportDriverFromPersonnelDepartment)
				action.actionPerformed(null);
		// The update may land after actionPerformed returns. This loop polls at most 100 times at
		// 100 ms, about 10 seconds, until Петров has categories. On timeout the loop just ends and
		// the asserts below fail.
		for (int i = 0; i < 100 && driver(proxy, "1031").getKateg() == null; i++)
			Thread.sleep(100);

		SimpleDateFormat d = new SimpleDateFormat("dd.MM.yyyy");
		Driver ivanov = driver(proxy, "1025");
		// trim() lets the checks ignore padding around the stored values.
		assertEquals("76 АА 123456", ivanov.getLicenseNum().trim());
		assertEquals("B,C", ivanov.getKateg().trim());
		assertEquals("01.03.2024", d.format(ivanov.getDataBegin()));
		// The file's note is appended after the existing one, separated by a space.
		assertEquals("водитель автобуса медкомиссия 2026", ivanov.getPrim().trim());
		Driver petrov = driver(proxy, "1031");
		assertEquals("D", petrov.getKateg().trim());
		assertEquals("15.07.2035", d.format(petrov.getDataEnd()));
		// Сидоров's categories were never set, so null shows the import left him alone.
		assertNull(driver(proxy, "1040").getKateg());
	}

	@Test
	public void driverWithoutNoteIsUpdatedToo() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		DriverList drivers = new DriverList("");
		Arrays.fill(DriverList.tabVisible, true);
		DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
		DriverExt d = drivers.createItems();
		d.setTabNum("2001");
		d.setFam("Козлов");
		proxy._universalSave(InitializedVariable.context, d);
		drivers.setPathToPersonnelDepartment(new File("src/test/resources/mains").getAbsolutePath());
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, DriverList.class, drivers, new ViewerContext(), "");
		page.setObject(drivers);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		for (BeanViewerAction<?> action : list.getActions())
			if (action instanceof ImportDriverFromPersonnelDepartment)
				action.actionPerformed(null);
		// Same wait as above, keyed on this test's only driver.
		for (int i = 0; i < 100 && driver(proxy, "2001").getKateg() == null; i++)
			Thread.sleep(100);

		Driver kozlov = driver(proxy, "2001");
		// String.valueOf turns a missing value into "null", so the check fails by comparison
		// instead of by a NullPointerException from trim().
		assertEquals("B", String.valueOf(kozlov.getKateg()).trim());
		// With no earlier note, the driver is expected to get the file's note alone.
		assertEquals("нет в штате", String.valueOf(kozlov.getPrim()).trim());
	}
}
