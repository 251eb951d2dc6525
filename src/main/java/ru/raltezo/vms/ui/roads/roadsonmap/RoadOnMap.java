/*
 * Wraps a list of roads into a MapValueAll, which a list view displays through MapViewerAll. Items
 * that are already RoadWAExt are used as they are. Any other item is treated as a RoadWAUI row:
 * the full road is fetched by id from the web service and passed to RoadList.updateObjectGeom
 * before it is added.
 */
package ru.raltezo.vms.ui.roads.roadsonmap;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

@ListView(views = @View(actions = @ActionViewer(clazz = OKButtonLocate.class), title="Дороги на карте", layoutKeys="tabSplitPercentLayoutManager"))
public class RoadOnMap {
	private MapValueAll mapValueAll;
	public RoadOnMap(List<?> list, Double[] coord) {
		RoadWAWSProxy proxy=(RoadWAWSProxy)CurrentProxyFactory.getProxy(RoadWA.class);
		List<RoadWAExt> ll=new ArrayList<>();
		// A null or empty list gives an empty road list rather than an error.
		if (list!=null && list.size()>0){
			for (Object item:list){
				if (item instanceof RoadWAExt){
					ll.add((RoadWAExt) item);
				} else {
				// A non-RoadWAExt item of another type fails this cast with ClassCastException.
				RoadWAUI w=(RoadWAUI) item;
				RoadWAExt r=(RoadWAExt) proxy.getCurrentObject(InitializedVariable.context, w.getId());
				RoadList.updateObjectGeom(r);
				ll.add(r);
			}
				}
		}
			
		// coord must hold latitude, longitude and zoom in that order; the zoom is truncated to an
		// int, so 11.9 becomes 11.
		mapValueAll=new MapValueAll(coord[0], coord[1], coord[2].intValue());
		mapValueAll.setList(ll);
	}
	
	@ListField(fields = 
	@Field(propertiesLayout = "Split1/v/l/0.8", title = "", order = 0, viewer=MapViewerAll.class))
	public MapValueAll getMapValueAll() {
		return mapValueAll;
	}
	
}
