/*
 * Unmarshals a small trip document through JAXB straight into VoitingStep, with no services or UI.
 * It checks how the elements map: plain text fields, the obj id attribute kept as a string, the
 * msg list, a numeric course and the numbered sensor elements.
 */
package ru.raltezo.vms.ui.voiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * A ballot box trip file as the voting track view reads it: box, owner, period and messages with
 * their sensors.
 */
public class VoitingStepTest {

	@Test
	public void readsTripFile() throws Exception {
		String xml = "<voitingStep><name>Urn 5</name><name_own>UIK 12</name_own><obj id=\"77\"/>"
				+ "<date_start>05-03-2021 08:00:00</date_start><date_end>05-03-2021 20:00:00</date_end>"
				+ "<msg id=\"1\"><nav_datetime>05-03-2021 08:10:00</nav_datetime><nav_lat>55.1</nav_lat><nav_lon>37.2</nav_lon>"
				+ "<nav_speed>12.5</nav_speed><nav_course>90</nav_course><sensor_1><sensor_name>lid</sensor_name></sensor_1></msg>"
				+ "<msg id=\"2\"><nav_datetime>05-03-2021 08:11:00</nav_datetime></msg></voitingStep>";
		// Dates stay as the document's strings, so the end time comes back exactly as written.
		VoitingStep s = (VoitingStep) JAXBContext.newInstance(VoitingStep.class).createUnmarshaller().unmarshal(new StringReader(xml));
		assertEquals("Urn 5", s.getName());
		assertEquals("UIK 12", s.getName_own());
		assertEquals("77", s.getObj().getId());
		assertEquals("05-03-2021 20:00:00", s.getDate_end());
		assertEquals(2, s.getMsg().size());
		assertEquals(90, s.getMsg().get(0).getNav_course().intValue());
		assertNotNull(s.getMsg().get(0).getSensor1());
		// The second msg has no sensor elements, so its sensor_0 stays null.
		assertNull(s.getMsg().get(1).getSensor0());
	}
}
