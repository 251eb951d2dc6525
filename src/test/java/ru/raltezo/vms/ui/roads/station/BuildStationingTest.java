/*
 * Saves a road with length 3.5 and a two-point line, then builds stationings for it twice through
 * BuildStationingForm and OKBuildButton, each time on a fresh StationingRoad list page. With an
 * indent of 4000 the total stationing count must stay zero. With an indent of 0 there must be
 * five, the first at the line's start latitude and the fifth numbered 5.
 */
package ru.raltezo.vms.ui.roads.station;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.client.soap.proxy.vms.StationingWSProxy;
import ru.branerix.ws.objects.vms.StationingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Stationing;
import standin.services.StandInSession;

/** Road stationing (road length 3.5 km, its line 4.6 km): an indent of 4 km is refused and builds nothing; indent 0 gives a stationing every kilometre from the start (5). */
public class BuildStationingTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The list page is built only to reach the listStationings viewer's context. The build form's
	 * panel is opened with that context and takes it as its parent context.
	 */
	private static void build(StationingRoad page, RoadWA road, double indent) throws Exception {
		BeanPanel<JComponent> list = SwingFactory.getInstance().createPanel(null, StationingRoad.class, page, new ViewerContext(), "");
		list.setObject(page);
		ViewerContext listContext = ((ListViewer<?>) list.getPresentatorForName("listStationings").getViewer()).getViewerContext();
		BuildStationingForm form = new BuildStationingForm(road);
		form.setIndent(indent);
		BeanPanel<JComponent> panel = SwingFactory.getInstance().createPanel(null, BuildStationingForm.class, form, listContext, "");
		panel.getPanelContext().setParentContext(listContext);
		panel.setObject(form);
		OKBuildButton ok = new OKBuildButton();
		ok.setContext(panel.getPanelContext());
		// Both the refused and the accepted builds run through Messages.closing.
		Messages.closing(() -> ok.actionPerformed(null));
	}

	@Test
	public void stationingEveryKilometre() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RoadWA road = new RoadWA();
		road.setName("M-8 obhod");
		// With an indent counted in metres, 4000 is beyond 3.5 km, which is the case the first
		// build expects to be refused.
		road.setLength(3.5);
		// WKT lists longitude first, so the line starts at latitude 55.75, the value expected for
		// the first stationing.
		road.setRoadgeom("LINESTRING(37.60 55.75,37.65 55.78)");
		road = ((RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class)).save(InitializedVariable.context, road);
		StationingRoad page = new StationingRoad(road);
		StationingWSProxy proxy = (StationingWSProxy) CurrentProxyFactory.getProxy(Stationing.class);

		build(page, road, 4000);
		// The criteria has no filter, so zero means the refused build saved nothing at all.
		assertEquals(Integer.valueOf(0), proxy.getCount(InitializedVariable.context, new StationingSearchCriteria()));
		build(page, road, 0);
		Object[] built = proxy.getList(InitializedVariable.context, new StationingSearchCriteria()).getObjList();
		// Unfiltered again, so all five come from the indent-0 build, since the first build left
		// none.
		assertEquals(5, built.length);
		assertEquals(Double.valueOf(55.75), ((Stationing) built[0]).getLat());
		assertEquals(Integer.valueOf(5), ((Stationing) built[4]).getNum());
	}
}
