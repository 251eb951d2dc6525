/*
 * Watches today's events from the navigation devices now fitted to vehicles in the configured
 * transport groups, and opens an alarm window with a sound for each alarm-like event. The
 * constructor turns group codes into group ids, then into vehicles, then into the devices whose
 * link has no end date. It then fills the shared search criteria and starts a background polling
 * thread through runShow. That thread re-queries events every timeShowImmediately milliseconds,
 * moves its lower time bound forward each time, and passes matches to runMessage. goToTS is a
 * separate static helper that points an open panel at an event's vehicle.
 */
package ru.raltezo.vms.application;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.CanPositionTS;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.event.TransportMessage;
import ru.raltezo.vms.ui.voiting.PlayAlarm;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventInitiatorWSProxy;
import ru.branerix.client.soap.proxy.vms.EventUIWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.EventInitiator;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

public class CheckEventGroupTS {
    /**
     * Last poll result, written by the polling thread on each pass.
     */
    SearchResultList srSI = null;
    EventUIWSProxy proxy = (EventUIWSProxy) CurrentProxyFactory.getProxy(EventUI.class);
    EventInitiatorWSProxy eiProxy = (EventInitiatorWSProxy) CurrentProxyFactory.getProxy(EventInitiator.class);
    /**
     * Criteria shared by the constructor and the polling thread. The constructor sets sorting,
     * initiator ids and count, and the thread rewrites only the date range on each pass.
     */
    EventSearchCriteria eventSC = new EventSearchCriteria();
    /**
     * Poll interval in milliseconds: 10 s unless a runtime parameter read in the constructor
     * overrides it.
     */
    protected long timeShowImmediately = 10000;
    /**
     * Maps device id to device for each device with an open link; its keys become the initiator
     * filter of the event search.
     */
    HashMap<Long, NavigationDevice> listInitiator = null;
    HashMap<Long,Transport> listTransport = null;
    /**
     * Maps device id to its linked vehicle, filled in the same loop as listInitiator.
     */
    HashMap<Long,Transport> mapDeviceId2Transport = null;
    PlayAlarm playAlarm = new PlayAlarm(false);

    public CheckEventGroupTS(String startCheckEventGroupTS) {
        TransportGroupWSProxy tgProxy = (TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class);

        // Codes are comma-separated and trimmed, so " A, ,B" looks up only "A" and "B". Codes that
        // resolve to no group are dropped without notice.
        String[] codes = startCheckEventGroupTS.split(",");
        if(codes.length == 0)
            return;
        List<Long> listTGId = new ArrayList<Long>();
        for(int i = 0; i < codes.length; i++){
            String cod = codes[i].trim();
            if(cod.equals(""))
                continue;
            TransportGroup tg = (TransportGroup)CommonMethods.checkDirectories(cod,tgProxy, "");
            if(tg != null){
                listTGId.add(tg.getId());
            };
        }
        // Each early return leaves the later maps null and starts no polling thread, so an
        // instance with no matching groups, vehicles or devices does nothing further.
        if(listTGId.size() == 0)
            return;

        TransportWSProxy transportWSProxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);

        TransportSearchCriteria tsc = new TransportSearchCriteria();
        tsc.setGroupIdList(listTGId.toArray(new Long[listTGId.size()]));
        // Integer.MAX_VALUE as the count asks for every match in one result list.
        tsc.setCount(Integer.MAX_VALUE);
        SearchResultList srTS = transportWSProxy.getList(InitializedVariable.context, tsc);
        if (srTS.isEmpty ()) {
            return ;
        }
        // Keying by id collapses a vehicle that appears in more than one of the requested groups
        // into one entry.
        listTransport = new HashMap<Long, Transport>();
        for(int i = 0; i < srTS.getObjList().length; i++){
            Transport t = (Transport)srTS.getObjList()[i];
            if(t.getId() != null)
                listTransport.put(t.getId(), t);
        }
        if(listTransport.size() < 1)
            return;

        Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
        Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
        t2delSC.setTransportIdList(listTransport.keySet().toArray(new Long[listTransport.keySet().size()]));
        t2delSC.setCount(Integer.MAX_VALUE);
        SearchResultList srT2D = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
        if(srT2D.isEmpty()){
            return ;
        }
        listInitiator = new HashMap<Long, NavigationDevice>();
        mapDeviceId2Transport = new HashMap<Long, Transport>();
        for(int i = 0; i < srT2D.getObjList().length; i++){
            Transport2DeviceLink link = (Transport2DeviceLink) srT2D.getObjList()[i];
            // Only links without an end date count as current. If several open links share a
            // device, the last one in the result wins in both maps.
            if(link.getEndDate() == null){
                listInitiator.put(link.getDevice().getId(), link.getDevice());
                mapDeviceId2Transport.put(link.getDevice().getId(), link.getTransport());
            }
        }
        if(listInitiator.size() < 1)
            return;

        HashMap<String,String> sp = InitializedVariable.runtimeParameters(null);
        if ( sp.get("TimeUpdateEventShowImmediately") != null ) {
            // The parameter is in seconds, so "30" gives 30 * 1000 = 30000 ms. A non-numeric value
            // throws NumberFormatException out of the constructor before polling starts.
            timeShowImmediately = Integer.parseInt ( sp.get("TimeUpdateEventShowImmediately")) * 1000L ;
        }

