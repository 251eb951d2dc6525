package ru.raltezo.vms.ui.warrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;
import standin.services.StandInSession;

/**
 * The warrant form ("Наряды" adder/editor) has the schedule field its adder focuses and refuses a
 * warrant without a date.
 */
public class WarrantFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void warrantNeedsItsDate() throws Exception {
		WarrantExt w = new WarrantExt();
		w.setWarrantDate(new Date());
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WarrantExt.class, w, new ViewerContext(), "");
		form.setObject(w);
		assertNotNull(form.getPresentatorForName("routeSchedule"));
		assertEquals(true, validAfterChecks(form));
		form.getPresentatorForName("warrantDate").getViewer().setValue(null);
		assertEquals(false, validAfterChecks(form));
	}

	// the checks run on threads of their own
	private static boolean validAfterChecks(BeanPanel<JComponent> form) throws InterruptedException {
		Thread.sleep(500);
		return form.isValidate();
	}
}
