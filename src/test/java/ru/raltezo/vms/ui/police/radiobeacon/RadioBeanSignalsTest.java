package ru.raltezo.vms.ui.police.radiobeacon;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import standin.services.StandInSession;

/** Radio beacon signals: a radius typed in its field reaches the screen at once, so the circles are redrawn with it. */
public class RadioBeanSignalsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void editedRadiusIsTakenAtOnce() {
		RadioBeanSignals signals = new RadioBeanSignals("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RadioBeanSignals.class, signals, new ViewerContext(), "");
		page.setObject(signals);
		FieldPresentation radius = page.getPresentatorForName("radius");
		radius.getViewer().setValue(2000);
		// The value is read from the bean right after this call, with no save or OK in between.
		radius.getViewer().changeActionAllPerformed(null);
		assertEquals(Integer.valueOf(2000), signals.getRadius());
	}
}
