package ru.raltezo.vms.ui.trackwithaccessoryarea;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.vms.ui.Forms;
import standin.services.StandInSession;

/**
 * "Отображение данных в реальном времени со слежением": the screen polls the devices' latest data while open, and
 * closing it ends the polling.
 */
public class TrackWithAccessoryAreaTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void closingTheScreenEndsItsPolling() throws Exception {
		Forms.open(TrackWithAccessoryArea.class, new TrackWithAccessoryArea(), "");
		assertTrue(polling());

		SwingUtilities.invokeAndWait(() -> Forms.factory.backward(""));
		for (int i = 0; i < 50 && polling(); i++) // the poll ends after its current pause of 3 s
			Thread.sleep(100);
		assertFalse(polling());
	}

	private static boolean polling() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement frame : stack)
				if (frame.getClassName().equals(TrackWithAccessoryArea.class.getName() + "$1"))
					return true;
		return false;
	}
}
