/*
 * Two tests open the track form as a page through the global factory. Before any reload, each
 * gives the form's showGraphics button the viewer context of the page's "showGraphics"
 * presentator. The first test saves three rule lists, two for the transport and one for another
 * transport, each dated a number of days back from today, and then reloads over the hour around
 * now. The second reloads a forty-point straight track and reads the zoom the map gives for the
 * form's minimum and maximum.
 */
package ru.raltezo.vms.ui.tracks;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.events.entities.ControlFunctionsList;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/** "Отображение всего пути для ЖКХ": the rules tab lists the transport's control rule lists whose period meets the loaded one; "Показать весь путь" fits the map's zoom to the track. */
public class TrackAllWithControlFunctionTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test
	public void listsTheTransportsRules() {
		InitializedVariable.factory = SwingFactory.getInstance();
		Transport t = new Transport();
		t.setGarageNum("T-1");
		t = (Transport) save(t);
		Transport other = new Transport();
		other.setGarageNum("T-2");
		Calendar c = Calendar.getInstance();
		for (int k = 0; k < 3; k++) {
			ControlFunctionsList l = new ControlFunctionsList();
			// Only k = 1 is given the other transport, which is saved at that point; k = 0 and k =
			// 2 stay with t.
			l.setTransport(k == 1 ? (Transport) save(other) : t);
			// c.add is cumulative: for k = 0, 1 and 2 the date moves back 0, 1 and then 2 more
			// days, so the lists fall today, yesterday and three days ago.
			c.add(Calendar.DAY_OF_MONTH, -k);
			l.setDateStart(c.getTime());
			l.setDateFinish(c.getTime());
			save(l);
		}
		TrackAllWithControlFunction form = new TrackAllWithControlFunction("");
		InitializedVariable.factory.newPage(TrackAllWithControlFunction.class, TrackAllWithControlFunction.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		form.getShowGraphics().setContext(page.getPresentatorForName("showGraphics").getViewer().getViewerContext());
		form.setTransport(t);
		c = Calendar.getInstance();
		c.add(Calendar.HOUR_OF_DAY, -1);
		// The window runs from an hour before now to an hour after, since c moves +2 hours from
		// the -1 point.
		form.setDateFrom(c.getTime());
		c.add(Calendar.HOUR_OF_DAY, 2);
		form.setDateTill(c.getTime());
		form.reload(new ArrayList<>());
		// Only t's list dated today falls inside the window. The other transport's list and the
		// one three days back do not count.
		assertEquals(1, form.getFunctionsLists().size());
	}

	@Test
	public void showWholePathZoomsToTheTrack() {
		InitializedVariable.factory = SwingFactory.getInstance();
		TrackAllWithControlFunction form = new TrackAllWithControlFunction("");
		InitializedVariable.factory.newPage(TrackAllWithControlFunction.class, TrackAllWithControlFunction.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		form.getShowGraphics().setContext(page.getPresentatorForName("showGraphics").getViewer().getViewerContext());
		// A saved transport with no fields set; only the track points drive the zoom.
		form.setTransport((Transport) save(new Transport()));
		form.setDateFrom(new Date(System.currentTimeMillis() - 3600000));
		form.setDateTill(new Date());
		List<AbstractNDData> track = new ArrayList<>();
		for (int i = 0; i < 40; i++) {
			NDData p = new NDData();
			p.setDeviceId(1L);
			// Each step adds 0.01° of latitude and 0.015° of longitude, so over 39 steps the
			// points span 0.39° north and reach 37.985° east.
			p.setLat(55.6 + i * 0.01);
			p.setLon(37.4 + i * 0.015);
			// Points are one minute apart, from 40 minutes ago to one minute ago, all inside the
			// hour loaded above.
			p.setCreatedDateTime(new Date(System.currentTimeMillis() - 60000L * (40 - i)));
			track.add(p);
		}
		form.reload(track);
		// The map viewer is reached through the form's value field. Its map is sized to 1000 by
		// 700 pixels because the zoom that fits the track depends on that size.
		MapViewer map = (MapViewer) form.value.mapViewerWithTrack;
		map.map.setSize(1000, 700);
		// the zoom "Показать весь путь" sets (+1): 0.585° of longitude over 1000 px fit at level 8 of the 18
		assertEquals(8, map.getZoom(form.getMinMax()));
	}
}
