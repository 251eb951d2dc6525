package ru.raltezo.vms.ui.importdata;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.driver.DriverList;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import standin.services.StandInSession;

/**
 * Data import: a drivers file (Cp1251, prim;tab number;full name;surname;column;crew;reg. number) adds one driver per
 * line of five or more fields and skips shorter lines.
 */
public class ImportDriversTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 60000)
	public void driversOfGoodLinesAreImported() throws Exception {
		File f = File.createTempFile("drivers", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), "p1;801;Иванов Иван;Иванов;Колонна 1;Бригада 1;A001AA\r\nплохая;строка\r\np2;802;Петров Петр;Петров;Колонна 1;Бригада 1;B002BB\r\n"
				.getBytes(Charset.forName("Cp1251")));
		new DriverList("").loadFromFile(f);
		DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
		Driver[] drivers = proxy.getList(InitializedVariable.context, new DriverSearchCriteria()).getObjList();
		assertEquals(2, drivers.length);
		assertEquals("Петров", drivers[1].getFam());
	}
}
