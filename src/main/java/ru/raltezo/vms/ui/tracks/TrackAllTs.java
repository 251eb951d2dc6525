/*
 * Shows the tracks of several vehicles over one chosen period, one coloured line per vehicle,
 * beside a table of those vehicles. The load action calls loadData, which fetches registration
 * numbers for all selected transport ids in one request and gives each vehicle a colour. It then
 * handles each id in a parallel stream: device links, then cached track points, then a LineString
 * and a bounding box stored in that vehicle's Data row. Rows collect in listData, which feeds
 * ListViewerT and the MapViewerAllTs map, and choosing a table row zooms the map to that vehicle's
 * box. Progress is counted per vehicle in stateTask, and the screen is refreshed on a separate
 * thread after each vehicle.
 */
package ru.raltezo.vms.ui.tracks;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.geotools.geometry.jts.JTSFactoryFinder;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.tracks.cache.CacheData;
import ru.raltezo.vms.ui.tracks.cache.CacheForTrackAll;
import ru.raltezo.vms.ui.tracks.parameterdevice.Parameter;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.ColorViewer;
import ru.branerix.beanviewer.viewer.simple.PSValue;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

/**
 * Class <b>TrackAllTs</b>. Класс к {@link TrackAll} добавлено поле отображение треков ТС <br>
 *
 */
@ListView(views =
@View(title = "Отображение всего пути",
        actions = {},
        layoutKeys = "tabSplitPercentLayoutManager"))
public class TrackAllTs extends TrackAll {
    public TrackAllTs(String keyPage) {
        super(keyPage);
    }

    // This and each override down to getTransport returns the inherited value unchanged, and none
    // of them carries a field annotation of its own here.
    @Override
    public Long getWorkTime() {
        return super.getWorkTime();
    }

    @Override
    public Double getFuel() {
        return super.getFuel();
    }

    @Override
    public String getCountPoint() {
        return super.getCountPoint();
    }

    @Override
    public String getLastTime() {
        return super.getLastTime();
    }

    @Override
    public Double getSpeed() {
        return super.getSpeed();
    }

    @Override
    public String getLongway() {
        return super.getLongway();
    }

    @Override
    public String getFuelConsumption() {
        return super.getFuelConsumption();
    }

    @Override
    public String getFuelOn100Kilometers() {
        return super.getFuelOn100Kilometers();
    }

    @Override
    public String getDrainFuel() {
        return super.getDrainFuel();
    }

    @Override
    public BeanViewerAction<ViewerContext> getClearCache() {
        return super.getClearCache();
    }


    @Override
    public List<BeanViewerAction<ViewerContext>> getListEasyBt() {
        return super.getListEasyBt();
    }


    @Override
    public Long[] getListZoneID() {
        return super.getListZoneID();
    }

    @Override
    public boolean isWithDeviation() {
        return super.isWithDeviation();
    }

    @Override
    public Double[] getMinMax() {
        return super.getMinMax();
    }

    @Override
    public BeanViewerAction<ViewerContext> getFieldButtonViewAll() {
        return super.getFieldButtonViewAll();
    }

    @Override
    public boolean isSkip() {
        return super.isSkip();
    }

    @Override
    public Integer getAccel() {
        return super.getAccel();
    }

    @Override
    public BeanViewerAction<ViewerContext> getFieldButtonViewWithAcceleration() {
        return super.getFieldButtonViewWithAcceleration();
    }

    @Override
    public BeanViewerAction<ViewerContext> getFieldButtonViewWithAccelerationStop() {
        return super.getFieldButtonViewWithAccelerationStop();
    }

    @Override
    public PSValue getProgressAccel() {
        return super.getProgressAccel();
    }

    @Override
    public List<Parameter> getParameter() {
        return super.getParameter();
    }

    @Override
    public Object[] getGraphics() {
        return super.getGraphics();
    }

    @Override
    public BeanViewerAction<ViewerContext> getShowGraphics() {
        return super.getShowGraphics();
    }

    @Override
    public Object getImage() {
        return super.getImage();
    }

