/*
 * Builds the import screen panel. For each of its two buttons, it writes a temp file in Cp1251,
 * gives the button's action its viewer context and runs the action while ChooseFile answers with
 * that file. Results are read back through the Transport and NavigationDevice proxies, not from
 * the screen. Each file holds one short line between two full ones, and only the two full lines
 * are expected to be stored.
 */
package ru.raltezo.vms.ui.importdata;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.raltezo.vms.ui.ChooseFile;
import standin.services.StandInSession;

/**
 * The "Импорт данных" screen: its transport and navigation-device buttons load the chosen file (Cp1251, ';'-separated)
 * although the screen holds neither list; lines with too few fields are skipped.
 */
public class ImportListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The button's action is the value of the button's viewer, and it must receive that viewer's
	 * context before it runs.
	 */
	private static void press(BeanPanel<JComponent> page, String button, String lines) throws Exception {
		File f = File.createTempFile("import", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), lines.getBytes(Charset.forName("Cp1251")));
		BeanViewerAction<ViewerContext> action = (BeanViewerAction<ViewerContext>) page.getPresentatorForName(button).getViewer().getValue();
		action.setContext(page.getPresentatorForName(button).getViewer().getViewerContext());
		ChooseFile.choosing(f, () -> action.actionPerformed(null));
	}

	@Test(timeout = 60000)
	public void transportAndDevicesAreImportedFromTheScreen() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		ImportList screen = new ImportList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ImportList.class, screen, new ViewerContext(), "");
		page.setObject(screen);
		// Lines are CRLF-separated. "bad line;X1" has only two fields and is skipped, while the
		// second bus line, whose third field is empty, is still imported.
		press(page, "importTransport", "Bus one;A101AA;101;Автобус\r\nbad line;X1\r\nBus two;B202BB;;Автобус\r\n");
		Transport[] ts = ((TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class)).getList(InitializedVariable.context, new TransportSearchCriteria()).getObjList();
		assertEquals(2, ts.length);
		// The second stored transport comes from the last full line, and its garage number is that
		// line's second field.
		assertEquals("B202BB", ts[1].getGarageNum());

		// Device lines have seven fields, and "bad;line" with two fields is skipped.
		press(page, "importNavifationDevice", "79001;860101;Tracker 1;EGTS;79000;356101;A101AA\r\nbad;line\r\n79002;860102;Tracker 2;EGTS;79000;356102;B202BB\r\n");
		NavigationDevice[] ds = ((NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class)).getList(InitializedVariable.context, new NavigationDeviceSearchCriteria()).getObjList();
		assertEquals(2, ds.length);
		// The fourth field of a device line becomes the description of the device's type.
		assertEquals("EGTS", ds[1].getDeviceType().getDescription());
	}
}
