/*
 * Builds a live status screen for the vehicles of one transport group. The constructor reads
 * workplace runtime parameters, resolves the group and the map centre, creates one StatusDeviceExt
 * row per vehicle, and starts one loader thread per row to fetch each device's newest navigation
 * point. A polling thread then re-queries the rows every ten seconds, advancing the shared
 * mapLastDate table and redrawing the panel when a newer point arrives. The annotated getters feed
 * three linked views to the bean viewer: the device list, an event journal filtered by device, and
 * a map showing either the last position or a short recent track.
 */
package ru.raltezo.vms.ui.statusdevice;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.report.RunReport;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.event.ListEventsViewer;
import ru.raltezo.vms.ui.event.ObjectUIListWithAutoRefresh;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.raltezo.vms.ui.tracks.cache.CacheForStatusDevice;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.EventUIWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.MileageSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.branerix.ws.objects.vms.ext.StatusDeviceExt;

/**
 * ndItems, mapLastDate and the flags below are read and written by the UI thread, the polling
 * thread and the per-row loader threads at the same time.
 */
@Deprecated
@ListView(
        views = {@View(
                        title = "",
                        actions = {
                        },
                        layoutKeys = {"tabSplitPercentLayoutManager"}
                )
        }
)
public class StatusDeviceList extends CommonObjectWithKey {

    // eventSC is replaced in initEvents and updateSettingEvents by the criteria object owned by
    // the events list, so edits reach that list's query.
    EventUIWSProxy eventProxy = (EventUIWSProxy) CurrentProxyFactory.getProxy(EventUI.class);
    EventSearchCriteria eventSC = new EventSearchCriteria();

