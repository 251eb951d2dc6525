/*
 * Saves a road, opens the form of a new defect on it, and for each of two generated pictures runs
 * the photo list's add action while a watcher thread answers the file dialog it opens, then
 * presses OK on the photo form that appears. The form's defect is then checked to be stored with
 * two photos tied to its id. The second photo is selected and shown, and the address the photo
 * records is opened so its bytes can be compared with the file that was written.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.roads.roadspoint.roadobject.AdderFoto;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadDefectExt;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * A road defect's "Фото": "Добавить" saves the new defect, uploads the picture chosen and adds it (its form's OK), for two
 * pictures; "Отобразить" opens the one selected from the address the picture is fetched back from.
 */
public class RoadDefectFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/** Runs the action, choosing the file in the file dialog it opens. */
	private static void choosing(File file, Messages.Action action) throws Exception {
		// done stops the watcher once the action has returned; seen holds the visible dialogs
		// found on the previous pass.
		AtomicBoolean done = new AtomicBoolean();
		Set<Window> seen = new HashSet<>();
		Thread chooser = new Thread(() -> {
			// Polls every 200 ms: a dialog is searched for a file chooser only on the second pass
			// that finds it visible, and any window that is no longer a visible dialog is dropped
			// from seen, so it must be found twice again.
			while (!done.get()) {
				// a chooser is answered once it has stayed shown a while: hidden while still opening, it would wait for ever
				for (Window w : Window.getWindows())
					if (!(w instanceof JDialog && w.isVisible()))
						seen.remove(w);
					else if (!seen.add(w)) {
						JFileChooser fc = find((Container) w);
						if (fc != null)
							SwingUtilities.invokeLater(() -> {
								// Selection and approval run on the event thread, as Swing
								// components require.
								fc.setSelectedFile(file);
								fc.approveSelection();
							});
					}
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					// An interrupt ends the watcher.
					return;
				}
			}
		});
		chooser.start();
		try {
			action.run();
		} finally {
			// done is set and the watcher joined even when the action throws, so the watcher never
			// outlives the call.
			done.set(true);
			chooser.join();
		}
	}

	private static JFileChooser find(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JFileChooser)
				return (JFileChooser) child;
			// Depth-first: the first JFileChooser in component order is returned, or null when the
			// tree has none.
			if (child instanceof Container && find((Container) child) != null)
				return find((Container) child);
		}
		return null;
	}

	private static File picture(String name, Color color) throws Exception {
		// A 64 by 48 picture of one solid colour, written as PNG into a new temporary directory so
		// that each picture keeps the name it is given.
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 64, 48);
		File f = new File(Files.createTempDirectory("foto").toFile(), name);
		ImageIO.write(image, "png", f);
		return f;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Test
	public void twoPhotosAddedAndOneShown() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RoadWA road = new RoadWA();
		road.setName("Обход М-8");
		road = (RoadWA) ((UniversalProxy) CurrentProxyFactory.getProxy(RoadWA.class))._universalSave(InitializedVariable.context, road);
		RoadDefectExt defect = new RoadDefectExt();
		defect.setRoadId(road.getId());
		defect.setName("Выбоина");
		defect.setLat(57.6);
		defect.setLon(39.8);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RoadDefectExt.class, defect, new ViewerContext(), "");
		form.setObject(defect);
		form.updateUI();
		Forms.checked(form); // the form's checks have ended before the user presses a button
		ListViewer<?> photos = (ListViewer<?>) form.getPresentatorForName("lists").getViewer();
		File[] pictures = { picture("vyboina.png", Color.RED), picture("obochina.png", Color.BLUE) };
		for (File f : pictures) {
			// Only the list's AdderFoto actions are run, each with the file dialog answered with
			// the current picture.
			for (BeanViewerAction<?> action : photos.getActions())
				if (action instanceof AdderFoto)
					choosing(f, () -> action.actionPerformed(null));
			// The photo form opened by the add action is the factory's current panel, and
			// OkWithSave on it adds the photo.
			BeanPanel<?> photoForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
			assertTrue(photoForm.getObject() instanceof PhotoData);
			for (BeanViewerAction<?> action : photoForm.getActions())
				if (action instanceof OkWithSave)
					action.actionPerformed(null);
		}
		RoadDefectExt saved = (RoadDefectExt) form.getObject();
		// The form's object is now the stored defect, although it was new when the form was
		// opened.
		assertTrue(saved.isStored());
		((ObjectUIList<?>) saved.getLists()).compromateAllData();
		List<PhotoData> list = saved.getLists();
		assertEquals(2, list.size());
		assertEquals(saved.getId(), list.get(1).getDeviceId());

		// The photo list is refreshed with the photos just added before its second row is
		// selected.
		form.updateUIForPresentatorName("lists");
		Forms.select(photos, 1);
		for (BeanViewerAction<?> action : photos.getActions())
			if (action instanceof ShowFoto) // (no browser here: it tells it can't open the address)
				Messages.recorded(() -> action.actionPerformed(null));
		PhotoData shown = (PhotoData) photos.getSelectedItems().get(0);
		// The list order is not relied on: the file name in the photo's address tells which
		// picture was selected.
		File picture = shown.getFileName().contains("vyboina") ? pictures[0] : pictures[1];
		// The address the photo records is opened, and its bytes must equal those of the PNG that
		// was uploaded.
		try (InputStream in = new URL(shown.getFileName()).openStream()) {
			assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
		}
	}
}
