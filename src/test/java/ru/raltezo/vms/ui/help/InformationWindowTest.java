package ru.raltezo.vms.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.vms.entities.BackgroundInfo;
import ru.branerix.ws.objects.vms.entities.ReferenceFields;
import ru.raltezo.vms.ui.Forms;
import standin.services.StandInSession;

/**
 * The help window: phone numbers after "_tel_" are shown formatted when complete (11 digits, or 12 characters with
 * "+"), and as typed when shorter.
 */
public class InformationWindowTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static int width; // of the window shown last

	private static String shown(String key, String description) {
		BackgroundInfo info = new BackgroundInfo();
		info.setKey(key);
		info.setTitle("Справка " + key);
		info.setDescription(description);
		Forms.save(BackgroundInfo.class, info);
		new InformationWindow(key);
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && ("Справка " + key).equals(f.getTitle())) {
				width = f.getWidth();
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
		assertTrue(shown("disp-two", "Диспетчер\n_tel_123 _tel_89161234567 ").endsWith(" 8(916)123-45-67 "));
	}

	/** Fields with no object to take a value from are shown empty, each of them, one right after another too. */
	@Test
	public void emptyFieldsAreAllFilled() {
		Long first = ((ReferenceFields) Forms.save(ReferenceFields.class, new ReferenceFields())).getId();
		Long second = ((ReferenceFields) Forms.save(ReferenceFields.class, new ReferenceFields())).getId();
		assertEquals("Смена\n  конец ", shown("fields", "Смена\n_p_" + first + " _p_" + second + " конец "));
	}

	/** A field's id ends with its digits, so a comma may follow it; a placeholder without a numeric id stays as typed. */
	@Test
	public void fieldFollowedByACommaIsFilled() {
		Long id = ((ReferenceFields) Forms.save(ReferenceFields.class, new ReferenceFields())).getId();
		assertEquals("Смена\n, _p_x конец ", shown("comma", "Смена\n_p_" + id + ", _p_x конец "));
	}

	/** The window is as wide as its longest line, the last one too: 9 pixels a character and one more. */
	@Test
	public void windowFitsItsLastLine() {
		shown("one-line", "Диспетчер смены");
		assertEquals(16 * 9, width);
	}
}