    @Override
    public BeanViewerAction<ViewerContext> getExportDataToOSM() {
        return super.getExportDataToOSM();
    }

    @Override
    public BeanViewerAction<ViewerContext> getBtIdentifyTimeZone() {
        return super.getBtIdentifyTimeZone();
    }

    @Override
    public String getTimeZone() {
        return super.getTimeZone();
    }

    @Override
    public Transport getTransport() {
        return super.getTransport();
    }


    // Async load action: it checks the period and the transport selection, reloads every track and
    // redraws the panel; the two trailing lambdas are empty.
    BeanViewerAction<ViewerContext> fieldButtonLoadData = new AsyncBVA<Object, ViewerContext>((o, ctx) -> {
        // Pushes the values edited on the panel into this bean, so the dates and ids read below
        // are the ones on screen.
        ctx.getParentContext().getPanel().updateMainObject();
        // When checkPeriod returns true, for example a range longer than periodDays4Track allows,
        // the action stops before anything is cleared or loaded.
        if (checkPeriod(getDateFrom(), getDateTill(), periodDays4Track, getKeyPage())) return null;
        // A null or empty id array shows the "select transport" error instead of loading, since
        // loadData sizes its progress by ts.length.
        if (((TrackAllTs) ctx.getParentContext().getObject()).getTs() != null &&
                ((TrackAllTs) ctx.getParentContext().getObject()).getTs().length != 0) {
            ((TrackAllTs) ctx.getParentContext().getObject()).loadData();
            // Zoom and centre are read before updateUI and written back after it, so reloading
            // keeps the map view the user had.
            if (value.mapViewerWithTrack != null) {
                int zoom = value.getZoomValue();
                double[] gp = value.getCenterPosition();
                ((TrackAll) ctx.getParentContext().getObject()).updateUI();
                value.setZoomValue(zoom);
                value.setCenterPosition(gp);
            } else
                ((TrackAll) ctx.getParentContext().getObject()).updateUI();
        } else {
            ctx.getParentContext().getPanel().getFactory().runMessageEx(
                    new ErrorMessage("Для загрузки данных необходимо выбрать транспорт"), new BeanViewerAction[]{new MessageOKButton()}
            );
        }
        return null;
    }, (o, ctx) -> {
    }, (o, c) -> {
    }) {
        @Override
        public String getName() {
            return "Получить данные";
        }
    };

    /**
     * Получить данные
     *
     * @return action
     */
    @Override
    @ListField(fields = @Field(title = "", order = 80,
            propertiesLayout = "Split1/h/l/0.2:m1:4/fillx/n/#",
            viewer = ActionButton.class))
    public BeanViewerAction<ViewerContext> getLoadData() {
        return fieldButtonLoadData;
    }

    @ListView(views =
    @View(title = "Данные транспортного средства",
            actions = {
                    @ActionViewer(clazz = PanelContext.OKButton.class),
                    @ActionViewer(clazz = Cancel.class)
            }, layoutKeys = "tabSplitPercentLayoutManager"))
    static public class Data {
        private Color color;

        private Long tsId;

        private String transport;

        // Stays null when the vehicle has no points in the period.
        private LineString geom;

        // Starts at 0, so a vehicle with no points shows 0 in the table.
        private Integer count = 0;

        @ListField(fields = @Field(title = "Кол-во точек",
                propertiesLayout = "0/ wrap 2# w 400",
                order = 20,
                readOnly = true
        ))
        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        // Bounding box as {min lat, max lat, min lon, max lon}; every slot stays null until a
        // point is seen. For example, points (55.1, 37.2) and (55.3, 37.0) as (lat, lon) give
        // {55.1, 55.3, 37.0, 37.2}. setSelected checks mm[0] to decide between zooming and a plain
        // repaint.
        private Double[] mm = new Double[4];

        public Double[] getMm() {
            return mm;
        }


        @ListField(fields = @Field(title = "Цвет", order = 80,
                propertiesLayout = "0/ wrap 2# w 400",
                viewer = ColorViewer.class
        ))
        public Color getColor() {
            return color;
        }

