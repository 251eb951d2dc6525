/*
 * Extends the inherited full-track page with a time-window selector and a per-point lookup of road
 * works. The radio field picks either a fixed window of the last 3, 6 or 9 hours or a free period.
 * ChangeType unlocks the four date and time fields only for the free period. For the fixed
 * windows, loadData overwrites dateFrom and dateTill from the current time before the inherited
 * load runs. After each reload, the loaded points are sent in one request to the transport
 * service, and the returned works are kept in mapWorks keyed by point id.
 */
package ru.raltezo.vms.ui.controlddh;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.controlddh.executedworks.ExecutedWorks;
import ru.raltezo.vms.ui.controlddh.map.MapViewerWithOneTrackDDH;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.tracks.ChangeDeviceInTrackAll;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.RoadJobKindWithWork;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.Transport;

@ListView(views = @View(title = "Отображение всего пути", actions = @ActionViewer(clazz = CloseTrackAll.class), layoutKeys= "tabSplitPercentLayoutManager"))
public class TrackAllDDH extends TrackAll {

        // The super call runs first, then the field initializers below, then the rest of this
        // body, which sets the transport and links the map value back to this page.
        public TrackAllDDH(String keyPage, TransportUI transport) {
            super(keyPage);
            setTransportUI(transport);
            getValue().setMain(this);
        }

        // Default selection. loadData treats any value other than period as a fixed window.
        private String type = ExecutedWorks.Hour3;

        public static class TypeViewer<T> extends RadioButtonViewer<T> {
            List<String> l;

            public TypeViewer(UIFactory<T> factory) {
                super(factory);
            }

            /**
             * Builds a new list on every call and returns the four choices in this order: 3, 6 and
             * 9 hours, then period.
             */
            public List<?> getRadioElement() {
                l = new ArrayList<>();
                l.add(ExecutedWorks.Hour3);
                l.add(ExecutedWorks.Hour6);
                l.add(ExecutedWorks.Hour9);
                l.add(ExecutedWorks.period);
                return l;
            }
        }

        @ListField(fields = @Field(title = "", order = 5,
                viewer = TypeViewer.class,
                propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m/wrap 1:Tab2/Общая:0/fillx/n/#spanx,wrap#spanx, wrap",
                changeAction = ChangeType.class))
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class ChangeType extends ActionCalculatedObject {

            @Override
            public void actionPerformed(Object message) {

                // Refreshes the changed field through the parent panel before reading its viewer's
                // current value.
                getContext().getParentContext().getPanel()
                        .updateField((FieldPresentation) getContext().getPresentator());

                Object o = getContext().getPresentator().getViewer().getValue();

                // rt stays true for the hour options, and each field gets !rt. The four fields are
                // therefore editable only when period is chosen, and they lock again on switching
                // back to an hour window.
                boolean rt = true;
                if (ExecutedWorks.period.equals(o)) {
                    rt = false;
                }

                // The fields are looked up by name, so these strings must match the panel's
                // dateFrom, timeFrom, dateTill and timeTill properties.
                getContext().getParentContext().getPanel()
                        .getPresentatorForName("dateFrom").getViewer().setEditable(!rt);
                getContext().getParentContext().getPanel()
                        .getPresentatorForName("timeFrom").getViewer().setEditable(!rt);

                getContext().getParentContext().getPanel()
                        .getPresentatorForName("dateTill").getViewer().setEditable(!rt);
                getContext().getParentContext().getPanel()
                        .getPresentatorForName("timeTill").getViewer().setEditable(!rt);

            }
        }

        @Override
        protected synchronized void loadData() {
            // For period, the dates the user entered are left as they are; otherwise the window
            // ends now.
            if (!ExecutedWorks.period.equals(type)) {
                dateTill = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(dateTill);
                // The value -3 covers Hour3 and any other non-period value. Example: Hour6 at
                // 14:00 gives dateFrom 08:00. Hour3 at 01:30 gives 22:30 on the previous day,
                // because Calendar.add carries into the date.
                int hour = -3;
                if (ExecutedWorks.Hour6.equals(type)) {
                    hour = -6;
                } else if (ExecutedWorks.Hour9.equals(type)) {
                    hour = -9;
                }
                c.add(Calendar.HOUR_OF_DAY, hour);

                dateFrom = c.getTime();

            }

            // Runs after both dates are assigned, so the inherited load sees the computed window.
            super.loadData();
        }


        // Overridden only to attach the map viewer annotation; the value itself comes from the
        // parent.
        @Override
        @ListField(fields = @Field(
                title = "",
                order = 500,
                viewer = MapViewerWithOneTrackDDH.class,
                propertiesLayout = "Scroll1:Split1/h/r/0.2:Scroll1:Split1/v/l/0.8"))
        public MapValueWithTrack getValue() {
            return super.getValue();
        }

        // Re-declared to show the transport read-only in the directory viewer, with
        // ChangeDeviceInTrackAll as its change action.
        @Override
        @ListField(fields = @Field(
                title = "Транспорт ",
                readOnly = true,
                content = Transport.class,
                order = 50,
                propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:Tab2/Общая:2///#w 300, wrap",
                viewer = TransportDirectoryViewer.class, changeAction = ChangeDeviceInTrackAll.class
        ))
        public Transport getTransport() {
            return super.getTransport();
        }

        // Initialised after the super constructor returns, so getKeyPage() already reflects the
        // key page passed up to it.
        TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class, getKeyPage());
        // Maps each loaded point's id to the works the service reports for it, and is rebuilt from
        // scratch on every reload.
        HashMap<Long, RoadJobKind[]> mapWorks = new HashMap<Long, RoadJobKind[]>();

        // Returns the live map, so callers see its contents change on the next reload.
        public HashMap<Long, RoadJobKind[]> getMapWorks() {
            return mapWorks;
        }

        @Override
        public synchronized void reload(List<AbstractNDData> list) {
            // The parent handles the list first. The map is then emptied, so a null or empty list
            // leaves no entries from an earlier track.
            super.reload(list);
            mapWorks.clear();
            if (list != null && list.size() > 0) {
                NDDataSearchCriteria sc = new NDDataSearchCriteria();
                sc.setTransportId(getTransport().getId());
                // The time bounds come from the first and last list elements, and the id list from
                // every element. The request therefore names exactly the points just loaded.
                sc.setCreatedDateTimeFrom(list.get(0).getCreatedDateTime());
                sc.setCreatedDateTimeTill(list.get(list.size() - 1).getCreatedDateTime());
                sc.setIdList(list.stream().map(d -> d.getId()).toArray(size -> new Long[size]));
                // Integer.MAX_VALUE lifts the result cap so works for all points can return in one
                // call.
                sc.setCount(Integer.MAX_VALUE);

                RoadJobKindWithWork[] w = transportWSProxy.executionOfWorksOverPeriod(InitializedVariable.context, sc);
                // A null reply leaves the map empty. If two entries share a point id, the later
                // one wins because HashMap.put replaces.
                if (w != null) {
                    Arrays.asList(w).stream().forEach(t -> {
                        // The backport Arrays.asList yields an untyped list, hence the cast.
                        RoadJobKindWithWork w1 = (RoadJobKindWithWork) t;
                        mapWorks.put(w1.getNddataId(), w1.getJob());
                    });
                }
            }

        }
    }
