/*
 * Writes small XML track files with a helper and feeds them to CuratorTrackList.readRouteFromFile
 * through Messages.closing, then checks the list's DataCurator entries. A second test saves a
 * DataCurator with one point and one note through the class's static proxy and reads it back. The
 * factory and the workplace id are set before the list is constructed.
 */
package ru.raltezo.vms.ui.curator.tracklist;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.NoteRoute;
import ru.branerix.ws.objects.vms.entities.RouteData;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * Curators' data: a track file of a curator the system knows becomes one route with its points, starting at its first point;
 * a file naming an unknown curator is refused.
 */
public class CuratorTrackListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Writes a track for the given username with three points. Each of the three %d slots in the
	 * point template gets the same index, so point n has minute n and ends its lat and lon with
	 * digit n, one minute apart.
	 */
	private static File track(File dir, String name, String curator) throws Exception {
		File f = new File(dir, name);
		String point = "<nddata><createdDateTime>2026-12-12T08:0%d:00.000Z</createdDateTime><lat>57.6%d</lat><lon>39.8%d</lon></nddata>";
		Files.write(f.toPath(), ("<trk><metadata><username>" + curator + "</username></metadata><track>" + String.format(point, 1, 1, 1)
				+ String.format(point, 2, 2, 2) + String.format(point, 3, 3, 3) + "</track></trk>").getBytes(StandardCharsets.UTF_8));
		return f;
	}

	@Test(timeout = 60000)
	public void trackOfKnownCuratorIsReadAndUnknownRefused() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		InitializedVariable.setWorkplaceId(2L, "curators");
		CuratorTrackList list = new CuratorTrackList("curators");
		File dir = Files.createTempDirectory("curator").toFile();
		// The file naming an unknown user must leave the list empty.
		Messages.closing(() -> list.readRouteFromFile(track(dir, "bad.xml", "nobody")));
		assertEquals(0, list.getListDataCurator().size());
		Messages.closing(() -> list.readRouteFromFile(track(dir, "route.xml", "admin")));
		assertEquals(1, list.getListDataCurator().size());
		// The three points in the file become three RouteData entries.
		assertEquals(3, list.getListDataCurator().get(0).getData().length);
		// The start date is compared, at minute precision, with the time of the first point.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-12 08:01"), list.getListDataCurator().get(0).getStartDate());
	}

	@Test(timeout = 60000)
	public void savedNoteIsReadBackAsEdited() throws Exception {
		NoteRoute note = new NoteRoute();
		note.setType("text");
		note.setPath("note.txt");
		note.setEdited(true);
		RouteData point = new RouteData();
		point.setNotes(new NoteRoute[] { note });
		DataCurator track = new DataCurator();
		track.setName("Обход");
		track.setData(new RouteData[] { point });
		// The id of the returned object is used to read a separate copy back.
		Long id = CuratorTrackList.dataCuratorWSProxy.save(InitializedVariable.context, track).getId();
		DataCurator read = CuratorTrackList.dataCuratorWSProxy.getCurrentObject(InitializedVariable.context, id);
		// The edited flag set on the note must survive the save and read round trip.
		assertEquals(Boolean.TRUE, read.getData()[0].getNotes()[0].getEdited());
	}
}