        public void setColor(Color color) {
            this.color = color;
        }

        public Long getTsId() {
            return tsId;
        }

        public void setTsId(Long tsId) {
            this.tsId = tsId;
        }

        @ListField(fields = @Field(title = "Транспорт",
                propertiesLayout = "0/ wrap 2# w 400",
                order = 10,
                readOnly = true
        ))
        public String getTransport() {
            return transport;
        }

        public void setTransport(String transport) {
            this.transport = transport;
        }

        public LineString getGeom() {
            return geom;
        }

        public void setGeom(LineString geom) {
            this.geom = geom;
        }
    }


    // Written by the parallel workers in loadData, which guard it with its own monitor.
    protected List<Data> listData = new ArrayList<Data>();


    private Data selected;

    public Data getSelected() {
        return selected;
    }

    // Re-entrancy flag that ListViewerT.actionOnSelect sets while it forwards a table selection,
    // so a selection event raised during that forwarding is ignored.
    boolean select = false;

    // Selected transport ids; loadData reads its length and iterates it, so it must be non-null
    // there.
    Long[] ts;

    // With fromtable false, the table row is made to match the given row, or the selection is
    // cleared for null. With fromtable true, the map zooms to the row's box or just repaints.
    public void setSelected(Data selected, boolean fromtable) {
        this.selected = selected;
        if (!fromtable) {
            ListViewerT v = (ListViewerT) pc.getPanel().getPresentatorForName("listData").getViewer();
            if (selected != null) {
                // indexOf gives -1 for a row not in the table, and any exception from
                // setSelectedRows is swallowed without effect.
                int i = v.getTM().list.indexOf(selected);
                try {
                    v.getTM().setSelectedRows(new int[]{i});
                } catch (Exception e) {
                }
            } else
                v.getTM().clearSelection();
        } else {
            // Zooms only when the row has a bounding box, that is at least one point; a null or
            // empty row leads to a repaint instead.
            if (selected != null && selected.mm[0] != null) {
                ((MapViewerAllTs) pc.getPanel().getPresentatorForName("value").getViewer()).zoomToData(selected);
            } else
                if (pc != null)
                    ((MapViewerAllTs) pc.getPanel().getPresentatorForName("value").getViewer()).repaint();
        }
    }

    // Table viewer for listData that reports every selection change back to the owning TrackAllTs.
    public static class ListViewerT extends ListViewer {
        public ListViewerT(UIFactory factory) {
            super(factory);
            addActionOnSelect();
        }

        @Override
        public void update(Object value, ActionID id) {
            // Re-runs the selection handler after each update, so the bean's selected row follows
            // the table after the data changes.
            super.update(value, id);
            actionOnSelect();
        }

        @Override
        protected void actionOnSelect() {
            super.actionOnSelect();
            TrackAllTs t = ((TrackAllTs) this.getViewerContext().getParentContext().getObject());
            if (!t.select) {
                t.select = true;
                // Only the first selected item is used; a null or empty selection clears the
                // bean's selection.
                List<Object> l = this.getSelectedItems();
                if (l != null && l.size() > 0)
                    t.setSelected((Data) l.get(0), true);
                else
                    t.setSelected(null, true);
                t.select = false;
            }
        }

    }

    @ListField(fields = @Field(title = " ",
            content = Data.class,
            order = 250,
            propertiesLayout = "Split1/h/l/0.2:m1:8/fillx//growx#w 300, wrap, spanx,growx#wrap, spanx",
            viewer = ListViewerT.class, panels = @PanelField(actions = @ActionField(clazz = EditorButton.class))
    ))
    public List<Data> getListData() {
        return listData;
    }

    public void setTs(Long[] ts) {
        this.ts = ts;
    }

    /**
     * Транспорт
     *
     * @return идентификаторы транспорта
     */

    @ListField(fields = @Field(title = "Транспорт ",
            content = Transport.class,
            order = 50,
            propertiesLayout = "Split1/h/l/0.2:m1:2///#w 300, wrap",
            propertiesField = "setKeyView=withoutROA",
            viewer = VMSAsyncDirectoryViewerForID.class
    ))
    public Long[] getTs() {
        return ts;
    }