    // Every call on these proxies passes InitializedVariable.context; each proxy is looked up by
    // the entity class it serves.
    NavigationDeviceWSProxy ndProxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
    NDDataWSProxy ndDataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
    TransportWSProxy transportWSProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);

    // Map model created in the constructor; getValue, displayMap and viewPart change its centre,
    // zoom and tracks in place.
    MapValueWithTrack value;
    private List<EventUI> events;
    private List<StatusDeviceExt> ndItems;

    // Runtime parameters of the workplace; the constructor reads CodeTransportGroup,
    // MinSpeedForMileage and PeriodInDaysForTrack from it.
    HashMap<String, String> sp = null;

    // Device ids used as the initiator filter of the event journal; filled by initData and the
    // polling loop, and replaced by changeInitiator and updateSettingEvents.
    List<Long> initiatorIdList = new ArrayList<Long>();
    Date dateFrom;
    Date dateTill;
    // dependentEL 1 makes the journal follow the selected rows, while any other value shows events
    // of every listed device; displayMap 1 draws a track tail of tailInMinute minutes, while 0
    // draws only the last point.
    Integer dependentEL=1;
    Integer displayMap=0;
    Integer tailInMinute=10;
    // Newest point time seen per device id; puts are guarded so a value only moves forward, and it
    // serves as the start of the next poll and the end of the map tail.
    HashMap<Long, Date> mapLastDate = new HashMap<Long, Date>();
    TransportGroup group = null;
    // Source of the track points when displayMap is 1.
    private CacheForStatusDevice cache = new CacheForStatusDevice();
    // Clearing refreshData ends the polling loop; changedLastDate is set when any row got a newer
    // point and causes one panel redraw per pass.
    boolean refreshData=true;
    boolean changedLastDate=true;
    PanelContext currentPC;
    // The loop runs only while cycleThread still points at its own thread, so a later startCycle
    // makes an earlier thread exit at its next check.
    private volatile Thread cycleThread;

    // Default map position from CoordinatesDownTown; viewPart falls back to coord[0] and coord[1]
    // as the centre when there is nothing to draw.
    Double[] coord=null;

    // periodOutside is one day (86400000 ms) and sets the calcLevelMissing thresholds; timeRepeat
    // is 10 s; monthLength is 30 days (2592000000 ms); countMonthLength widens the fallback search
    // by 30, then 60 days; timeRepeatOccurence is static, so it is shared by every instance.
    static Long periodOutside = 1000l*60*60*24l;
    static Long timeRepeat = 1000l*10l;
    static Long timeRepeatOccurence = 0l;
    static Long monthLength = 1000l*60*60*24l*30l;
    static int countMonthLength = 2;
    static int countEvents = 5;
    // Speeds below this value mark a vehicle as stopped in fillFields; MinSpeedForMileage
    // overrides it.
    Double minSpeed=5.4;
    // Default limit for the track period in ms: 90 * 86400000 = 7776000000; a value from
    // PeriodInDaysForTrack is given in days and converted to ms.
    Long periodDays4Track = 7776000000L; // период по умолчанию, 90 дней в мс

    // Rows selected in the device list, pushed by the viewer through setMasterObjectsEvents
    // (journal) and setMasterObjectsValue (map).
    List<Object> selDetP;
    List<Object> selDetV;

    // Saves the panel context so background threads can redraw, then copies the period, the group
    // and the default modes into the panel registered as "Update" in the getNdItems annotation.
    public void beforeShow(PanelContext pc) {
        setCurrentPC(pc);
        FieldPresentation fp = pc.getPanel().getPresentatorForName("ndItems");
        ManagerBeanPanel pp = ((BigContentViewer)fp.getViewer()).getManagerBeanPanelForName("Update");
        StatusDevicePanelBtn panBtn =(StatusDevicePanelBtn)pp.getObject();
        panBtn.setDateFrom(getDateFrom());
        panBtn.setDateTill(getDateTill());
        panBtn.setDependentEL(1);
        panBtn.setDisplayMap(0);
        if (getGroup()!=null)
            panBtn.setGroup(getGroup());
        pp.updateUI();

    }


    // Clearing the flag makes the polling loop exit at its next check; the cast relies on events
    // still being the auto-refresh list built in initEvents.
    public void beforeDestroy(PanelContext pc){
        setRefreshData(false);
        ((ObjectUIListWithAutoRefresh)events).stopAutoRefresh();
    }


    // The period and the group must be set before init, because initData filters transports by
    // group and initEvents filters events by period.
    public StatusDeviceList(String keyPage) {
        super(keyPage);
        if(InitializedVariable.getWorkplaceId(keyPage)!=null)
            sp=  InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
        // PeriodDateClass derives the first and last date of the period from the runtime
        // parameters.
        PeriodDateClass pd = new PeriodDateClass(sp);
        setDateFrom(pd.getFirstDate());
        setDateTill(pd.getLastDate());
        // The group code falls back to "01" unless CodeTransportGroup is given.
        String codeTransportGroup = "01";
        if(sp.get("CodeTransportGroup")!=null)
            codeTransportGroup =  sp.get("CodeTransportGroup");
        if(sp.get("MinSpeedForMileage")!=null)
            minSpeed =  Double.valueOf(sp.get("MinSpeedForMileage"));
        // The parameter is in days; for example, "30" gives 30 * 86400000 = 2592000000 ms.
        if(sp.get("PeriodInDaysForTrack")!=null)
            periodDays4Track =  Long.valueOf(sp.get("PeriodInDaysForTrack"))*1000l*60*60*24l;
        TransportGroupWSProxy transportGWSProxy = (TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class);
        // When this yields null, initData sets no group filter and so lists every transport.
        setGroup((TransportGroup)CommonMethods.checkDirectories(codeTransportGroup, transportGWSProxy, ""));
        // coord[2] becomes the initial zoom argument of the map model.
        coord=  CoordinatesDownTown.getCoordinatesDownTown(sp);
        value = new MapValueWithTrack(coord[0], coord[1], coord[2].intValue(), null);
        init();
    }

    // initData must run first, since it creates ndItems and fills initiatorIdList; initEvents
    // reads that list and startCycle loops over ndItems.
    public void init() {
        setRefreshData(false);
        initData();
        initEvents();

        startCycle();


    }

    // Replaces ndItems with one fresh row per vehicle; a vehicle without a current device gets the
    // no-device code and occurrence 0, and only rows with a device enter initiatorIdList.
    private void initData() {
        ndItems = new ArrayList<StatusDeviceExt>();
        initiatorIdList.clear();
        TransportSearchCriteria transportSC = new TransportSearchCriteria();

        if(getGroup()!=null)
            transportSC.setGroupIdList(new Long[]{getGroup().getId()});
        // Asks for every matching transport in one page.
        transportSC.setCount(Integer.MAX_VALUE);
        SearchResultList sr =  transportWSProxy.getList(InitializedVariable.context, transportSC);
        // An empty result leaves ndItems empty, so the polling loop ends at once.
        if(sr.isEmpty()) return;
        for(int i=0;i<sr.getObjList().length;i++) {
            TransportExt trans = (TransportExt) sr.getObjList()[i];
            // Sets the current date to the start of the period so that getCurrentDevice is
            // evaluated for that date.
            trans.setCurrentDate(getDateFrom());
            NavigationDevice nd = trans.getCurrentDevice();
            StatusDeviceExt sd1 = new StatusDeviceExt();
            sd1.setName(trans.getMarkaGosNomer());
            // Occurrence 0 makes the polling loop skip the row until a loader thread or the
            // tenth-pass reset sets it to 1.
            sd1.setOccurence(0); // нет данных
            sd1.setTransportId(trans.getId());
            if(nd!=null) {
                sd1.setDeviceId(nd.getId());
                sd1.setCode(nd.getCode());
                // Placeholder until calcLevelMissing assigns 0, 1 or 2; fillFields treats any
                // value above 0 as no link.
                sd1.setLevelMissing(5l); // по умолчанию
                // Pending text that fillFields recognises and replaces with the no-data text when
                // no point is found.
                sd1.setCommunication("запрос данных...");
                initiatorIdList.add(nd.getId());
            } else
                sd1.setCode("не подключен прибор");
            ndItems.add(sd1);
        }
        // Starts one thread per row without waiting; rows fill in asynchronously, and each thread
        // asks for a redraw.
        for(int i=0;i<ndItems.size();i++)
            calcLastData(i);

    }


    public void startCycle() {
        Thread thread = new Thread() {
            public void run() {
                System.out.println("beginning startCycle - "+new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date()));
                setRefreshData(true);
                // When the period already ended before now, the flag is cleared and the loop body
                // never runs.
                if(getDateTill().compareTo(new Date())< 0)
                    setRefreshData(false);
                while(ndItems.size()>0 && isRefreshData() && cycleThread==this) {
                    System.out.println(" start repeat....");
                    // Reset at the start of each pass, so only changes found in this pass trigger
                    // the redraw below.
                    setChangedLastDate(false);
                    for(int i=0; i<ndItems.size() && isRefreshData() && cycleThread==this; i++) {
                        StatusDeviceExt sde = ndItems.get(i);
                        // calcStatusDevice sets occurrence back to 0 when no newer point appears,
                        // so an unchanged row pauses until the tenth-pass reset below.
                        if(sde.getOccurence()==0) continue; // обновлять нельзя
                        // A vehicle that had no device is re-read each pass, so a device attached
                        // later is picked up and added to the journal filter.
                        if(sde.getDeviceId()==null) {
                            TransportExt trans = (TransportExt) transportWSProxy._universalGetCurrentObject(InitializedVariable.context, sde.getTransportId());
                            if(trans!=null) {
                                trans.setCurrentDate(getDateFrom());
                                NavigationDevice nd = trans.getCurrentDevice();
                                if(nd!=null) {
                                    sde.setDeviceId(nd.getId());
                                    sde.setCode(nd.getCode());
                                    initiatorIdList.add(nd.getId());
                                    setChangedLastDate(true);
                                }
                            }

                        }

                        if (sde.getDeviceId()!=null) {
                            // The newest known time of the device, or the start of the period when
                            // it has none yet.
                            Date lastDate=mapLastDate.get(sde.getDeviceId());
                            if (lastDate==null) lastDate=getDateFrom();
                            sde = calcStatusDevice(lastDate, sde.getDeviceId(), sde);
                            // lastDate was read before the call; calcStatusDevice advances
                            // mapLastDate only for a newer point, so a later map value means this
                            // row changed.
                            if(mapLastDate.get(sde.getDeviceId())!=null) {
                                if (lastDate.compareTo(mapLastDate.get(sde.getDeviceId()))<0) {
                                    setChangedLastDate(true);
                                    System.out.println("   --- изменилась для "+sde.getCode());
                                }
                            }
                        } else {
                            sde.setOccurence(0);    // нет данных
                            sde.setCode("не подключен прибор");
                        }
                    }
                    // One redraw per pass covers every row that changed.
                    if (isChangedLastDate()) {
                        setChangedLastDate(false);
                        updateStatusDevice();
                    }
                    try {
                        // Each pass adds 10000 ms; after ten passes the counter reaches 100000,
                        // 100000 % 100000 == 0, every row gets occurrence 1 again and the counter
                        // restarts at 0.
                        Thread.sleep(timeRepeat);   // выставляем интервал обновления данных
                        timeRepeatOccurence+=timeRepeat;
                        if(timeRepeatOccurence%(10*timeRepeat)==0) {   // каждый десятый цикл
                            for(int i=0; i<ndItems.size(); i++) {
                                StatusDeviceExt sd1 = ndItems.get(i);
                                sd1.setOccurence(1);    // есть данные
                            }
                            timeRepeatOccurence=0l;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Assigned before start so the thread's own check cycleThread == this holds from its first
        // pass.
        cycleThread = thread;
        thread.start();
    }

    // Called from background threads; it does nothing until beforeShow has supplied a panel.
    private void updateStatusDevice() {
        if (getCurrentPC()==null || getCurrentPC().getPanel()==null)
            return;
        getCurrentPC().getPanel().updateUI();
    }


    // Loads the first status of row i on its own thread; when the newest-point lookup finds
    // nothing, it widens the search window back from dateFrom and stops at the first hit.
    private void calcLastData(int i) {
        Thread thread = new Thread() {
            public void run() {
                StatusDeviceExt sd1 = ndItems.get(i);
                if(sd1.getDeviceId()!=null) {
                    Long deviceId = sd1.getDeviceId();
                    NDData nddata=null;
                    NDDataThin nddThin = loadListLastPoint(deviceId);
                    if(nddThin==null) {
                        // j = 0 searches from dateFrom minus 30 days, and j = 1 from dateFrom
                        // minus 60 days.
                        for (int j = 0; j <countMonthLength; j++) {
                            nddata = loadLastPoint(deviceId, j+1);
                            if(nddata!=null) break;
                        }
                    } else {
                        nddata = loadCurrentPoint(nddThin.getId());
                    }
                    if(nddata!=null) {
                        // Right after initData the row's last date is null, so the first point
                        // found always fills the row.
                        if (sd1.getLastDate()==null || mapLastDate.get(deviceId).compareTo(sd1.getLastDate())<0) {
                            sd1.setLastDate(nddata.getCreatedDateTime());
                            sd1.setLat(nddata.getLat());
                            sd1.setLon(nddata.getLon());
                            sd1.setPowerValue(nddata.getPowerValue());
                            sd1.setOccurence(1);    // есть данные
                        }
                    }
                    // A row that still has no last date gets level 2.
                    sd1.setLevelMissing(calcLevelMissing(sd1.getLastDate()));
                    sd1 = fillFields(sd1, nddata);
                    updateStatusDevice();
                    // Guarded, like calcStatusDevice, so concurrent writers only ever move a
                    // device's time forward.
                    synchronized (mapLastDate) {
                        if(sd1.getLastDate()!=null && (mapLastDate.get(deviceId)==null || mapLastDate.get(deviceId).compareTo(sd1.getLastDate())<0))
                            mapLastDate.put(deviceId,sd1.getLastDate());
                    }
                }

            }
        };
        thread.start();
    }

    // With no point, only a blank or pending row is set to the no-data dashes, and values from an
    // earlier poll stay. With a point, the link text follows levelMissing, and the ignition,
    // state, power and mileage fields are filled only when the last point is later than dateFrom;
    // otherwise they are reset to dashes.
    private StatusDeviceExt fillFields(StatusDeviceExt sd1, NDData nddata) {
        if(nddata==null) {
            if(sd1.getCommunication()==null || "".equals(sd1.getCommunication()) || "запрос данных...".equals(sd1.getCommunication())) {
                sd1.setCommunication("нет данных");
                sd1.setGpssignal("---");
                sd1.setGsmSignalLevel("---");
                sd1.setSpeed("---");
                sd1.setIgnition("---");
                sd1.setState("---");
                sd1.setPower("---");
                sd1.setMileageKM(0d);
                sd1.setMileage("---");
            }
        } else {
            /**определяем наличие или отсутствие связи*/
            if(sd1.getLevelMissing() >0)
                sd1.setCommunication("нет связи");
            else
                sd1.setCommunication("на связи");
            /**      GPS сигнал    */
            sd1.setGpssignal(nddata.getGpsSatCount()==null?"":new DecimalFormat("#0").format(nddata.getGpsSatCount()));
            /**      GSM сигнал    */
            sd1.setGsmSignalLevel(nddata.getGsmSignalLevel()==null?"":new DecimalFormat("###0").format(nddata.getGsmSignalLevel()));
            /**      скорость    */
            sd1.setSpeed(new DecimalFormat("##0.00").format(nddata.getSpeed()));
            /**      зажигание    */
            if(sd1.getLastDate().compareTo(getDateFrom())>0) { // данных по периоду нет - не рисуем
                // ignition - 1 - включено, 0 - выключено
                sd1.setIgnition("выключено");
                if(calcIgnition(nddata)==1)
                    sd1.setIgnition("включено");
                /**      положение автомобиля    */
                // движение, если скорость не меньше minSpeed
                sd1.setState("движение");
                // With minSpeed 5.4, a speed of 3.0 gives the stopped state, and a speed of 5.4
                // stays moving.
                if(nddata.getSpeed()<minSpeed)
                    sd1.setState("остановка");
                /**      наличие - внешнее питание    */
                sd1.setPower("выключено");
                // External power counts as on only for a value strictly above zero.
                if(nddata.getPowerValue()!=null && nddata.getPowerValue().compareTo(new Double("0.00"))>0)
                    sd1.setPower("включено");
                /**   пробег       */

                sd1.setMileageKM(calcMileage(getDateFrom(), sd1.getLastDate(), sd1.getDeviceId())/1000);
                // calcMileage over dateFrom to the last point, divided by 1000; for example,
                // 12340.0 gives 12.34 and is shown as "12.34".
                sd1.setMileage(new DecimalFormat("####0.00").format(sd1.getMileageKM()));
            } else {
                // сбрасываем внесенные значения
                sd1.setIgnition("---");
                sd1.setState("---");
                sd1.setPower("---");
            }
        }
        return sd1;
    }

    private int calcIgnition(NDData nddata) {
        return 0;
    }

    // Fetches the full NDData record for an id returned by the thin lookup.
    private NDData loadCurrentPoint(Long id) {
        return ndDataWSProxy.getCurrentObject(InitializedVariable.context, id);
    }

    // For a finished period the search is limited to it; during a running period it has no date
    // bounds, so the newest point of the device is returned. The results are sorted newest first
    // and the first one is taken, or null when there are none.
    public NDDataThin loadListLastPoint(Long deviceId) {
        NDDataSearchCriteria sc = new NDDataSearchCriteria();
        sc.setDeviceIdList(new Long[]{deviceId});
        if(new Date().after(getDateTill())) {
            sc.setCreatedDateTimeFrom(getDateFrom());
            sc.setCreatedDateTimeTill(getDateTill());
        }
        sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_DESC));
        NDDataThin[] listLastPoint = ndDataWSProxy.getLastDataThin(InitializedVariable.context, sc);
        if(listLastPoint.length >0)
            return listLastPoint[0];
        else
            return null;
    }

    // Searches for the newest single point between dateFrom minus countML * 30 days and dateTill;
    // it returns null without querying when TrackAll.checkPeriod returns true for that range and
    // periodDays4Track.
    public NDData loadLastPoint(Long deviceId, int countML) {
        if (TrackAll.checkPeriod(new Date(getDateFrom().getTime() - countML * monthLength), getDateTill(), periodDays4Track, ""))
            return null;
        NDDataSearchCriteria sc = new NDDataSearchCriteria();
        sc.setDeviceIdList(new Long[]{deviceId});
        sc.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_DESC));
        sc.setCreatedDateTimeFrom(new Date(getDateFrom().getTime() -countML* monthLength));
        sc.setCreatedDateTimeTill(getDateTill());
        sc.setCount(1);
        SearchResultList sr = ndDataWSProxy.getList(InitializedVariable.context, sc);
        if(!sr.isEmpty()) {
            Object[] listLastPoint = sr.getObjList();
            if (listLastPoint.length >0)
                return  (NDData) listLastPoint[0];
        }
        return null;
    }

    // Polling counterpart of calcLastData. It resets occurrence to 0 and sets it to 1 only when
    // the fetched point is newer than the cached time, taken from mapLastDate or else from the
    // row. It then refreshes the level and the fields, and returns the same row object.
    private StatusDeviceExt calcStatusDevice(Date dateFrom, Long deviceId, StatusDeviceExt sd1) {
        NDData nddata=null;
        /**   последнее местоположение    */
        NDDataThin nddThin = loadListLastPoint(deviceId);
        if(nddThin!=null) {
            nddata = loadCurrentPoint(nddThin.getId());
        }

        sd1.setOccurence(0);    // нет данных
        if (nddata!=null) {
            Date cachedDate = mapLastDate.get(deviceId);
            if (cachedDate==null) cachedDate = sd1.getLastDate();
            if (cachedDate==null || cachedDate.compareTo(nddata.getCreatedDateTime())<0) {
                sd1.setLastDate(nddata.getCreatedDateTime());
                sd1.setLat(nddata.getLat());
                sd1.setLon(nddata.getLon());
                sd1.setPowerValue(nddata.getPowerValue());
                sd1.setOccurence(1);    // есть данные
            }
        }
        sd1.setLevelMissing(calcLevelMissing(sd1.getLastDate()));
        sd1 = fillFields(sd1, nddata);
        synchronized (mapLastDate) {
            if(sd1.getLastDate()!=null && (mapLastDate.get(deviceId)==null || mapLastDate.get(deviceId).compareTo(sd1.getLastDate())<0))
                mapLastDate.put(deviceId,sd1.getLastDate());
        }
        return sd1;
    }

    // A null mileage from the service is returned as 0.
    public Double calcMileage(Date dateFrom, Date dateTill, Long deviceId) {
        MileageSearchCriteria sc = new MileageSearchCriteria();
        sc.setCreatedDateTimeFrom(dateFrom);
        sc.setCreatedDateTimeTill(dateTill);
        sc.setDeviceId(deviceId);
        Double mil = ndDataWSProxy.getMileage(InitializedVariable.context, sc);
        if(mil==null) mil=0d;
        return mil;
    }

    // The criteria belong to the auto-refresh list; events are sorted by importance code, then by
    // date, both descending, and at most five are fetched. The getEvents call applies the
    // initiator filter before full filling is switched on.
    private void initEvents(){
        events = new ObjectUIListWithAutoRefresh<EventUI>(EventUI.class, "");

        eventSC = (EventSearchCriteria)((ObjectUIList)events).getSearchCriteria();
        eventSC.appendSorting(SortObject.getInstance("importanceEvent.code", SortObject.DIRECTION_DESC));
        eventSC.appendSorting(SortObject.getInstance("eventDate", SortObject.DIRECTION_DESC));
        eventSC.setEventDateFrom(getDateFrom());
        eventSC.setEventDateTill(getDateTill());
        eventSC.setCount(countEvents);

        getEvents();
        ((ObjectUIListWithAutoRefresh)events).setTotalFill(true);
    }

    // For example, 12 h since the last point is below 86400000 ms and gives 0; 30 h (108000000 ms)
    // is at least one day but under two (172800000 ms) and gives 1; 50 h or a null date gives 2.
    private Long calcLevelMissing(Date createdDateTime) {
        Long retVal= 2l;    // аварийный, если не знаем, когда последний раз выходили на связь
        if(createdDateTime==null) return retVal;
        Long period = new Date().getTime() - createdDateTime.getTime();
        if(period<periodOutside)
            retVal= 0l; //тревоги нет
        else {
            if(period<2l*periodOutside)
                retVal= 1l; //отсутствие от 1 до 2 суток
            else
                retVal= 2l; //отсутствие более 2 суток
        }
        return retVal;
    }

    // The second panel registers StatusDevicePanelBtn under the name "Update", which beforeShow
    // looks up to pass in the period and the modes.
    @ListField(
            fields = @Field(
                    title = "",
                    order = 100,
                    propertiesField = "className=ru.branerix.ws.objects.vms.ext.StatusDeviceExt",
                    viewer = ListStatusDeviceViewer.class,
                    propertiesLayout = "Split1/v/l/0.3",
                    panels = {@PanelField(
                                    name="Основное меню",
                                    order = 10,
                                    actions = {
                                            @ActionField(clazz = RunReport.class)
                                    }
                            ),
                            @PanelField(
                                    name="Обновление",
                                    order = 20,
                                    classView = @ClassView(clazz=StatusDevicePanelBtn.class, order = 20, name = "Update" )
                            )
                    },
                    content = StatusDeviceExt.class
            )
    )
    public List<StatusDeviceExt> getNdItems() {
        return ndItems;
    }

    // Copies the period into the journal criteria. In independent mode the filter becomes every
    // device in the list; in dependent mode the current list is kept. Either way an empty filter
    // becomes a single -1, then the list is reset through compromateAllData.
    public void updateSettingEvents() {
        eventSC = (EventSearchCriteria)((ObjectUIList)events).getSearchCriteria();
        eventSC.setEventDateFrom(getDateFrom());
        eventSC.setEventDateTill(getDateTill());

        List<Long> ll = new ArrayList<Long>();
        if(getDependentEL()!=1) {

            for (int i = 0; i < getNdItems().size(); i++) {
                if (getNdItems().get(i).getDeviceId() != null)
                    ll.add(getNdItems().get(i).getDeviceId());
            }
            if (ll == null || ll.size() == 0)
                ll.add(-1L);
            setInitiatorIdList(ll);
        }
        else {
            if (getInitiatorIdList()==null || getInitiatorIdList().size()==0) {
                ll.add(-1L);
                setInitiatorIdList(ll);
            }
        }
        // The initiator list is copied into an array for the criteria.
        eventSC.setInitiatorIdList(getInitiatorIdList().toArray(new Long[getInitiatorIdList().size()]));
        eventSC.setCount(countEvents);
        ((ObjectUIListWithAutoRefresh)events).compromateAllData();
    }

    public void setNdItems(List<StatusDeviceExt> ndItems) {
        this.ndItems = ndItems;
    }

    // Called with the selected device rows for the journal; changeInitiator reads them.
    public void setMasterObjectsEvents(List<Object> selDetP) {
        this.selDetP = selDetP;
    }

    @ListField(
            fields = @Field(
                    title = "Журнал сообщений",
                    master = "ndItems",
                    order = 300,
                    propertiesField = "className=ru.branerix.ws.objects.events.entities.ext.EventExt",
                    viewer = ListEventsViewer.class, //custom generic viewer
                    propertiesLayout = "Split1/v/r/0.7:Split2/h/l/0.3",
                    panels = {},
                    content = EventUI.class)
            )
    public List<EventUI> getEvents() {
        // Reading this getter in dependent mode rebuilds the filter from the current selection and
        // resets the list, so each read re-queries.
        if(getDependentEL()==1) {
            changeInitiator();
            updateSettingEvents();
        }

        return events;
    }

    // With a selection, it collects the device ids of the selected rows, skipping rows without
    // one; for example, rows with devices 7 and 9 plus one without a device give [7, 9]. Without a
    // selection it keeps only the first current id; an empty result later becomes [-1].
    public void changeInitiator() {
        if(getDependentEL()==1) {
            List<Long> idDocList = new ArrayList<Long>();
            if (selDetP != null) {
                for (int i = 0; i < selDetP.size(); i++)
                    if (((StatusDeviceExt) selDetP.get(i)).getDeviceId() != null)
                        idDocList.add(((StatusDeviceExt) selDetP.get(i)).getDeviceId());
            } else if ( getInitiatorIdList() != null && getInitiatorIdList().size() > 0)
                idDocList.add( getInitiatorIdList().get(0));

            setInitiatorIdList(idDocList);
        }
    }



    public void setEvents(List<EventUI> events) {
        this.events = events;
    }

    // Called with the selected device rows for the map; getValue draws the first one.
    public void setMasterObjectsValue(List<Object> selDetV) {
        this.selDetV = selDetV;
    }

    @ListField(
        fields = {@Field(
                    title = "",
                    master = "ndItems",
                    order = 500,
                    viewer = MapViewerWithOneTrack.class,
                propertiesLayout = "Split1/v/r/0.7:Split2/h/r/0.7"

                )
        }
    )
    public MapValueWithTrack getValue() {
        // Each read redraws the map for the first selected row, but only once the map viewer
        // exists and a selection has been pushed.
        if(value!=null && value.mapViewerWithTrack!=null && selDetV!=null)
            displayMap((StatusDeviceExt) selDetV.get(0));
        return value;
    }

    // In track mode it reads cached points for the tail ending at the device's newest known time,
    // or at dateTill; otherwise it builds one point from the row's last date and position. A row
    // without a device gives an empty list, and viewPart centres on the default position.
    public void displayMap(StatusDeviceExt obj) {
        List<AbstractNDData> list = new ArrayList<AbstractNDData>();
        if(obj.getDeviceId()!=null) {
            if(getDisplayMap()==1) {
                Date dTill = mapLastDate.get(obj.getDeviceId());
                if (dTill==null) dTill=getDateTill();
                list = cache.getData(calcDateFrom(dTill), dTill,new Long[]{obj.getDeviceId()},null);
             } else {
                NDData nd = new NDData();
                nd.setDeviceId(obj.getDeviceId());
                nd.setCreatedDateTime(obj.getLastDate());
                nd.setLat(obj.getLat());
                nd.setLon(obj.getLon());
                list.add(nd);
            }
        }
        viewPart(list);
    }

    // Steps back tailInMinute minutes from the end time; for example, 12:00 with a tail of 10
    // gives 11:50.
    private Date calcDateFrom(Date dTill) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dTill);
        cal.add(Calendar.MINUTE, -getTailInMinute());
        return cal.getTime();
    }

    // Draws the list only when its first point has coordinates: the track spans indexes 0 to size
    // - 1, the map centres on the last point, and the zoom from getMinMax is raised to at least 5,
    // then increased by 1. Otherwise it centres on coord at zoom 6.
    public void viewPart(List<AbstractNDData> list) {
        value.getTracksNDData().clear();
        int i=0;
        if(list!=null && list.size()!=0 && list.get(i).getLat()!=null && list.get(i).getLon()!=null ) {
            value.eventAll(list.get(i).getDeviceId(), list, i, i+list.size()-1, false, null);
            AbstractNDData nd = list.get(list.size() - 1);
            Double[] dd= getMinMax(list);
            value.setCenterPosition(new double[] {nd.getLat(), nd.getLon()});
            int t=value.mapViewerWithTrack.getZoom(dd);
            if(t<5) t=5;
            value.setZoomValue(t+1);
        } else {
            value.setCenterPosition(new double[] {coord[0], coord[1]});
            value.setZoomValue(6);
        }
    }

    // Builds the box from the first and last points only, as {minLat, maxLat, minLon, maxLon}; an
    // empty or null list gives null.
    public Double[] getMinMax(List<AbstractNDData> list) {
        if(list!=null && list.size()>0) {
            Double minLat = Math.min(list.get(0).getLat(), list.get(list.size()-1).getLat());
            Double maxLat = Math.max(list.get(0).getLat(), list.get(list.size()-1).getLat());
            Double minLon = Math.min(list.get(0).getLon(), list.get(list.size()-1).getLon());
            Double maxLon = Math.max(list.get(0).getLon(), list.get(list.size()-1).getLon());
            return new Double[]{minLat, maxLat, minLon, maxLon};
        } else return null;
    }

    public List<Long> getInitiatorIdList() {
        return initiatorIdList;
    }

    public void setInitiatorIdList(List<Long> initiatorIdList) {
        this.initiatorIdList = initiatorIdList;
    }

    public Date getDateFrom() {
        return dateFrom;
    }
    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTill() {
        return dateTill;
    }

    public void setDateTill(Date dateTill) {
        this.dateTill = dateTill;
    }

    // Sets both dates without touching the journal criteria; updateSettingEvents applies them
    // there.
    public void setPeriodDate(Date dateFrom, Date dateTill) {
        this.dateFrom=dateFrom;
        this.dateTill=dateTill;
    }

    public Integer getDependentEL() {
        return dependentEL;
    }

    public void setDependentEL(Integer dependentEL) {
        this.dependentEL = dependentEL;
    }

    public Integer getDisplayMap() {
        return displayMap;
    }

    public void setDisplayMap(Integer displayMap) {
        this.displayMap = displayMap;
    }

    public TransportGroup getGroup() {
        return group;
    }

    public void setGroup(TransportGroup group) {
        this.group = group;
    }

    public boolean isRefreshData() {
        return refreshData;
    }

    public void setRefreshData(boolean refreshData) {
        this.refreshData = refreshData;
    }

    public boolean isChangedLastDate() {
        return changedLastDate;
    }

    public void setChangedLastDate(boolean changedLastDate) {
        this.changedLastDate = changedLastDate;
    }

    public PanelContext getCurrentPC() {
        return currentPC;
    }

    public void setCurrentPC(PanelContext currentPC) {
        this.currentPC = currentPC;
    }

    // A null or non-positive setting falls back to 10 minutes.
    public Integer getTailInMinute() {
        if(tailInMinute==null || tailInMinute<=0) return 10;
        return tailInMinute;
    }

    public void setTailInMinute(Integer tailInMinute) {
        this.tailInMinute = tailInMinute;
    }
}
