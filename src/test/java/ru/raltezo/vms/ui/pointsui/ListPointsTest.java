package ru.raltezo.vms.ui.pointsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.draw.entities.LayerFilter;
import ru.branerix.ws.objects.draw.entities.LayerListUI;
import ru.branerix.ws.objects.draw.entities.LayerUI;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.objects.draw.entities.ext.LayerUIExt;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.pointsui.viewers.MapViewer;
import standin.services.StandInSession;

/** The data display page opened from the menu shows its map: the map viewer is built before it has a value. */
public class ListPointsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void pageShowsItsMap() {
		ListPoints points = new ListPoints("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ListPoints.class, points, new ViewerContext(), "");
		page.setObject(points);
		assertTrue(page.getPresentatorForName("value").getViewer() instanceof MapViewer);
	}

	/** The settings list adds layer lists; "Показать тестовый пример": a stored setting's track layer reads the points its filter selects. */
	@Test
	public void storedSettingShowsItsLayersPoints() throws Exception {
		ListDataUIT list = new ListDataUIT();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ListDataUIT.class, list, new ViewerContext(), "");
		page.setObject(list);
		// New rows of the settings list must be created as LayerListUI instances.
		assertEquals(LayerListUI.class, ((BigContentViewer<?>) page.getPresentatorForName("items").getViewer()).getNewInstance().getClass());
		NDDataWSProxy data = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
		NDData a = new NDData(), b = new NDData();
		// Two records for the same device 7 at nearby coordinates; the track must hold both, so 2
		// is asserted at the end.
		a.setDeviceId(7L);
		a.setLat(57.62);
		a.setLon(39.88);
		b.setDeviceId(7L);
		b.setLat(57.64);
		b.setLon(39.9);
		// Both records are saved in one call, before the setting is stored and the screen
		// refreshed.
		data.saveList(InitializedVariable.context, new NDData[] { a, b });
		LayerUIExt layer = new LayerUIExt();
		layer.setLayerIndex(0);
		TrackUI track = new TrackUI();
		track.setShowLine(1);
		layer.setPrimitive(track);
		LayerFilter filter = new LayerFilter();
		filter.setFieldDate(LayerFilter.userField);
		filter.setFieldDevice(LayerFilter.userField);
		layer.setFilter(filter);
		LayerListUI setting = new LayerListUI();
		setting.setLayers(new LayerUI[] { layer });
		UniversalProxy settings = (UniversalProxy) CurrentProxyFactory.getProxy(LayerListUI.class);
		// The object returned by universalSave is kept, since it is what editItems receives below.
		setting = (LayerListUI) ManagerBD.universalSave(settings, setting);

		ListPoints points = new ListPoints("");
		// editItems turns the stored setting into the data ListPoints shows, and refreshData then
		// reads the points; index 0 of getPointsl is the single layer's points.
		points.setData(list.editItems(setting));
		points.refreshData();
		assertEquals(2, points.getValue().getPointsl().get(0).length);
	}
}
