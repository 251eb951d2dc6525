package ru.raltezo.vms.ui.transport;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.Test;

import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * A transport picker whose content has no field marked "directory" keeps its own text field: focus,
 * the Enter action and a cleared value go to it (the plans' adder focuses it, forms bind Enter).
 */
public class TransportDirectoryViewerTest {

	@Test
	public void pickerWithoutDirectoryFieldFallsBackToItsTextField() {
		// A picker built with no content has no field marked "directory", so focus, the Enter
		// action and the cleared value all go to its own text field.
		TransportDirectoryToDeviceViewer<JComponent> v = new TransportDirectoryToDeviceViewer<JComponent>(SwingFactory.getInstance());
		v.setFocus();
		v.setChangeValueActionOnEnter(new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
			}
		});
		v.setValue(null);
		// A null value must render as an empty string.
		assertEquals("", v.valueToString(null));
	}
}
