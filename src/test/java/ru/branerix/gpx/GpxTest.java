package ru.branerix.gpx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * The track file written by the whole path view: points carry lat and lon as attributes and their
 * time, and nothing of their map marker.
 */
public class GpxTest {

	@Test
	public void writesPointsOfTracks() throws Exception {
		Trkpt p = new Trkpt(55.75, 37.62, "2024-01-05T10:00:00Z");
		// select and hint are set only to check that the marshalled XML leaves them out.
		p.setSelect(true);
		p.setHint(new String[] { "stop" });
		Trkseg seg = new Trkseg();
		seg.setTrkpt(Arrays.asList(p));
		Trk trk = new Trk();
		trk.setName("42");
		trk.setTrkseg(Arrays.asList(seg));
		MetaData md = new MetaData();
		md.setName("05.01.2024");
		Gpx gpx = new Gpx();
		gpx.setMetadata(md);
		gpx.setTrk(Arrays.asList(trk));

		StringWriter w = new StringWriter();
		JAXBContext.newInstance(Gpx.class).createMarshaller().marshal(gpx, w);
		String xml = w.toString();
		assertTrue(xml, xml.contains("lat=\"55.75\"") && xml.contains("lon=\"37.62\""));
		assertTrue(xml, xml.contains("<time>2024-01-05T10:00:00Z</time>") && xml.contains("<name>42</name>"));
		// No <type> element may appear either, since none was set on the point.
		assertFalse(xml, xml.contains("select") || xml.contains("hint") || xml.contains("<type>"));
	}
}
