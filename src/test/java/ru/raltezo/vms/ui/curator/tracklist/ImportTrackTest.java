/*
 * Tests the curators' track import on CuratorTrackList. Each test fills a temporary tablet folder
 * with track XML files, sets that folder as the list's source path, and runs the ImportTrack
 * action found among the curator list's actions. It then polls until the folder holds no XML and
 * the list holds two curator entries, and in every case deletes the wait_for.data.txt flag at the
 * end. The first test checks that the flag appeared and that two track files reach the store's 1
 * folder. The second test writes tracks that name audio files and checks that the audio folder is
 * emptied into the store.
 */
package ru.raltezo.vms.ui.curator.tracklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.curator.tracklist.buttons.ImportTrack;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import standin.services.StandInSession;

/**
 * "Данные кураторов" > "Импортировать данные": with the tablet's folder known, the flag file wait_for.data.txt is left
 * there for the tablet and the track files already in it (samples track_1.xml, track_2.xml in
 * src/test/resources/mains/curator) become the curator's routes, moved out of the folder into the local store, each with
 * the media of its notes.
 */
public class ImportTrackTest {

	/**
	 * Shared by both tests: as a JUnit ClassRule it is set up once before them and torn down
	 * after.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 60000)
	public void tracksOfTheTabletFolder() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		// The workplace is set under the same name, curators, that the list and the page are built
		// with.
		InitializedVariable.setWorkplaceId(2L, "curators");
		File tablet = Files.createTempDirectory("tablet").toFile();
		for (String name : new String[] { "track_1.xml", "track_2.xml" })
			Files.copy(new File(getClass().getResource("/mains/curator/" + name).toURI()).toPath(), new File(tablet, name).toPath());
		CuratorTrackList list = new CuratorTrackList("curators");
		list.setPathSource(tablet.getAbsolutePath()); // as an earlier "Добавить маршрут из файла" from that folder leaves it
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, CuratorTrackList.class, list, new ViewerContext(), "curators");
		page.setObject(list);
		ListViewer<?> curators = (ListViewer<?>) page.getPresentatorForName("listDataCurator").getViewer();
		File flag = new File(tablet, "wait_for.data.txt");
		try {
			for (BeanViewerAction<?> a : curators.getActions())
				if (a instanceof ImportTrack)
					a.actionPerformed(null);
			// The flag must already exist when the action returns, before the tracks are polled
			// for.
			assertTrue(flag.exists());
			// Polls every 50 ms until no XML is left in the folder and the list has two entries;
			// only the test timeout bounds this wait.
			while (tablet.list((d, n) -> n.endsWith(".xml")).length > 0 || list.getListDataCurator().size() < 2)
				Thread.sleep(50);
		} finally {
			flag.delete(); // the tablet's answer
		}
		assertEquals(2, list.getListDataCurator().size());
		assertEquals(2, list.getListDataCurator().get(1).getData().length);
		File stored = new File(CuratorTrackList.localPath, "1");
		// Files.walk descends into subfolders, so the two moved XML files are counted wherever
		// they are placed under the store's 1 folder.
		assertEquals(2, Files.walk(stored.toPath()).filter(p -> p.toString().endsWith(".xml")).count());
	}

	@Test(timeout = 60000)
	public void audioOfEachTrackIsMovedToo() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		InitializedVariable.setWorkplaceId(2L, "curators");
		File tablet = Files.createTempDirectory("tablet").toFile();
		File audio = new File(tablet, "audio");
		audio.mkdir();
		for (int k = 1; k <= 2; k++) {
			// Each track has two points. The format fills in the minute, latitude and longitude
			// digits and an optional audio element, so track k's first point names ak.wav and its
			// second point names none.
			String point = "<nddata><createdDateTime>2026-12-1" + k + "T08:0%d:00.000Z</createdDateTime><lat>57.6%d</lat><lon>39.8%d</lon>%s</nddata>";
			Files.write(new File(tablet, "track_" + k + ".xml").toPath(), ("<trk><metadata><username>admin</username></metadata><track>"
					+ String.format(point, 1, 1, 1, "<audio><name>a" + k + ".wav</name></audio>") + String.format(point, 2, 2, 2, "")
					+ "</track></trk>").getBytes("UTF-8"));
			// Each recording named in a track is written as a one-byte file in the audio
			// subfolder.
			Files.write(new File(audio, "a" + k + ".wav").toPath(), new byte[] { 1 });
		}
		CuratorTrackList list = new CuratorTrackList("curators");
		list.setPathSource(tablet.getAbsolutePath());
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, CuratorTrackList.class, list, new ViewerContext(), "curators");
		page.setObject(list);
		ListViewer<?> curators = (ListViewer<?>) page.getPresentatorForName("listDataCurator").getViewer();
		File flag = new File(tablet, "wait_for.data.txt");
		try {
			for (BeanViewerAction<?> a : curators.getActions())
				if (a instanceof ImportTrack)
					a.actionPerformed(null);
			while (tablet.list((d, n) -> n.endsWith(".xml")).length > 0 || list.getListDataCurator().size() < 2)
				Thread.sleep(50);
			// The recordings may still be moving after the tracks are gone, so the audio folder is
			// polled up to 100 times at 50 ms, about 5 seconds, before the assertion.
			for (int i = 0; i < 100 && audio.list().length > 0; i++)
				Thread.sleep(50);
		} finally {
			flag.delete();
		}
		assertEquals(0, audio.list().length);
		// Both recordings, a1.wav and a2.wav, must end up under the store's 1 folder.
		assertEquals(2, Files.walk(new File(CuratorTrackList.localPath, "1").toPath()).filter(p -> p.toString().endsWith(".wav")).count());
	}
}
