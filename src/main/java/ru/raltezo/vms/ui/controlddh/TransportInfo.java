/*
 * Holds the details of one transport for an info panel with two layouts, a default one and one
 * keyed "bus", each declared through per-field annotations. Most values are plain fields that
 * whoever builds the panel fills through setters; only the region is read live from the transport.
 * Each layout declares its own button that opens a track page. The default button opens a
 * TrackAllDDH for the transport. The bus button opens a TrackAllBus for the tree node, using the
 * map properties set on this object.
 */
package ru.raltezo.vms.ui.controlddh;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.controlddh.tree.TransportTreeNode;
import ru.raltezo.vms.ui.schoolbus.TrackAllBus;
import ru.raltezo.vms.ui.schoolbus.prop.MapPropertiesUISchoolBus;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;

@ListView(
        views = {
                @View(
                        title = "Информация о транспорте",
                        actions = @ActionViewer(clazz = CloseTsInfo.class),
                        layoutKeys = ""
                ),
                @View(
                        keyView = "bus",
                        title = "Информация о транспорте",
                        actions = @ActionViewer(clazz = CloseTsInfo.class),
                        layoutKeys = "",
                        properties = "minsize=100x200"
                )
        }
)
public class TransportInfo {
    // Plain state filled through setters. Only getRegion derives a value from transport.
    String regnum;
    String type;
    String primaryGroup;
    List<RoadJobInfo> list;
    RoadJobKind[] works;
    TransportUI transport;
    TransportTreeNode node;

    public TransportUI getTransport() {
        return transport;
    }

    public void setTransport(TransportUI transport) {
        this.transport = transport;
    }

    // The same value appears under two titles: organisation name in the default layout and school
    // name in the bus layout.
    @ListField(fields = {@Field(
            title = "Название организации",
            order = 20, readOnly = true
    ),
            @Field(
                    keyView = "bus",
                    title = "Название школы",
                    order = 20, readOnly = true
            )})
    public String getPrimaryGroup() {
        return primaryGroup;
    }

    @ListField(fields = {@Field(
            title = "Государственный номер",
            order = 0, readOnly = true
    ),
            @Field(
                    keyView = "bus",
                    title = "Государственный номер", order = 0, readOnly = true,
                    propertiesUI = "size=300x18"
            )})
    public String getRegnum() {
        return regnum;
    }

    // Declared only for the bus layout. It reads through transport on every call, so transport
    // must be set before this field is shown, or a NullPointerException follows.
    @ListField(fields = @Field(
				keyView = "bus",
                title = "Район",
                order = 10, readOnly = true
        ))
    public String getRegion() {
        return transport.getRegionName();
    }

    public void setRegnum(String regnum) {
        this.regnum = regnum;
    }

    @ListField(fields = @Field(
            title = "Тип",
            order = 10, readOnly = true
    ))
      public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    // On click, uses the panel's key page and the transport held at that moment, then asks the
    // shared factory to open a new TrackAllDDH page under this context.
    BeanViewerAction<ViewerContext> showTrackAll = new BeanViewerAction<ViewerContext>() {
        @Override
        public String getName() {
            return "Путь следования";
        }

        @Override
        public void actionPerformed(Object message) {
            TrackAllDDH t = new TrackAllDDH(getContext().getKeyPage(), transport);
            InitializedVariable.factory.newPage(TrackAllDDH.class, TrackAllDDH.class, t, getContext());
        }
    };

    // Default-layout button. The bus layout declares showTrackAll2 at the same order.
    @ListField(fields = @Field(
            title = "",
            order = 25,
            viewer = ActionButton.class
    ))
    public BeanViewerAction<ViewerContext> getShowTrackAll() {
        return showTrackAll;
    }

    // Shown as a read-only list of RoadJobKind rows, and the completion records below are shown
    // the same way as RoadJobInfo rows.
    @ListField(
            fields = @Field(
                    title = "Работы",
                    order = 30,
                    readOnly = true,
                    viewer = ListViewer.class,
                    content = RoadJobKind.class))
    public RoadJobKind[] getWorks() {
        return works;
    }

    public void setWorks(RoadJobKind[] works) {
        this.works = works;
    }

    public void setPrimaryGroup(String primaryGroup) {
        this.primaryGroup = primaryGroup;
    }

    public void setList(List<RoadJobInfo> list) {
        this.list = list;
    }

    @ListField(
            fields = @Field(
                    title = "Факт выполнения работ",
                    order = 40,
                    readOnly = true,
                    viewer = ListViewer.class,
                    content = RoadJobInfo.class))
    public List<RoadJobInfo> getList() {
        return list;
    }

    public TransportTreeNode getNode() {
        return node;
    }

    public void setNode(TransportTreeNode node) {
        this.node = node;
    }

    // Builds the bus track from node rather than transport, so setNode must be called before the
    // click. mapPropertiesUISchoolBus is read at click time, so setting it after construction
    // still takes effect.
    BeanViewerAction<ViewerContext> showTrackAll2 = new BeanViewerAction<ViewerContext>() {
        @Override
        public String getName() {
            return "Путь следования";
        }

        @Override
        public void actionPerformed(Object message) {
            TrackAllBus t = new TrackAllBus(getContext().getKeyPage(), node);
            t.setMapPropertiesUISchoolBus(mapPropertiesUISchoolBus);
            InitializedVariable.factory.newPage(TrackAllBus.class, TrackAllBus.class, t, getContext());
        }
    };

    // Read only by showTrackAll2, which passes it to the bus track page, and by its getter.
    MapPropertiesUISchoolBus mapPropertiesUISchoolBus;

    @ListField(
            fields = @Field(
                    keyView = "bus",
                    title = "",
                    order = 25,
                    viewer = ActionButton.class
            ))
    public BeanViewerAction<ViewerContext> getShowTrackAll2() {
        return showTrackAll2;
    }

    public MapPropertiesUISchoolBus getMapPropertiesUISchoolBus() {
        return mapPropertiesUISchoolBus;
    }

    public void setMapPropertiesUISchoolBus(MapPropertiesUISchoolBus mapPropertiesUISchoolBus) {
        this.mapPropertiesUISchoolBus = mapPropertiesUISchoolBus;
    }
}
