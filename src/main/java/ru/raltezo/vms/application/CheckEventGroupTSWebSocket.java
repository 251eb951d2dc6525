/*
 * Shows alarm windows for events from devices now fitted to vehicles in the configured transport
 * groups, using a server push subscription rather than polling. The constructor resolves
 * comma-separated group codes to groups, then vehicles, then devices with open links, and logs
 * each count. It then subscribes an EventListener to the event service's alarm method for those
 * device ids. It also starts a thread that loads today's earlier alarms once through getOldData.
 * Pushed events and the catch-up results both end in runMessage, which opens a window and plays a
 * sound. closeSubscribing ends the subscription recorded in the static sid.
 */
package ru.raltezo.vms.application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.event.TransportMessage;
import ru.raltezo.vms.ui.voiting.PlayAlarm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventUIWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.websocket.client.SocketClientFactory;
import ru.branerix.websocket.transport.UnsubscribingOptions;
import ru.branerix.ws.business.vms.websocket.EventAlarmSocketIntf;
import ru.branerix.ws.business.vms.websocket.objects.SubscribingOptions_SendEventAlarmUI;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

public class CheckEventGroupTSWebSocket {
    /**
     * Empty page key passed to getAppShortName for both subscribe and unsubscribe, so both calls
     * use the same application name.
     */
    static String keyPage = "";
    /**
     * Subscription id shared by all instances. A later constructor overwrites it, and
     * closeSubscribing ends only the one stored last.
     */
    static String sid;
    /**
     * Device ids with open links, kept in an ArrayList, so a device linked to two listed vehicles
     * appears twice.
     */
    List<Long> listInitiator;
    List<Long> listTransport = null;
    PlayAlarm playAlarm = new PlayAlarm(false);

    public CheckEventGroupTSWebSocket(String startCheckEventGroupTS) {
        TransportGroupWSProxy tgProxy = (TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class);

        // Blank entries are skipped and unknown codes are dropped. An empty group, vehicle or
        // device list makes the constructor return before any subscription is made.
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
        System.out.println("For Group TS with codes:" + startCheckEventGroupTS + " - count Group TS:" + listTGId.size());
        if(listTGId.size() == 0)
            return;

        TransportWSProxy transportWSProxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);

        TransportSearchCriteria tsc = new TransportSearchCriteria();
        tsc.setGroupIdList(listTGId.toArray(new Long[listTGId.size()]));
        tsc.setCount(Integer.MAX_VALUE);
        SearchResultList srTS = transportWSProxy.getList(InitializedVariable.context, tsc);
        if (srTS.isEmpty ()) {
            return ;
        }
        listTransport = new ArrayList<Long>();
        for(int i = 0; i < srTS.getObjList().length; i++){
            Transport t = (Transport)srTS.getObjList()[i];
            if(t.getId() != null)
                listTransport.add(t.getId());
        }
        System.out.println("Count TS:" + listTransport.size());
        if(listTransport.size() < 1)
            return;

        Transport2DeviceLinkWSProxy t2deviceProxy = (Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
        Transport2DeviceLinkSearchCriteria t2delSC = new Transport2DeviceLinkSearchCriteria();
        t2delSC.setTransportIdList(listTransport.toArray(new Long[listTransport.size()]));
        t2delSC.setCount(Integer.MAX_VALUE);
        SearchResultList srT2D = t2deviceProxy.getList(InitializedVariable.context, t2delSC);
        if(srT2D.isEmpty()){
            return ;
        }
        listInitiator = new ArrayList<Long>();
        for(int i = 0; i < srT2D.getObjList().length; i++){
            Transport2DeviceLink link = (Transport2DeviceLink) srT2D.getObjList()[i];
            // Only links without an end date are treated as current.
            if(link.getEndDate() == null){
                listInitiator.add(link.getDevice().getId());

            }
        }
        System.out.println("Count Initiators:"+listInitiator.size());
        if(listInitiator.size() < 1)
            return;

        SubscribingOptions_SendEventAlarmUI options = new SubscribingOptions_SendEventAlarmUI();
        options.setContext(InitializedVariable.context);
        options.setServiceName("EventWS");
        options.setMethodName("sendEventAlarm");
        // The listener shows everything pushed for these devices without the text test that
        // getOldData applies.
        options.setDeviceIdList(listInitiator);

        try {
            // If subscribing throws, the error is only printed and sid keeps its earlier value
            // (null for the first instance). The catch-up load below still runs.
            sid = SocketClientFactory.subscribe(new EventListener(),  options, InitializedVariable.getAppShortName(keyPage));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The catch-up query runs on its own thread, so the constructor returns without waiting
        // for the event search.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    getOldData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        System.out.println("end CheckEventGroupTSWebSocket");

    }

    /**
     * Fetches all of today's events for the listed devices, newest first. It shows those whose
     * lower-cased message contains either alarm stem, or whose lower-cased importance equals the
     * alarm word. It runs once and prints the elapsed time in milliseconds at the end.
     */
    private void getOldData (){
        long begin = System.currentTimeMillis();
        EventUIWSProxy proxy = (EventUIWSProxy) CurrentProxyFactory.getProxy(EventUI.class);
        EventSearchCriteria eventSC = new EventSearchCriteria();

        eventSC.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_DESC));
        eventSC.setCreatedDateFrom(CommonSearchCriteria.beginOfDay(new java.util.Date()));
        eventSC.setCreatedDateTill(CommonSearchCriteria.endOfDay(new java.util.Date()));
        eventSC.setInitiatorIdList (listInitiator.toArray(new Long [listInitiator.size()]));

        eventSC.setCount(Integer.MAX_VALUE);

        eventSC.setCreatedDateFrom(CommonSearchCriteria.beginOfDay(new java.util.Date()));

        SearchResultList srSI = proxy.getList(InitializedVariable.context, eventSC);
        if (!srSI.isEmpty ()) {
            for (int i = 0; i < srSI.getObjList().length; i++) {
                EventUI e = (EventUI) srSI.getObjList()[i];
                if (e.getMessage().toLowerCase().indexOf("тревог") > -1 || e.getMessage().toLowerCase().indexOf("тревож") > -1
                        || (e.getImportanceEvent() != null && "тревога".equals(e.getImportanceEvent().toLowerCase()) ) ) {
                    runMessage(e);
                }
            }
        }

        System.out.println("end get old data time: " + (System.currentTimeMillis() - begin) + " ms");
    }

    /**
     * Builds unsubscribe options with the same service and method names used when subscribing,
     * plus the last stored sid. A failure is printed and otherwise ignored.
     */
    public static void closeSubscribing(){
        UnsubscribingOptions optionsU = new UnsubscribingOptions();
        optionsU.setContext(InitializedVariable.context);
        optionsU.setServiceName("EventWS");
        optionsU.setMethodName("sendEventAlarm");
        optionsU.setSid(sid);

        try {
            SocketClientFactory.unsubscribe(optionsU, InitializedVariable.getAppShortName(keyPage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Inner class, so each callback reaches the runMessage and playAlarm of the instance that
     * subscribed it.
     */
    public final class EventListener implements EventAlarmSocketIntf {

        public EventListener() {
            super();
        }

        /**
         * Each pushed event gets its own window and sound, in list order; an empty list does
         * nothing.
         */
        public void sendEventAlarm(List <EventUI> data) {
            for(EventUI e : data)
                runMessage (e);
        }

    }

    /**
     * Opens a window keyed by the event id. When the active flag is 0, a thread closes it by the
     * viewer context's key page after 5 seconds. The alarm sound plays for every event shown.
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
