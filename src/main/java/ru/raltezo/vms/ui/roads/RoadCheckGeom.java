/*
 * Loads roads with the lot, operational group and district filters and keeps those whose geometry
 * needs checking. The form fills the three id arrays, and the button action copies them into the
 * road search criteria. It refreshes each road's geometry, keeps the roads that match, and swaps
 * in a new list that getItems hands to the road list viewer. The constructor runs first and sets
 * RoadList's map start position from the workplace, so that RoadList's map starts from it.
 */
package ru.raltezo.vms.ui.roads;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.postgis.MultiPolygon;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

/**
 * Screen that loads roads by filter and lists those whose geometry needs checking.
 */
@ListView(views = {
        @View(title = "Проверка геометрии дорог",
                actions = {

                },
                layoutKeys = {"tabSplitPercentLayoutManager"}
        )
})
public class RoadCheckGeom extends CommonObjectWithKey {


    // Runtime parameters of the workplace; stays null when the page has no workplace id.
    HashMap<String, String> sp = null;

    public RoadCheckGeom(final String keyPage) {
        super(keyPage);

        if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
            // The map start position is set on the shared static field in RoadList, which affects
            // every RoadList view.
            RoadList.coord = CoordinatesDownTown.getCoordinatesDownTown(sp);
        } else {
            // Here the workplace id is null, so the overload that takes an id is called with that
            // null value.
            RoadList.coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(getKeyPage()));
        }

    }

    // The filter arrays are bound to the form fields below and copied as they are into the search
    // criteria on each load, null included.
    private Long[] lotIdList;
    private Long[] operationalGroupIdList;
    private Long[] typeIdList;


    @ListField(fields = {
            @Field(title = "Лот", order = 100, propertiesLayout = "0/wrap 2#w 400", viewer = VMSAsyncDirectoryViewerForID.class, content = Lot.class)})
    public Long[] getLotIdList() {
        return lotIdList;
    }

    public void setLotIdList(Long[] lotIdList) {
        this.lotIdList = lotIdList;
    }

    @ListField(fields = {
            @Field(title = "Группа эксплуатационной значимости", order = 200, propertiesLayout = "0",
                    viewer = VMSAsyncDirectoryViewerForID.class, content = OperationalGroup.class)})
    public Long[] getOperationalGroupIdList() {
        return operationalGroupIdList;
    }

    public void setOperationalGroupIdList(Long[] operationalGroupIdList) {
        this.operationalGroupIdList = operationalGroupIdList;
    }

    @ListField(fields = {
            @Field(title = "Район", order = 300, propertiesLayout = "0", viewer = VMSAsyncDirectoryViewerForID.class, content = WatchAreaType.class)
    })
    public Long[] getTypeIdList() {
        return typeIdList;
    }

    public void setTypeIdList(Long[] typeIdList) {
        this.typeIdList = typeIdList;
    }

    RoadWAWSProxy proxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
    // Roads shown in the list, replaced by a new list on each load.
    private List<RoadWAExt> items = new ArrayList<>();

    // Static, so one WKT reader serves every screen instance.
    private static WKTReader wr = new WKTReader();

    // Of the three callbacks passed to the async action, only the first has a body; it does the
    // loading and redraws the panel.
    private BeanViewerAction<ViewerContext> loadRoad = new AsyncBVA<Object, ViewerContext>(

            (o, c1) -> {
                PanelContext context = c1.getParentContext();
                // Form values are pushed into the filter fields before they are read below.
                context.getPanel().updateMainObject();
                // This local list shadows the field; this.items below is the field, because this
                // inside a lambda means the enclosing RoadCheckGeom. The same local list is
                // iterated further down as the loaded roads.
                ObjectUIList items = new ObjectUIList(RoadWAExt.class);
                RoadWASearchCriteria sc = (RoadWASearchCriteria) items.getSearchCriteria();
                // Flag value 1 asks for roads loaded together with their current object.
                sc.setLoadWithCurrentObject(1);
// Устанавливаем  условие для критериев
                sc.setLotIdList(lotIdList);
                sc.setOperationalGroupIdList(operationalGroupIdList);
                sc.setTypeIdList(typeIdList);
                // A new list is assigned rather than the old one being cleared, so the view must
                // read it again through getItems.
                this.items = new ArrayList<>();
                for (RoadWAExt r : (List<RoadWAExt>) items) {
                    // Geometry is refreshed first, because the checks below read the current line
                    // and polygon.
                    RoadList.updateObjectGeom(r);
                    // Roads with no line are always listed.
                    if (r.getCurrentLine() == null) {
                        this.items.add(r);
                        continue;
                    }
                    // Roads whose polygon is not a MultiPolygon are left out.
                    if (r.getCurrentPolygon() instanceof org.postgis.MultiPolygon) {

                        try {
                            // The type string and value are joined into WKT for the JTS reader.
                            // For example, a polygon of six parts gives 6 > 5 and is listed, while
                            // one of three parts is not.
                            Geometry jtsp = wr.read(r.getCurrentPolygon().getTypeString() + r.getCurrentPolygon().getValue());

                            // Only polygons made of more than five parts are listed; if parsing
                            // fails, the road is listed too.
                            if (jtsp.getNumGeometries() > 5) {
                                this.items.add(r);
                            }
                        } catch (Exception e) {
                            this.items.add(r);
                        }

                    }


                }
                // The panel is redrawn so the list viewer reads the new list through getItems.
                context.getPanel().updateUI();
                return null;
            },
            (o, c2) -> {
            },


            (o, c) -> {
            }) {

        @Override
        public String getName() {
            // Label of the button bound through getLoadRoad.
            return "Получить дороги";
        }
    };

    // Order 400 places the button after the three filters, which have orders 100 to 300.
    @ListField(fields = {
            @Field(title = "",
                    order = 400,
                    propertiesLayout = "0",
                    viewer = ActionButton.class)})
    public BeanViewerAction<ViewerContext> getLoadRoad() {
        return loadRoad;
    }


    // Shown in a split layout after the filters, with a panel action that shows the chosen road on
    // the map.
    @ListField(fields = {
            @Field(title = "Список дорог", order = 1000, viewer = ListViewer.class,
                    propertiesField = "keyContentView=roadNew2",
                    propertiesLayout = "Split1/v/l/0.8",
                    panels = {
                            @PanelField(name = "1",
                                    actions = {
                                            @ActionField(clazz = RoadList.ShowOnMap.class)
                                    }
                            )},
                    content = RoadWAExt.class)})
    public List<RoadWAExt> getItems() {
        return items;
    }

}
