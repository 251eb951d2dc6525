package ru.raltezo.vms.ui.waybillcalendar;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;
import ru.raltezo.vms.ui.Forms;

/**
 * The holiday form refuses an empty date (its required-value check runs on the date picker) and takes
 * a date once set.
 */
public class WaybillCalendarFormTest {

	@Test
	public void emptyDateIsRefusedAndASetOneAccepted() throws Exception {
		WaybillCalendar c = new WaybillCalendar();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WaybillCalendar.class, c, new ViewerContext(), "");
		form.setObject(c);
		// A new holiday without a date fails the form's checks.
		assertEquals(false, validAfterChecks(form));
		// Set through the date picker's viewer, as the user would set it.
		form.getPresentatorForName("calDate").getViewer().setValue(new Date());
		assertEquals(true, validAfterChecks(form));
	}

	private static boolean validAfterChecks(BeanPanel<JComponent> form) throws Exception {
		return Forms.checked(form);
	}
}
