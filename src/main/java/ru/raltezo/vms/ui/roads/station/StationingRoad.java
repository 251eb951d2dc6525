/*
 * Bean for the stationing page of one road. Its list is an ObjectUIList of Stationing records
 * whose search criteria are limited to this road's id, and the annotations attach add, edit,
 * remove and build buttons plus a filter panel bound to sc. The framework calls
 * createListStationings to start a new record and removeListStationings to delete one.
 */
package ru.raltezo.vms.ui.roads.station;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.vms.StationingWSProxy;
import ru.branerix.ws.objects.vms.StationingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Stationing;

@ListView(views = @View(title = "Пикетаж дороги",
        actions = @ActionViewer(clazz = OKButtonLocate.class), layoutKeys = {"tabSplitPercentLayoutManager"}))
public class StationingRoad {
    RoadWA road;
    List<Stationing> listStationings;
    StationingSearchCriteria sc;

    // The road must not be null, because its id is read right away.
    public StationingRoad(RoadWA road) {
        this.road = road;
        this.listStationings = new ObjectUIList<Stationing>(Stationing.class);
        // sc is the list's own criteria object, so the road limit set here applies to the query
        // the list runs. The cast assumes the list returns StationingSearchCriteria.
        this.sc = (StationingSearchCriteria) ((ObjectUIList) this.listStationings).getSearchCriteria();
        // A one-element id array limits the list to this road's stationings.
        this.sc.setRoadIdList(new Long[]{road.getId()});
    }

    // Add and build are gated by the "StationingWS:save" check and remove by
    // "StationingWS:delete". Edit has no check and also runs on double click.
    @ListField(fields = @Field(title = "Пикетаж дороги", order = 100,
            propertiesLayout = "Split1/h/l/0.25",
            content = Stationing.class,
            panels = {@PanelField(name = "Основное меню", order = 10,
                    actions = {@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "StationingWS:save")),
                            @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
                            @ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "StationingWS:delete")),
                            @ActionField(clazz = BuildStationingBtn.class, checks = @Check(checkId = "StationingWS:save"))}),
                    @PanelField(name = "Фильтр", order = 30,
                            classView = @ClassView(name = "sc", clazz = StationingSearchCriteria.class,
                                    extractor = ExtractorSearchCrteria.class))}))
    public List<Stationing> getListStationings() {
        return listStationings;
    }


    public void setListStationings(List<Stationing> listStationings) {
        this.listStationings = listStationings;
    }

    // A new record is linked to this road before it is edited.
    public Stationing createListStationings() {
        Stationing obj = new Stationing();
        obj.setRoad_id(road.getId());
        return obj;
    }

    StationingWSProxy stationingWSProxy = (StationingWSProxy) CurrentProxyFactory.getProxy(Stationing.class);

    // The record is deleted on the server by id, and the list itself is not changed here.
    public void removeListStationings(Stationing obj) {
        stationingWSProxy.delete(InitializedVariable.context, obj.getId());
    }
}
