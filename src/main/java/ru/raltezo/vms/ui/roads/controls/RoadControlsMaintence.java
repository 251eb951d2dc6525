/*
 * Backs a form that reports how road-maintenance jobs were carried out over a period, with a map
 * and a table. The filter fields (period, transport group, district, road type, roads, priority
 * group, job kinds) hold the user's choices. When the action button runs, the form's current
 * values are pulled into the object and the service is queried. Each returned row is wrapped with
 * its completion percentage. The rows go both to the map value and to the table list, and then the
 * panel is redrawn.
 */
package ru.raltezo.vms.ui.roads.controls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncViewerForIdSingle;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.raltezo.vms.ui.roads.roadsonmap.MapValueAll;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceWSProxy;
import ru.branerix.ws.objects.vms.RoadMaintenanceStatistic;
import ru.branerix.ws.objects.vms.RoadMaintenanceStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

/**
 * Single view whose layout key splits the form into a left filter column and a right area with the
 * map and data tabs.
 */
@ListView(views = {
        @View(title = "Сводка о выполнении заданий", actions = {}
        ,layoutKeys = {"tabSplitPercentLayoutManager"}

        )
})
public class RoadControlsMaintence extends CommonObjectWithKey {

    // Holds both the start date and the start time of day, because getDateFrom and getTimeFrom
    // expose the same field through different viewers.
    private Date dateFrom;
    private Date dateTill;
    TransportGroup transportGroup;
    private Long[] roadList;
    private Long primaryGroupId;
    private Long[] jobKindIds;
    // Has no form field, so it reaches the search criteria only through its setter.
    private Long[] roadOrganizationIdList;
    private Long[] typeIdList;
    private String typeRoad;

    // Three values returned for the workplace of the key page; the first two go to the map as
    // doubles and the third as an int.
    Double[] coord;

    // Also returned by getMapValueAll as a MapValueAll, so the map viewer and the success handler
    // share this one instance.
    MapValuePercent mapValueAll;

    // Stays null until the first query returns rows, so the data tab has nothing to show before
    // that.
    List<RoadsStatistic> list;



