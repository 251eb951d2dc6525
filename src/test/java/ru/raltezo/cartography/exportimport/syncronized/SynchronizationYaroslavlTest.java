/*
 * Two checks on the Yaroslavl synchronisation screen. The first is that its connection is the one
 * registered for the application's short name. The second is that the load-by-version action,
 * given a versions file and then a folder by a replaced file chooser, writes a zip whose entry for
 * layer 13 holds the saved way. Both tests set appShortName first, and the UI factory is replaced
 * only for the download and restored in finally.
 */
package ru.raltezo.cartography.exportimport.syncronized;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import javax.swing.filechooser.FileFilter;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * The synchronisation screen talks to the services of the running application (it used to ask for
 * the services named by its page key, which the settings don't have), and "Получить данные по
 * номеру версии" asks for the layer versions of the chosen file and saves the answer in the chosen folder.
 */
public class SynchronizationYaroslavlTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void usesTheApplicationsServices() {
		InitializedVariable.appShortName = "cartography-ws";
		// assertSame requires the very same connection object, not just an equal one.
		assertSame(ServicesConnection.getConnection("cartography-ws"), new SynchronizationYaroslavl("").sc);
	}

	@Test
	public void downloadsTheLayerVersionsOfTheFileIntoTheChosenFolder() throws Exception {
		InitializedVariable.appShortName = "cartography-ws";
		Way way = new Way();
		way.setName("Озеро");
		way.setDatasourceid(13L);
		// The way uses datasource 13, the same number as the layer line of the versions file.
		way.setCurrentVersion(1);
		((WayWSProxy) CurrentProxyFactory.getProxy(Way.class)).save(InitializedVariable.getContext(""), way);
		File vers = dir.newFile("two.vers");
		Files.write(vers.toPath(), "version data\n13:0\n".getBytes("UTF8"));
		// The first chooser call gets the versions file and the second the output folder; poll
		// returns null once both are used.
		Deque<File> chosen = new ArrayDeque<>(Arrays.asList(vers, dir.getRoot()));
		CompletableFuture<Object> message = new CompletableFuture<>();
		UIFactory factory = InitializedVariable.factory;
		InitializedVariable.factory = new SwingFactory() {
			public File runFileChooser(File file, int open, FileFilter ff, String title) {
				return chosen.poll();
			}

			public void runMessageEx(Object m, BeanViewerAction<?>... actions) {
				message.complete(m);
			}
		};
		try {
			new SynchronizationYaroslavl("").getLoadDataByVersion().actionPerformed(null);
			// Only checks that the message is an InfoMessage, not its text.
			assertTrue(message.get(20, TimeUnit.SECONDS) instanceof InfoMessage);
		} finally {
			InitializedVariable.factory = factory;
		}
		// Takes the first .zip in the folder; the versions file there ends in .vers, so it is not
		// matched.
		try (ZipFile zip = new ZipFile(dir.getRoot().listFiles((d, n) -> n.endsWith(".zip"))[0])) {
			// Entry 13.xml is named after the datasource of the saved way.
			assertTrue(new String(zip.getInputStream(zip.getEntry("13.xml")).readAllBytes(), "UTF8").contains("Озеро"));
		}
	}
}