    // Left empty: progress here is counted once per vehicle through incProgres1 rather than by
    // this inherited hook.
    @Override
    public void incProgres() {
    }

    // Called once per vehicle whose point list came back non-null, while holding the listData
    // lock. When current reaches maxProgress (ts.length), the state becomes stop and the counter
    // goes back to 0. With three vehicles, current goes 1, 2, 3, then stop and 0.
    public void incProgres1() {
        stateTask.setCurrent(stateTask.getCurrent() + 1);
        if (stateTask.getCurrent() == stateTask.getMaxProgress()) {
            stateTask.setState(StateTask.stop);
            stateTask.setCurrent(0);
        }
        updateT();
    }

    // Each call starts a new thread that refreshes the progress bar, the table and the map;
    // locking on value stops these refreshes from running at the same time.
    public void updateT() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (value) {
                    pc.getPanel().updateUIForPresentatorName("stateTask");
                    pc.getPanel().updateUIForPresentatorName("listData");
                    ((MapViewerAllTs) (pc.getPanel().getPresentatorForName("value").getViewer())).repaint();
                }
            }
        }).start();
    }

    // Left empty, so this view sets no play or pause button state.
    @Override
    public void setPlayStopButton(PanelContext context, boolean playEditable, boolean pauseEditable) {
    }


    @Override
    @ListField(
            fields = @Field(title = "",
                    propertiesLayout = "Split1/h/l/0.2:m1:4/#spanx#newline",
                    order = 90,
                    viewer = ViewerStateProgressBar.class
            ))
    public StateTask getStateTask() {
        return super.getStateTask();
    }

    // Index of the next colour to hand out; loadData resets it at the start of each load.
    int n = 0;
    // Seven colours handed out in turn, so vehicles 1 and 8 both get red.
    Color[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.ORANGE, Color.CYAN, Color.BLACK, Color.DARK_GRAY};

    // Maps transport id to its row; it is filled before the parallel stage, which only reads it.
    private HashMap<Long, Data> map = new HashMap<Long, Data>();

    @Override
    protected synchronized void loadData() {

        // Checks the period again because loadData can be reached without the action's own check.
        if (checkPeriod(getDateFrom(), getDateTill(), periodDays4Track, getKeyPage())) return;

        // Old rows, selection, id map and map content are cleared first, so nothing from a
        // previous load mixes with the new one.
        listData.clear();
        selected = null;
        map.clear();
        value.clear();

        // A fresh task for each load, with one progress step per selected id.
        stateTask = new StateTask();
        stateTask.setMaxProgress(ts.length);
        stateTask.setCurrent(0);
        stateTask.setState(StateTask.run);
        updateT();
        n = 0;

        TransportUIWSProxy pTransportUIWSProxy = (TransportUIWSProxy) CurrentProxyFactory.getProxy(TransportUI.class, getKeyPage());

        // One request for all selected ids returns the records that supply registration numbers.
        TransportSearchCriteria sc = new TransportSearchCriteria();
        sc.setIdList(ts);
        Object[] oo = pTransportUIWSProxy.getList(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
        if (oo != null) for (Object o : oo) {
            TransportUI t = (TransportUI) o;
            Data d = new Data();
            d.setTsId(t.getId());
            // Takes the colour, then advances n and wraps it to 0 after the seventh.
            d.setColor(colours[n++]);
            if (n == colours.length) n = 0;
            d.setTransport(t.getRegNum());
            map.put(t.getId(), d);
        }

        // Each id is handled concurrently, and each worker builds its own proxy, criteria and
        // cache.
        Arrays.asList(ts).parallelStream().forEach(id -> {
            Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class, getKeyPage());
            Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
            t2delSC.setTransportIdList(new Long[]{id});
            // The maximum count with ascending beginDate sorting asks for every link of the
            // vehicle in time order.
            t2delSC.setCount(Integer.MAX_VALUE);
            t2delSC.appendSorting(SortObject.getInstance("beginDate", SortObject.DIRECTION_ASC));
            SearchResultList sr = t2deviceProxy.getList(InitializedVariable.getContext(getKeyPage()), t2delSC);
            CacheData cache1 = new CacheForTrackAll(getKeyPage());
            // Returns the vehicle's points between the from and till dates for those links; a null
            // result leaves the row out of the table.
            List<AbstractNDData> list1 = cache1.getDataSimple(getDateFrom(), getDateTill(), sr.getObjList(), this);
            if (list1 != null) {
                int l1 = list1.size();
                Data d1 = map.get(id);
                d1.setCount(l1);
                if (l1 > 0) {
                    Coordinate[] pp = new Coordinate[l1];
                    for (int i1 = 0; i1 < l1; i1++) {
                        // JTS coordinates are x = longitude, y = latitude, and the bounding box
                        // below is widened by each point.
                        pp[i1] = new Coordinate(list1.get(i1).getLon(), list1.get(i1).getLat());
                        if (d1.mm[0] == null || d1.mm[0] > list1.get(i1).getLat())
                            d1.mm[0] = list1.get(i1).getLat();
                        if (d1.mm[1] == null || d1.mm[1] < list1.get(i1).getLat())
                            d1.mm[1] = list1.get(i1).getLat();
                        if (d1.mm[2] == null || d1.mm[2] > list1.get(i1).getLon())
                            d1.mm[2] = list1.get(i1).getLon();
                        if (d1.mm[3] == null || d1.mm[3] < list1.get(i1).getLon())
                            d1.mm[3] = list1.get(i1).getLon();
                    }
                    // A JTS LineString needs zero or at least two points, so a single point is
                    // doubled: l1 = 1 gives the line {p0, p0}.
                    LineString l = geometryFactory.createLineString(l1 == 1 ? new Coordinate[]{pp[0], new Coordinate(pp[0])} : pp);
                    d1.setGeom(l);
                }
                // the stream is parallel: list and progress are shared between threads
                synchronized (listData) {
                    listData.add(map.get(id));
                    incProgres1();
                }
            }
        });

    }

    // Default JTS geometry factory, with no hints, used for each vehicle's line.
    GeometryFactory geometryFactory = JTSFactoryFinder.getGeometryFactory(null);

    // getDateFrom and getDateTill are the bounds passed to checkPeriod and to the track cache in
    // loadData.
    @Override
    @ListField(fields = @Field(title = "С  ", order = 10,
            viewer = DateWithoutButton.class,
            propertiesLayout = "Split1/h/l/0.2:m1/wrap 1:0/fillx/n/",
            propertiesUI = "format=dd.MM.yyyy"
    ))
    public Date getDateFrom() {
        return super.getDateFrom();
    }

    @Override
    @ListField(fields = @Field(title = "", order = 20,
            viewer = TimeFormatViewer.class,
            propertiesLayout = "Split1/h/l/0.2:m1:0# w 105",
            propertiesUI = "format=HH:mm:ss"
    ))
    public Date getTimeFrom() {
        return super.getTimeFrom();
    }


    @Override
    @ListField(fields = @Field(title = "по ", order = 30,
            viewer = DateWithoutButton.class,
            propertiesLayout = "Split1/h/l/0.2:m1:1/fillx/n/# w 100",
            propertiesUI = "format=dd.MM.yyyy"
    ))
    public Date getDateTill() {
        return super.getDateTill();
    }


    @Override
    @ListField(fields = @Field(title = "", order = 40,
            viewer = TimeFormatViewer.class,
            propertiesLayout = "Split1/h/l/0.2:m1:1# w 105",
            propertiesUI = "format=HH:mm:ss"
    ))
    public Date getTimeTill() {
        return super.getTimeTill();
    }


    // The map is drawn by MapViewerAllTs, the viewer that setSelected and updateT cast this
    // presentator's viewer to.
    @Override
    @ListField(fields = @Field(title = "",
            order = 500,
            viewer = MapViewerAllTs.class,
            propertiesLayout = "Split1/h/r/0.2"
    ))
    public MapValueWithTrack getValue() {
        return super.getValue();
    }


}
