/*
 * Builds a DataCurator track of two route points, of which only the first carries a note. It shows
 * the track in a DataCuratorEditor panel and reads the rendered cells of the routeData table's
 * notes column. point fills the fields every point gets, and the points differ only in latitude
 * and notes. cell asks the table for the component its renderer would paint, so the check sees the
 * drawn tick rather than the model value.
 */
package ru.raltezo.vms.ui.curator.tracklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTable;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.NoteRoute;
import ru.branerix.ws.objects.vms.entities.RouteData;
import standin.services.StandInSession;

/**
 * "Данные кураторов" > edit: the track's table ticks "Заметки" on the points that have notes.
 */
public class TrackNotesColumnTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Only latitude and notes vary; the creation time is the current moment and the longitude is
	 * fixed.
	 */
	private static RouteData point(double lat, NoteRoute... notes) {
		RouteData d = new RouteData();
		d.setCreatedDateTime(new Date());
		d.setLat(lat);
		d.setLon(39.8);
		d.setNotes(notes);
		return d;
	}

	/**
	 * The column is looked up by its header title, so a renamed header makes getColumnIndex throw
	 * IllegalArgumentException.
	 */
	private static Component cell(JTable table, int row, String title) {
		int column = table.getColumnModel().getColumnIndex(title);
		return table.prepareRenderer(table.getCellRenderer(row, column), row, column);
	}

	@Test(timeout = 60000)
	public void pointsWithNotesAreTicked() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		NoteRoute note = new NoteRoute();
		note.setType("text");
		DataCurator track = new DataCurator();
		track.setName("Обход");
		track.setData(new RouteData[] { point(57.61, note), point(57.62) });
		DataCuratorEditor editor = new DataCuratorEditor("", track);
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, DataCuratorEditor.class, editor, new ViewerContext(), "");
		page.setObject(editor);
		// The table component is reached through the routeData presentator's ListViewer and its
		// table model.
		JTable table = (JTable) ((ListViewer<?>) page.getPresentatorForName("routeData").getViewer()).getTM().getTableComponent();
		assertEquals(2, table.getRowCount());
		// Row 0 is the point given a note and row 1 the one with none, so only the first box must
		// be ticked; the casts expect the renderer to be a button such as a checkbox.
		assertTrue(((AbstractButton) cell(table, 0, "Заметки")).isSelected());
		assertFalse(((AbstractButton) cell(table, 1, "Заметки")).isSelected());
	}
}
