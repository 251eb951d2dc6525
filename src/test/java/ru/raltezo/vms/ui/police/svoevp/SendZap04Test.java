/*
 * Builds a SendZap04 request with a temporary exchange folder and a small source file, binds it to
 * a page and calls sendZZ with the page's panel context. Exactly one file must then sit in the
 * exchange folder, ending in _04.zap.z. It must hold two zip entries: the archive's own name
 * without the trailing .z, then the source file's name. ShowFile.path must be left empty.
 */
package ru.raltezo.vms.ui.police.svoevp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JComponent;

import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/** A request for the potential accuracy: the request file and the source packed into "_04.zap.z", moved to the exchange folder. */
public class SendZap04Test {

	@Test
	public void requestArchiveGoesToTheExchangeFolder() throws Exception {
		ShowFile.path = Files.createTempDirectory("svoevp").toString() + "/";
		File exchange = Files.createTempDirectory("exchange").toFile();
		File source = File.createTempFile("obs", ".dat");
		Files.write(source.toPath(), "source".getBytes());

		SendZap04 request = new SendZap04("");
		request.path = exchange.getPath() + "/";
		request.setFile(source.getPath());
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, SendZap04.class, request, new ViewerContext(), "");
		page.setObject(request);
		request.sendZZ(page.getPanelContext());

		File[] sent = exchange.listFiles();
		assertEquals(1, sent.length);
		assertTrue(sent[0].getName().endsWith("_04.zap.z"));
		List<String> names = new ArrayList<>();
		try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(sent[0].toPath()))) {
			// getNextEntry returns null after the last entry, which ends the loop.
			for (ZipEntry e; (e = zip.getNextEntry()) != null;)
				names.add(e.getName());
		}
		// For example, an archive named x_04.zap.z must hold x_04.zap and then the source file, in
		// that order.
		assertArrayEquals(new String[] { sent[0].getName().replaceAll("\\.z$", ""), source.getName() }, names.toArray());
		// Nothing may remain in the ShowFile.path working folder afterwards.
		assertEquals(0, new File(ShowFile.path).list().length);
	}
}
