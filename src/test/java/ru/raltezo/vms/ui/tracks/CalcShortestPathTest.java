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
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import standin.services.StandInSession;

/** "Вычисление кратчайшего пути old": paths from two devices' last points to the flag are listed nearest first with their lengths; the device field takes a clear. */
public class CalcShortestPathTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/** A navigation device with one point, sent now. */
	public static Long device(String code, double lat, double lon) {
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
		form.getBtCalcPath().setContext(page.getPresentatorForName("btCalcPath").getViewer().getViewerContext());
		page.getPresentatorForName("listID").getViewer().setValue(null);
		form.setListID(new Long[] { far, near });
		form.createAlarmPoint(58.05, 38.82);
		page.updateUI();
		form.getBtCalcPath().actionPerformed(null);
		for (int i = 0; i < 100 && form.getListPath().size() < 2; i++)
			Thread.sleep(100);
		assertEquals(near, form.getListPath().get(0).getId());
		assertEquals(630.3, form.getListPath().get(0).getParam().doubleValue(), 1);
		assertEquals(1260.6, form.getListPath().get(1).getParam().doubleValue(), 1);
	}
}
