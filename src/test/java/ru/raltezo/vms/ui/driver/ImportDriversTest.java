/*
 * Stores one vehicle, writes a three-line drivers file in Cp1251 to a temporary file, and runs the
 * ImportDriverFromFile action of the driver list's panel with ChooseFile.choosing given that file.
 * It then loads all drivers and all transport-to-driver links. The short middle line adds no
 * driver. Only the line whose registration number matches the stored vehicle gets a link.
 */
package ru.raltezo.vms.ui.driver;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import standin.services.StandInSession;

/**
 * "Добавить водителей из файла" of "Список водителей": a drivers file (Cp1251,
 * prim;tab number;full name;surname;column;crew;reg. number) adds one driver per line of five or more fields, linked to
 * the vehicle of the registration number, and skips shorter lines.
 */
public class ImportDriversTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 60000)
	public void driversOfGoodLinesAreImportedAndLinked() throws Exception {
		Transport bus = new Transport();
		bus.setGarageNum("101");
		bus.setRegNum("A001AA");
		// The saved vehicle is kept for its id, which the link must point to at the end.
		bus = ((TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class)).save(InitializedVariable.context, bus);
		File f = File.createTempFile("drivers", ".txt");
		f.deleteOnExit();
		// Lines end in CRLF and are encoded as Cp1251. The middle line has two fields, under the
		// five needed. The third line's registration number matches no stored vehicle.
		Files.write(f.toPath(), "p1;801;Иванов Иван;Иванов;Колонна 1;Бригада 1;A001AA\r\nплохая;строка\r\np2;802;Петров Петр;Петров;Колонна 1;Бригада 1;B002BB\r\n"
				.getBytes(Charset.forName("Cp1251")));

		InitializedVariable.factory = SwingFactory.getInstance(); // as vms_App sets it
		DriverList list = new DriverList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, DriverList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// The action is fired inside ChooseFile.choosing with the temporary file, which is the
		// file the action is then expected to import.
		ChooseFile.choosing(f, () -> {
			for (BeanViewerAction<?> a : items.getActions())
				if (a instanceof ImportDriverFromFile)
					a.actionPerformed(null);
		});

		Driver[] drivers = ((DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class)).getList(InitializedVariable.context, new DriverSearchCriteria()).getObjList();
		// The two drivers come from the first and third lines; reading drivers[1] as the third
		// line's driver relies on the list returning them in saving order.
		assertEquals(2, drivers.length);
		assertEquals("Петров", drivers[1].getFam());
		Transport2DriverLink[] links = ((Transport2DriverLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DriverLink.class))
				.getList(InitializedVariable.context, new Transport2DriverLinkSearchCriteria()).getObjList();
		assertEquals(1, links.length); // B002BB is no vehicle
		assertEquals(bus.getId(), links[0].getTransport().getId());
		// The single link joins the stored vehicle with drivers[0], the driver of the first line.
		assertEquals(drivers[0].getId(), links[0].getDriver().getId());
	}
}
