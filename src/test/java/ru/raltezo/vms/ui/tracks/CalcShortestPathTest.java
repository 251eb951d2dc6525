/*
 * Saves navigation devices with one point each and, in the second test, a building, then opens the
 * old and the new shortest-path pages as the factory's current page. The first test sets the
 * device list and alarm point, presses the calculation button and polls until the path list holds
 * both paths. The second picks an address, then sets a flag on the map viewer, and checks which of
 * the two the house calculation takes as the alarm point.
 */
package ru.raltezo.vms.ui.tracks;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import standin.services.StandInSession;

/** "Вычисление кратчайшего пути old": paths from two devices' last points to the flag are listed nearest first with their lengths; the device field takes a clear.
 * "Вычисление кратчайшего пути": an address picked before a point is set on the map gives way to that point. */
public class CalcShortestPathTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/** A navigation device with one point, sent now. */
	public static Long device(String code, double lat, double lon) {
		// The device is saved first so its id can go on the point; the point is saved through
		// saveList and the device id is returned for the page's device list.
		NavigationDevice d = new NavigationDevice();
		d.setCode(code);
		d = ((NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class)).save(InitializedVariable.context, d);
		NDData p = new NDData();
		p.setDeviceId(d.getId());
		p.setLat(lat);
		p.setLon(lon);
		p.setCreatedDateTime(new Date());
		((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, new NDData[] { p });
		return d.getId();
	}

	@Test
	public void listsPathsNearestFirst() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Long far = device("8802", 58.06, 38.83), near = device("8803", 58.055, 38.825);
		CalcShortestPath form = new CalcShortestPath();
		InitializedVariable.factory.newPage(CalcShortestPath.class, CalcShortestPath.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		// The button is given the context of its own viewer on the page before it is pressed
		// directly.
		form.getBtCalcPath().setContext(page.getPresentatorForName("btCalcPath").getViewer().getViewerContext());
		// The device field is cleared before the ids are set, so the page must take a null value
		// there.
		page.getPresentatorForName("listID").getViewer().setValue(null);
		form.setListID(new Long[] { far, near });
		form.createAlarmPoint(58.05, 38.82);
		page.updateUI();
		form.getBtCalcPath().actionPerformed(null);
		// The path list is polled up to 100 times, 100 ms apart, until both paths are in it.
		for (int i = 0; i < 100 && form.getListPath().size() < 2; i++)
			Thread.sleep(100);
		// The device at 58.055, 38.825 is closer to the alarm point at 58.05, 38.82 than the one
		// at 58.06, 38.83, so it comes first; the lengths, 630.3 and 1260.6, are compared to
		// within 1.
		assertEquals(near, form.getListPath().get(0).getId());
		assertEquals(630.3, form.getListPath().get(0).getParam().doubleValue(), 1);
		assertEquals(1260.6, form.getListPath().get(1).getParam().doubleValue(), 1);
	}

	@Test
	public void aMapPointSetAfterTheAddressIsTheEndPoint() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Building building = new Building();
		building.setAdress("ул. Ленина, 1");
		building.setLat(58.06);
		building.setLon(38.83);
		building = ((BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class)).save(InitializedVariable.context, building);
		AdvancedSearchItem item = new AdvancedSearchItem();
		item.setId(building.getId());
		item.setValue(building.getAdress());
		CalcShortestPathView form = new CalcShortestPathView("");
		InitializedVariable.factory.newPage(CalcShortestPathView.class, CalcShortestPathView.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		form.setListID(new Long[] { device("8804", 58.055, 38.825) });
		page.updateUI();
		// The address is chosen first, and a short pause follows before the flag is set, so the
		// flag is the later of the two choices.
		page.getPresentatorForName("advancedItem").getViewer().setValue(item);
		Thread.sleep(50);
		MapViewerWithOneTrack map = (MapViewerWithOneTrack) page.getPresentatorForName("value").getViewer();
		// The flag is given the current time as its date, and the house calculation must take its
		// point rather than the building's.
		map.setFlag(new Double[] { 58.05, 38.82 });
		map.setDateFlag(new Date());
		Thread.sleep(50);
		form.getbtCalcToHouse().actionPerformed(null);
		// The alarm point must be the flag's 58.05, 38.82, within 1e-9, not the building's 58.06,
		// 38.83.
		assertEquals(58.05, form.getAlarmPoint().getLat(), 1e-9);
		assertEquals(38.82, form.getAlarmPoint().getLon(), 1e-9);
	}
}
