package ru.raltezo.vms.ui.help;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.vms.entities.BackgroundInfo;
import ru.raltezo.vms.ui.Forms;
import standin.services.StandInSession;

/**
 * The help window: phone numbers after "_tel_" are shown formatted when complete (11 digits, or 12 characters with
 * "+"), and as typed when shorter.
 */
public class InformationWindowTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static String shown(String key, String description) {
		BackgroundInfo info = new BackgroundInfo();
		info.setKey(key);
		info.setTitle("Справка " + key);
		info.setDescription(description);
		Forms.save(BackgroundInfo.class, info);
		new InformationWindow(key);
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && ("Справка " + key).equals(f.getTitle())) {
				f.dispose();
				return ((JTextPane) ((JScrollPane) ((JFrame) f).getContentPane().getComponent(0)).getViewport().getView()).getText();
			}
		return null;
	}

	@Test
	public void phonesAreFormattedWhenComplete() {
		assertTrue(shown("disp11", "Диспетчер\n_tel_89161234567 ").endsWith(" 8(916)123-45-67 "));
		assertTrue(shown("disp10", "Диспетчер\n_tel_9161234567 ").endsWith("\n 9161234567 "));
		assertTrue(shown("disp-plus", "Диспетчер\n_tel_+7916123456 ").endsWith("+7916123456 "));
	}
}
