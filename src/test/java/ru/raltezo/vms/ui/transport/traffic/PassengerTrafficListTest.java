package ru.raltezo.vms.ui.transport.traffic;

import static org.junit.Assert.assertArrayEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import standin.services.StandInSession;

/**
 * The passenger traffic filter keeps its chosen transport groups (Long[]) when the form is read back,
 * as the calculate button and the "hide empty" box do (the group picker is a Swing viewer).
 */
public class PassengerTrafficListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void groupFilterSurvivesReadingTheForm() {
		PassengerTrafficList form = new PassengerTrafficList("");
		form.setGroupIdList(new Long[] { 5L, 7L });
		// The panel's viewers take the groups 5 and 7 from the form.
		BeanPanel<JComponent> panel = SwingFactory.getInstance().createPanel(null, PassengerTrafficList.class, form, new ViewerContext(), "list");
		panel.setObject(form);
		// Cleared on the object, so only the write-back from the panel can restore the groups.
		form.setGroupIdList(null);
		panel.updateMainObject();
		assertArrayEquals(new Long[] { 5L, 7L }, form.getGroupIdList());
	}
}