    public RoadControlsMaintence(String keyPage) {

        super(keyPage);

        // The default period is today from 07:00:00.000 to 18:00:00.000. The end is the start plus
        // 11 hours, so with a start of 07:00 the end is 18:00.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.HOUR_OF_DAY,7);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);
        dateFrom = c.getTime();
        c.add(Calendar.HOUR_OF_DAY,11);
        dateTill = c.getTime();

        coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));

        mapValueAll = new MapValuePercent(coord[0],coord[1],coord[2].intValue());

    }

    @ListField(
            fields = {@Field(title="С  ",
                    order = 10,
                    viewer = DateWithoutButton.class,
                    propertiesLayout = "Split1/h/l/0.3:00/fillx, wrap 2:0/fillx/Период дат/spanx# w 100",
                    propertiesUI = "format=dd.MM.yyyy")}
    )
    public Date getDateFrom() {
        return dateFrom;
    }
    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    @ListField(
            fields = {
                    @Field(title="",
                            order = 20,
                            viewer = TimeFormatViewer.class,
                            propertiesLayout = "Split1/h/l/0.3:00:0# w 105, wrap",
                            propertiesUI = "format=HH:mm:ss")}
    )
    public Date getTimeFrom() {
        return dateFrom;
    }
    // Keeps the day of the current dateFrom and takes only hours, minutes and seconds from the
    // argument. For example, a start of 12.03 at 07:00 and a pick of 09:30:15 give 12.03 at
    // 09:30:15. Milliseconds stay as they were on the existing date. dateFrom must already be set,
    // because Calendar.setTime dereferences it.
    public void setTimeFrom(Date dateFrom) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(getDateFrom());
        c2.setTime(dateFrom);
        c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
        c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
        c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));

        this.dateFrom = c1.getTime();

    }

    @ListField(
            fields = {@Field(title="по ",order = 30,
                    viewer = DateWithoutButton.class,
                    propertiesLayout = "Split1/h/l/0.3:00:0# w 100",
                    propertiesUI = "format=dd.MM.yyyy")}
    )
    public Date getDateTill() {
        return dateTill;
    }
    public void setDateTill(Date dateTill) {
        this.dateTill = dateTill;
    }

    @ListField(
            fields = {
                    @Field(title="",order = 40,
                            viewer = TimeFormatViewer.class,
                            propertiesLayout = "Split1/h/l/0.3:00:0# w 105",
                            propertiesUI = "format=HH:mm:ss")}
    )
    public Date getTimeTill() {
        return dateTill;
    }

    // Same merge as setTimeFrom, applied to the end of the period. The date part comes from the
    // current dateTill and only the time of day comes from the argument.
    public void setTimeTill(Date dateTill) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(getDateTill());
        c2.setTime(dateTill);
        c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
        c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
        c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
        this.dateTill = c1.getTime();
    }

    @ListField(
            fields = {@Field(title="Группа ТС",
                    order = 60,
                    propertiesLayout = "Split1/h/l/0.3:00",
                    content = TransportGroup.class,
                    viewer = FRCBaseDirectoryViewer.class)}
    )
    public TransportGroup getTransportGroup() {
        return transportGroup;
    }

    public void setTransportGroup(TransportGroup transportGroup) {
        this.transportGroup = transportGroup;
    }


    // District filter whose selected ids go into the criteria as the type id list.
    @ListField(
            fields = {@Field(title="Район",
                    order = 200,
                    content = WatchAreaType.class,
                    viewer = VMSAsyncDirectoryViewerForID.class,
                    propertiesLayout = "Split1/h/l/0.3:00"
            )}
    )
    public Long[] getTypeIdList() {
        return typeIdList;
    }

    @ListField(
            fields = {@Field(title="Список дорог",
                    order = 80,
                    content = RoadWAUI.class,
                    viewer = VMSAsyncDirectoryViewerForID.class,
                    propertiesLayout = "Split1/h/l/0.3:00"
            )}
    )
    public void setTypeIdList(Long[] typeIdList) {
        this.typeIdList = typeIdList;
    }

    // Free text that is passed unchanged to the search criteria as the road type.
    @ListField(
            fields = {@Field(title="Тип дороги",
                    order = 200,
                    propertiesLayout = "Split1/h/l/0.3:00"
            )}
    )
    public String getTypeRoad() {
        return typeRoad;
    }

    public void setTypeRoad(String typeRoad) {
        this.typeRoad = typeRoad;
    }

    // Roads picked here limit the statistic to those road ids.
    @ListField(
            fields = {@Field(title="Список дорог",
                    order = 80,
                    content = RoadWAUI.class,
                    viewer = VMSAsyncDirectoryViewerForID.class,
                    propertiesLayout = "Split1/h/l/0.3:00"
            )}
    )
    public Long[] getRoadList() {
        return roadList;
    }

    public void setRoadList(Long[] roadList) {
        this.roadList = roadList;
    }

    // Wraps one service statistic row for the table, with columns placed by their order values.
    // The percentage is computed once at construction, so later changes to the wrapped row do not
    // update it.
    @ListView(views = {
            @View(title = "")
    })
    public static class RoadsStatistic{

        RoadMaintenanceStatistic statistic;
        int percent;

        public RoadsStatistic(RoadMaintenanceStatistic statistic) {
            this.statistic = statistic;
            // The percentage is fact divided by plan times 100, truncated toward zero. For
            // example, 45 of 60 gives 75. If either value is null the percentage is 0. A plan of 0
            // makes the Double division give Infinity, which intValue turns into
            // Integer.MAX_VALUE. The case 0/0 gives NaN, which turns into 0.
            if(getFactVolume() != null && getPlanVolume() != null)
                percent = new Double((getFactVolume()/getPlanVolume())*100).intValue();
            else percent = 0;
        }
        @ListField(
                fields = {@Field(title="Фактическое значение",
                        order = 400
                )}
        )
        public Double getFactVolume() {
            return statistic.getFactVolume();
        }
        @ListField(
                fields = {@Field(title="Код Вида работ",
                        order = 100
                )}
        )
        public String getJobKindCode() {
            return statistic.getJobKindCode();
        }
        @ListField(
                fields = {@Field(title="Вид работ",
                        order = 200
                )}
        )
        public String getJobKindDescription() {
            return statistic.getJobKindDescription();
        }
        // Has no column annotation, so it is not shown in the table.
        public Long getJobKindId() {
            return statistic.getJobKindId();
        }
        @ListField(
                fields = {@Field(title="Плановое значение",
                        order = 300
                )}
        )
        public Double getPlanVolume() {
            return statistic.getPlanVolume();
        }

        public RoadWA getRoad() {
            return statistic.getRoad();
        }
        @ListField(
                fields = {@Field(title="Название дороги",
                        order = 250
                )}
        )
        public String getRoadName() {
            // Reads the name through the road object, so each row needs a non-null road.
            return statistic.getRoad().getName();
        }
        public Long getRoadId() {
            return statistic.getRoadId();
        }

        @ListField(
                fields = {@Field(title="Процент выполнения",
                        order = 500
                )}
        )
        public int getPersent() {

            return percent;
        }

    }


    // Obtained once per form instance from the factory keyed by the RoadMaintenance entity class,
    // then cast to the road-maintenance proxy.
    RoadMaintenanceWSProxy proxy = (RoadMaintenanceWSProxy) CurrentProxyFactory.getProxy(RoadMaintenance.class);

    // The first lambda fetches the rows, the second consumes the returned array, and the third
    // handles any failure of the first.
    BeanViewerAction<ViewerContext> sv = new AsyncBVA<RoadMaintenanceStatistic[], ViewerContext>(
            (ignored,viewerContext)->{
                // Copies the values typed in the panel into this object's fields first. Without
                // this step the criteria below would be built from stale filters.
                viewerContext.getParentContext()
                        .getPanel().updateMainObject();

                RoadMaintenanceStatisticSearchCriteria sc = new RoadMaintenanceStatisticSearchCriteria();
                sc.setDateFrom(dateFrom);
                sc.setDateTill(dateTill);
                sc.setRoadOrganizationIdList(roadOrganizationIdList);
                sc.setRoadJobKindIdList(jobKindIds);
                sc.setRoadIdList(roadList);
                // The count is set to Integer.MAX_VALUE so that all matching rows come back in one
                // call.
                sc.setCount(Integer.MAX_VALUE);
                sc.setTypeIdList(typeIdList);
                sc.setTypeRoad(typeRoad);

                // The call uses the shared context from InitializedVariable together with the
                // filled criteria.
                RoadMaintenanceStatistic[] ob = proxy.getStatistic(InitializedVariable.context,sc);

                // an empty result is routed to the error handler, which shows the "no data" message
                if (ob != null && ob.length != 0) {
                    return ob;
                }else throw new Error();
            },
            (result, viewerContext) -> {

                // A fresh list replaces the previous one, so results never accumulate across
                // queries.
                list = new ArrayList<>();

                for(RoadMaintenanceStatistic statistic : result){
                    // Each road must actually be a RoadWAExt for this cast to succeed. Its
                    // geometry is updated before the row is wrapped, so the map has shapes to
                    // draw.
                    RoadList.updateObjectGeom((RoadWAExt) statistic.getRoad());
                    list.add(new RoadsStatistic(statistic));
                }

                // The map receives the same list instance that the data tab shows, so both reflect
                // one query.
                mapValueAll.setListStat(list);

                // Redraws the panel so that the map and the table pick up the new list.
                viewerContext.getParentContext()
                        .getPanel().updateUI();
            },
            (error, viewerContext) -> viewerContext.getPresentator().getViewer()
                    .getFactory().runMessageEx(new InfoMessage("Нет данных для отображения"),new BeanViewerAction[]{new MessageOKButton()})){
        // Caption of the action button.
        @Override
        public String getName() {
            return "Сводка";
        }
    };

    // Exposes the action to the form as a button spanning both columns of the filter area.
    @ListField(
            fields = {@Field(
                    title = "",
                    order = 1000,
                    viewer = ActionButton.class,
                    propertiesLayout = "Split1/h/l/0.3:00/spanx 2"
            )}
    )
    public BeanViewerAction<ViewerContext> getSv() {
        return sv;
    }

    // Single-id selector whose directory class is given through propertiesField rather than
    // content.
    @ListField(fields = @Field(
                    title = "Приоритетная группа",
                    order = 900,
                    viewer = FRCAsyncViewerForIdSingle.class,
                    propertiesLayout = "Split1/h/l/0.3:00/spanx 2",
                    propertiesField = "contentclazz=ru.branerix.ws.objects.core.entities.UsersGroup"
            )
    )
    public Long getPrimaryGroupId() {
        return primaryGroupId;
    }

    public void setPrimaryGroupId(Long primaryGroupId) {
        this.primaryGroupId = primaryGroupId;
    }

    // Job kinds selected here are sent to the service as the road job kind id list.
    @ListField(
            fields = {@Field(
                    title = "Вид работ",
                    order = 910,
                    content = RoadJobKind.class,
                    viewer = VMSAsyncDirectoryViewerForID.class,
                    propertiesLayout = "Split1/h/l/0.3:00"
            )}
    )
    public Long[] getJobKindIds() {
        return jobKindIds;
    }

    public void setJobKindIds(Long[] jobKindIds) {
        this.jobKindIds = jobKindIds;
    }

    public Long[] getRoadOrganizationIdList() {
        return roadOrganizationIdList;
    }

    public void setRoadOrganizationIdList(Long[] roadOrganizationIdList) {
        this.roadOrganizationIdList = roadOrganizationIdList;
    }


    // Shown as the map tab on the right side of the split.
    @ListField(
           fields = @Field(
                   title = "",
                    propertiesLayout = "Split1/h/r/0.3:Tab1/Карта",
                    order = 0,
                    viewer = MapViewerUiColor.class
           )
    )
    public MapValueAll getMapValueAll() {
        return mapValueAll;
    }

    // Shown as the data tab, with one table row per wrapped statistic.
    @ListField(
            fields = @Field(
                    title = "",
                    propertiesLayout = "Split1/h/r/0.3:Tab1/Данные",
                    order = 10,
                    viewer = ListViewer.class,
                    content = RoadsStatistic.class
            )
    )
    public List<RoadsStatistic> getList() {
        return list;
    }

}