        // Descending order puts the newest event at index 0, and runShow reads its next lower
        // bound from that element.
        eventSC.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_DESC));
        eventSC.setCreatedDateFrom(CommonSearchCriteria.beginOfDay(new java.util.Date()));
        eventSC.setCreatedDateTill(CommonSearchCriteria.endOfDay(new java.util.Date()));
        eventSC.setInitiatorIdList (listInitiator.keySet().toArray(new Long [listInitiator.keySet().size()]));

        eventSC.setCount(Integer.MAX_VALUE);

        runShow ();

    }

    /**
     * Finds a panel that can position a vehicle and points it at the event. The current tab is
     * used when its object implements CanPositionTS. Otherwise the other open tabs are scanned,
     * and the first suitable one is positioned and brought forward; if none qualifies, nothing
     * happens. With no current panel at all, an error dialog with an OK button is shown instead.
     */
    public static void goToTS(EventUI ui ){
        String keyPage = "";
        String key = InitializedVariable.getCurrentTab(keyPage);
		UISetter bp = InitializedVariable.factory.getCurrentPanel(key);
        if(bp == null)
            InitializedVariable.factory.runMessageEx(new ErrorMessage("Нет открытого окна, \nкоторое может отобразить ТС."), new BeanViewerAction [] {new MessageOKButton()});
		else {
            if (!(bp.getObject() instanceof CanPositionTS)){
                String[] keys = InitializedVariable.geCurrenttKeys(keyPage);
                for(String k : keys){
                    bp = InitializedVariable.factory.getCurrentPanel(k);
                    if (bp.getObject() instanceof CanPositionTS) {
                        ((CanPositionTS)bp.getObject()).positionTS(ui);
                        InitializedVariable.position(k, keyPage);
                        return;
                    }
                }
            }else {
                ((CanPositionTS)bp.getObject()).positionTS(ui);
            }
        }
    }

    public void runShow (){
        new Thread (new Runnable() {
            public void run() {
                // The first pass starts from midnight with an empty seen set, so alarms raised
                // earlier today are shown once at startup.
                Date begDate = CommonSearchCriteria.beginOfDay(new java.util.Date());
                Set<Object> seenAtBegDate = new HashSet<Object>();
                // The outer loop catches any exception from a pass and re-enters the inner loop at
                // once. begDate and seenAtBegDate keep their values, and no interval wait happens
                // before the retry.
                while (true) {
                    try {
                        while (true) {
                            // The lower bound moves between polls, and the upper bound
                            // follows the end of the current day.
                            eventSC.setCreatedDateFrom(begDate);
                            eventSC.setCreatedDateTill(CommonSearchCriteria.endOfDay(new java.util.Date()));

                            srSI = proxy.getList(InitializedVariable.context, eventSC);
                            if (!srSI.isEmpty ()) {
                                // next poll starts at the newest event already received; events
                                // already seen at that instant are skipped
                                Date newest = ((EventUI) srSI.getObjList()[0]).getCreatedDateTime();
                                // Collects the ids of events stamped exactly at the newest
                                // instant. They are added before the skip check, so they stay
                                // remembered while no newer event arrives. Example: a poll returns
                                // id 7 at 12:00:05 and id 6 at 12:00:01, so begDate becomes
                                // 12:00:05 and the set is {7}. If the next poll returns id 8 at
                                // 12:00:09 and id 7 again, 7 is skipped, 8 is shown, and the set
                                // becomes {8}.
                                Set<Object> seenNow = new HashSet<Object>();
                                for (int i = 0; i < srSI.getObjList().length; i++) {
                                    EventUI e = (EventUI) srSI.getObjList()[i];
                                    if (e.getCreatedDateTime().getTime() == newest.getTime())
                                        seenNow.add(e.getId());
                                    if (seenAtBegDate.contains(e.getId()))
                                        continue;
                                    // An event counts as an alarm when its lower-cased message
                                    // contains either of the two stems, or its lower-cased
                                    // importance equals the alarm word exactly.
                                    if (e.getMessage().toLowerCase().indexOf("тревог") > -1 || e.getMessage().toLowerCase().indexOf("тревож") > -1
                                            || (e.getImportanceEvent() != null && "тревога".equals(e.getImportanceEvent().toLowerCase()) ) ) {
                                        runMessage(e);
                                    }
                                }
                                begDate = newest;
                                seenAtBegDate = seenNow;
                            }

                            try {
                                // An interrupt only prints the stack trace and the loop goes on;
                                // neither loop has an exit.
                                Thread.sleep(timeShowImmediately);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    catch ( Exception e ){
                        e.printStackTrace ();
                    }
                }

            }
        }
        ).start();
    }
    
    /**
     * Opens a message window for the event under a key built from its id, then plays the alarm
     * sound. When the event's active flag is 0, a separate thread waits 5 seconds and closes the
     * window by the key page held in the viewer context. Other events stay open.
     */
    private void runMessage ( EventUI eventUI ) {
        TransportMessage m = new TransportMessage(eventUI);
        ViewerContext vc = new ViewerContext() ;
        InitializedVariable.factory.newWindow (m.getClass(), m.getClass(), m, vc, "", "MessageFromRealTimeBus" + eventUI.getId(), false);
        if(eventUI.getActive() != null && eventUI.getActive() == 0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5*1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    InitializedVariable.factory.close(vc.getKeyPage());
                }
            }).start();
        }
        playAlarm.playingAlarm();
    }

}
