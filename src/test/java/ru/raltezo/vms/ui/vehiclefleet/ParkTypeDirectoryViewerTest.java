package ru.raltezo.vms.ui.vehiclefleet;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.Test;

import ru.branerix.beanviewer.swing.SwingFactory;

/** The park type selector gives back the type it was set to, the vehicle parkings' type 4 too. */
public class ParkTypeDirectoryViewerTest {

	@Test
	public void vehicleParkingTypeIsKept() {
		ParkTypeDirectoryViewer<JComponent> viewer = new ParkTypeDirectoryViewer<>(SwingFactory.getInstance());
		viewer.setContentClass(Integer.class);
		viewer.setValue(4);
		assertEquals(4, viewer.getValue());
	}
}
