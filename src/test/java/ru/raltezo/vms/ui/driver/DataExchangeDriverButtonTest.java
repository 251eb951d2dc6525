/*
 * Runs the DataExchangeDriverButton of the driver list's panel against sample DBF files found on
 * the test class path, then reads the stored drivers back and checks the fields taken from each
 * file. The page is built first so that the list viewer exists and its actions can be found. Both
 * old-program paths point at the same sample folder. The drivers may appear only after the action
 * returns, so inside Messages.closing the test polls the drivers proxy until two are stored or the
 * wait runs out, and asserts only afterwards.
 */
package ru.raltezo.vms.ui.driver;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Получить данные из предыдущей версии программы" of "Список водителей" on the sample files
 * (src/test/resources/mains/driver): the drivers of the old SKAD's SK/VD.DBF with their class, tariff and crew, their
 * licences from NAR_1/VOD_UD.DBF and full names from NAR_1/VD.DBF of the old "Наряды".
 */
public class DataExchangeDriverButtonTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Loads all drivers with an empty DriverSearchCriteria; the polling loop treats a null list as
	 * none found yet.
	 */
	private static Driver[] drivers() {
		return ((DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class)).getList(InitializedVariable.context, new DriverSearchCriteria()).getObjList();
	}

	@Test(timeout = 60000)
	public void driversOfTheOldProgram() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance(); // as vms_App sets it
		DriverList list = new DriverList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, DriverList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// The sample folder is found from one known file: that file's parent directory is SK, and
		// SK's parent is the common root, to which a separator is appended for both paths.
		String samples = new File(getClass().getResource("/mains/driver/SK/VD.DBF").toURI()).getParentFile().getParent() + File.separator;
		list.setPathToPreviousVersionSkad(samples);
		list.setPathToPreviousVersionNar(samples);
		// The button is found by its type among the viewer's actions, so the test does not depend
		// on its position or caption.
		Messages.closing(() -> {
			for (BeanViewerAction<?> a : items.getActions())
				if (a instanceof DataExchangeDriverButton)
					a.actionPerformed(null);
			// Up to 200 polls of 50 ms give about ten seconds for two drivers to appear; the extra
			// half second gives the import time to finish after the second driver first shows up.
			for (int i = 0; i < 200 && (drivers() == null || drivers().length < 2); i++)
				Thread.sleep(50);
			Thread.sleep(500);
		});

		Driver[] d = drivers();
		assertEquals(2, d.length);
		// The order of the loaded drivers is not relied on: the one with tab number 3001 is taken
		// as first and the other as second.
		Driver first = "3001".equals(d[0].getTabNum()) ? d[0] : d[1], second = first == d[0] ? d[1] : d[0];
		assertEquals("Кузнецов Иван Петрович", first.getFullName().trim());
		assertEquals("1", first.getClassn().trim());
		// The tariff is compared as a double with a tolerance of 0.001.
		assertEquals(95.5, first.getTarif().doubleValue(), 0.001);
		assertEquals("76 КК 300101", first.getLicenseNum().trim());
		assertEquals("B,C,D", first.getKateg().trim());
		assertEquals("10.04.2033", new SimpleDateFormat("dd.MM.yyyy").format(first.getDataEnd()));
		// The driver refers to its crew only by id, so the crew's description is fetched through
		// the Crew proxy.
		assertEquals("Бригада 12", ((Crew) ((UniversalProxy) CurrentProxyFactory.getProxy(Crew.class))._universalGetCurrentObject(InitializedVariable.context, first.getCrew().getId())).getDescription());
		assertEquals("3002", second.getTabNum());
		assertEquals("Смирнов Олег Ильич", second.getFullName().trim());
		assertEquals("D", second.getKateg().trim());
	}
}
