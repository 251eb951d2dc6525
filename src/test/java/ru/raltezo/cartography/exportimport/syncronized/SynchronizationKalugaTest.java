/*
 * Builds a zip with one XML entry holding a way and a node under service names. It swaps the UI
 * factory for one whose file chooser returns that zip and whose message dialog completes a future,
 * then runs the import action and waits for the message. The message must report two objects, and
 * the way must then be readable by its id from the way service. The original factory is restored
 * in finally, so later tests keep the shared one.
 */
package ru.raltezo.cartography.exportimport.syncronized;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.filechooser.FileFilter;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Импортировать данные в систему" of the Kaluga synchronisation uploads the chosen file, has the
 * server import it and shows how many objects it loaded.
 */
public class SynchronizationKalugaTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void showsTheNumberOfObjectsLoadedFromTheFile() throws Exception {
		InitializedVariable.appShortName = "cartography-ws";
		File file = dir.newFile("kaluga.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			// The entry name 50.xml matches the datasourceid 50 of both objects.
			zip.putNextEntry(new ZipEntry("50.xml"));
			zip.write(("<seed><service name=\"WayWS\"><object><id>9001</id><name>Калуга</name><datasourceid>50</datasourceid></object></service>"
					+ "<service name=\"NodeWS\"><object><id>9002</id><lat>54.51</lat><lon>36.26</lon><datasourceid>50</datasourceid></object></service></seed>")
					.getBytes(StandardCharsets.UTF_8));
		}
		// Completed by the message dialog, so the test can wait for it with a timeout.
		CompletableFuture<Object> message = new CompletableFuture<>();
		UIFactory factory = InitializedVariable.factory;
		InitializedVariable.factory = new SwingFactory() {
			// Returns the zip for any call, whatever the filter or title.
			public File runFileChooser(File f, int open, FileFilter ff, String title) {
				return file;
			}

			public void runMessageEx(Object m, BeanViewerAction<?>... actions) {
				message.complete(m);
			}
		};
		try {
			new SynchronizationKaluga("").getImportData().actionPerformed(null);
			// get throws a TimeoutException if no message appears within 20 seconds; trim drops
			// whitespace around the text.
			assertEquals("Операция выполнена, загружено объектов: 2", ((CommonMessage) message.get(20, TimeUnit.SECONDS)).getMessage().trim());
		} finally {
			InitializedVariable.factory = factory;
		}
		// Read with id 9001 from the XML, so this passes only if the server kept the id given in
		// the file.
		assertEquals("Калуга", ((WayWSProxy) CurrentProxyFactory.getProxy(Way.class)).getCurrentObject(InitializedVariable.getContext(""), 9001L).getName());
	}
}
