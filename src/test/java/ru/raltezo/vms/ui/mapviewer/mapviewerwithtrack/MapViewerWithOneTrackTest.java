/*
 * Seeds one building, builds the one-track map viewer and gives it two devices made by
 * CalcShortestPathTest.device. It then runs the nearest-address action twice on the Swing event
 * thread and counts the visible internal frames on the viewer's desktop pane after each run.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.tracks.CalcShortestPathTest;
import standin.services.StandInSession;

/** "Ближайшие адреса" on the map of one track: the last points of two devices get a popup each, in place of the earlier ones. */
public class MapViewerWithOneTrackTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void nearestAddressesShowAPopupPerDevice() throws Exception {
		session.standIn.seed(new ByteArrayInputStream(("<seed><service name=\"BuildingWS\"><b><id>9201</id><address>Ярославль, ул. Свободы, 1</address>"
				+ "<distance>12</distance></b></service></seed>").getBytes(StandardCharsets.UTF_8)));
		MapViewerWithOneTrack viewer = new MapViewerWithOneTrack(Forms.factory);
		JDesktopPane pane = (JDesktopPane) viewer.getComponent(false, false);
		// Two devices at distinct positions, so two popups are expected.
		viewer.setListDeviceID(new Long[] { CalcShortestPathTest.device("9101", 58.05, 38.82), CalcShortestPathTest.device("9102", 58.06, 38.83) });

		// invokeAndWait makes the action finish on the event thread before the frames are counted.
		SwingUtilities.invokeAndWait(viewer::setViewWindowNearAdress);
		assertEquals(2, shown(pane));

		SwingUtilities.invokeAndWait(viewer::setViewWindowNearAdress); // pressed again: the earlier popups are hidden
		assertEquals(2, shown(pane));
	}

	/**
	 * Counts only visible internal frames, so popups that an earlier run hid are not counted.
	 */
	private static int shown(JDesktopPane pane) {
		int shown = 0;
		for (JInternalFrame f : pane.getAllFrames())
			if (f.isVisible())
				shown++;
		return shown;
	}
}
