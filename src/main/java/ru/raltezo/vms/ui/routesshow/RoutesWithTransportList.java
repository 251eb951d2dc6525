/*
 * Shows routes with their live vehicles, fetching data over HTTP and taking position updates over
 * a WebSocket. beforeShow stores the panel context, opens the clients, loads the route numbers and
 * schedules a once-per-second reconnect check. Selecting rows in ListViewerT calls setSelectList,
 * which fetches each selected route's geometry, stops and car ids in the background. It then calls
 * reconnect to send ADD/REMOVE subscriptions for the selected cars. Incoming socket messages
 * update the Car objects registered in maps and notify the map value. beforeShow must run before
 * any selection, because the HTTP client and pc are only set there.
 */
package ru.raltezo.vms.ui.routesshow;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;

import io.advantageous.boon.core.value.CharSequenceValue;
import io.advantageous.boon.core.value.NumberValue;
import io.advantageous.boon.core.value.ValueContainer;
import io.advantageous.boon.core.value.ValueMap;
import io.advantageous.qbit.boon.spi.BoonJsonMapper;
import io.advantageous.qbit.http.client.HttpClient;
import io.advantageous.qbit.http.client.HttpClientBuilder;
import io.advantageous.qbit.http.request.HttpTextResponse;
import io.advantageous.qbit.http.websocket.WebSocket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.routesshow.map.MapValueRoute;
import ru.raltezo.vms.ui.routesshow.map.MapViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

@ListView(views = { @View(title = "Маршруты", actions = {}, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class RoutesWithTransportList extends CommonObjectWithKey {

    // Static, so the one reconnect task is shared by every instance; it is scheduled by the
    // first beforeShow and stopped at beforeDestroy.
    private static ScheduledExecutorService connector;
    // REST client on port 3301, recreated by connectionsTestAndReconnect whenever it is null or
    // closed.
    private HttpClient httpClient;
    // Separate client on port 5556 that hosts the WebSocket; it must exist before wsConnect runs.
    private  HttpClient wsClient;
    WebSocket webSocket;

    // Maps a car id to its Car for every car loaded from an orders response; socket messages look
    // cars up here, and a successful route reload clears it.
    HashMap<String,Car> maps =new HashMap<>();
    static BoonJsonMapper mapper = new BoonJsonMapper();
    private static GeometryFactory gf = new GeometryFactory();


    // Stays null until the first successful route load; each later load replaces it with new Route
    // objects.
    List<Route> list;
    // Never null after setSelectList, which turns a null selection into an empty list.
    List<Route> selectList = new ArrayList<>();
    MapValueRoute valueRoute;
    // Three values for the workplace; the first two and the third, truncated to int, are passed to
    // MapValueRoute.
    Double[] coord;
    PanelContext pc;
    String findString;
     // Searches the selected routes in order, first each route's stop ids and then its car ids, by
     // substring, and stops at the first hit. For example "12" matches stop 4123, which is then
     // marked and zoomed to.
     BeanViewerAction<ViewerContext> find = new BeanViewerAction<ViewerContext>() {
        @Override
        public String getName() {
            return "Найти";
        }

        @Override
        public String getIcon() {
            return ResourceStrings.btArrowDown;
        }

        @Override
        public void actionPerformed(Object message) {
            // Refreshes the findString field presentation before the loops read findString.
            FieldPresentation fp=getContext().getParentContext().getPanel().getPresentatorForName("findString");
            getContext().getParentContext().getPanel().updateField(fp);
            for (Route r:selectList) {
                for (Integer p : r.getPoints()) {
                    if(p.toString().contains(findString)){
                        r.getSelectPoinst().add(p);
                        valueRoute.zoomToStop(r, p);
                        return;
                    }
                }
                for (Car c:r.getCars()) {
                    if(c.getId().contains(findString)){
                        c.setSelect(true);
                        valueRoute.zoomToCar(r, c);
                        return;
                    }
                }
            }
        }
    };


    // Car ids currently subscribed over the socket; null means no subscription is active.
    List<String> currentConnect = null;
    // Last WINDOW message sent, kept so identical windows are not resent.
    String currentW;

    public RoutesWithTransportList(String keyPage) {
        super(keyPage);
        // Looks up the workplace for this page key and takes its coordinates.
        this.coord = ru.raltezo.common.utils.CoordinatesDownTown.getCoordinatesDownTown(ru.raltezo.common.core.InitializedVariable.getWorkplaceId(getKeyPage()));
        valueRoute=new MapValueRoute(this, this.coord[0], this.coord[1], this.coord[2].intValue());
    }


    // Stores pc for every later callback, connects, starts the async route load, and schedules the
    // shared reconnect task only when none exists yet.
    public void beforeShow(PanelContext pc) {
        this.pc = pc;
        connectionsTestAndReconnect();

        loadlistroute();

        if (connector == null) {
            connector = Executors.newScheduledThreadPool(1);
            // periodically restore dropped connections and restore the route selection
            connector.scheduleAtFixedRate(() -> {
                try {
                    Set<String> result = connectionsTestAndReconnect();

                    // Route numbers are captured before reloading because a reload replaces the
                    // Route objects, so matching is by number rather than by reference.
                    List<String> sel=getSelectList().stream().map(r->r.getNum()).collect(Collectors.toList());

                    if (result.contains("http")) {
                        loadlistroute();
                    }
                    if (result.contains("ws") || result.contains("http")) {
                        List<Integer> l=sel.stream().map(s->list.indexOf(list.stream().filter(r->r.getNum().equals(s)).findFirst().orElse(null))).collect(Collectors.toList());
                        int[] ind=new int[l.size()];
                        for (int i = 0; i <l.size() ; i++) {
                            ind[i]=l.get(i);
                        }
                        ((ListViewer) pc.getPanel().getPresentatorForName("list").getViewer()).getTM().setSelectedRows(ind);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } , 10, 1, TimeUnit.SECONDS);
        }
    }

    // Returns "http" and/or "ws" for each link that had to be rebuilt, and an empty set when all
    // were open. The TreeSet keeps "ws" once when both wsClient and the socket were rebuilt.
    private Set<String> connectionsTestAndReconnect(){
        Set<String> result=new TreeSet<>();

        if (httpClient == null || httpClient.isClosed()) {
            httpClient = HttpClientBuilder.httpClientBuilder().setPoolSize(300).setHost(ru.branerix.common.SysProperties.getProperty("routes.http.host", "localhost")).setPort(3301).setTimeOutInMilliseconds(60000).build();
            httpClient.start();
            result.add("http");
        }

        if (wsClient == null || wsClient.isClosed()) {
            wsClient = HttpClientBuilder.httpClientBuilder().setPoolSize(100).setHost(ru.branerix.common.SysProperties.getProperty("routes.http.host", "localhost")).setPort(5556).setTimeOutInMilliseconds(60000).build();
            wsClient.start();
            result.add("ws");
        }

        // Checked after wsClient so that wsConnect always runs on a started client.
        if (webSocket==null || webSocket.isClosed()){
            wsConnect();
            result.add("ws");
        }

        return result;
    }


    // Shuts down the shared task even if other instances remain. disconnect sends its REMOVE
    // message before the socket is closed, which is why it comes first.
    public void beforeDestroy(PanelContext pc) {
        if (connector != null) {
            connector.shutdownNow();
            connector = null;
        }
        httpClient.stop();
        disconnect();
        webSocket.close();
        wsClient.stop();
    }

    // On code 200 the body is a JSON array of strings, each becoming a new Route, and maps is
    // cleared; other codes are only printed. The result arrives on the client's callback.
    private void loadlistroute(){
        httpClient.getAsync("/fc/dp/routes", (code, contentType, rawBody) -> {
            String body=rawBody;
            if(code == 200) {
                maps.clear();
                list=(List)((List)mapper.fromJson(body)).stream().map(s -> new Route(((CharSequenceValue)s).stringValue())).collect(Collectors.toList());
                pc.getPanel().updateUI();
            }
            else
            {
                System.out.println("Ошибка: код " + code + " " + body);
            }
        });
    }


    // Uses ListViewerT so that row selection drives setSelectList.
    @ListField(fields = { @Field( title="", order=5, content=Route.class, viewer= ListViewerT.class,
        propertiesLayout = "Split1/h/l/0.3:1/fill,wrap 1:1/fill/n/grow#growy , spanx#growy 0,spanx")})
    public List<Route> getList() {
        return list;
    }
    public List<Route> getSelectList(){
        return  selectList;
    }


    @ListField(fields = { @Field( title="Поиск:", order=0, propertiesLayout = "Split1/h/l/0.3:1/fill,wrap 1:3/fillx#growx")})
    public String getFindString() {
        return findString;
    }

    public void setFindString(String s) {
        findString=s;
    }

    @ListField(fields = { @Field( title="", order=1, viewer=ActionButton.class, propertiesLayout = "Split1/h/l/0.3:1:3")})
    public BeanViewerAction<ViewerContext> getFind(){
        return find;
    }

    @ListField(fields = { @Field( title="Выбранных маршрутов:", order=15, propertiesLayout = "Split1/h/l/0.3:1:2")})
    public Integer getSelRoutes(){
        return selectList==null?0:selectList.size();
    }

    @ListField(fields = { @Field( title="Выбранных ТС:", order=16, propertiesLayout = "Split1/h/l/0.3:1:2")})
    public Integer getSelCars(){
        // Sums the car counts of the selected routes; routes with 3 and 0 cars give 3.
        return selectList==null?0:selectList.stream().map(r->r.getCountCar()).reduce(0,(total, count)->total+count);
    }

    // For a non-null selection, each route missing data gets its requests in the background.
    // Geometry is fetched synchronously, stops and orders asynchronously. reconnect and the map
    // refresh then run at once with whatever data is already loaded.
    public void setSelectList(List<Route> list){
        this.selectList = list == null ? new ArrayList<>() : list; // the list hands null for no selection
        if(list!=null) {
            ExecutorService executor = Executors.newWorkStealingPool();
            executor.submit(()-> {

                        // A parallel stream started inside a ForkJoinPool task runs in that pool,
                        // so the routes are handled by at most two workers.
                        ForkJoinPool forkJoinPool = new ForkJoinPool(2);
                        try {
                            forkJoinPool.submit(() ->
                                    list.parallelStream().forEach(r-> {
                                        if(r.getCoord()==null) {
                                            HttpTextResponse resp = httpClient.get("/fc/dp/geom/" + r.getNum());
                                            if (resp.code() == 200) {
                                                Stream<List> l=((List) mapper.fromJson(resp.body())).stream().map(vc->((ValueContainer) vc).toValue());
                                                // Each element is a two-number list whose element 1
                                                // becomes x and element 0 becomes y, so [a, b] gives
                                                // Coordinate(b, a).
                                                Coordinate[] coords = l.map(ll -> new Coordinate(((NumberValue)ll.get(1)).doubleValue(), ((NumberValue)ll.get(0)).doubleValue())).toArray(i -> new Coordinate[i]);
                                                r.setCoord(coords);
                                                LineString rg = gf.createLineString(coords);
                                                r.setPath(rg);
                                                ((MapViewer) pc.getPanel().getPresentatorForName("valueRoute").getViewer()).zoomToTracks();
                                            } else {
                                                System.out.println("Ошибка: код " + resp.code() + " " + resp.body());
                                            }
                                        }

                                        if(r.getPoints()==null || r.getPoints().size()==0) {
                                            httpClient.getAsync("/fc/dp/stops/" + r.getNum(), (code, contentType, rawBody) -> {
                                                String body=rawBody;
                                                if (code == 200) {
                                                    // The stops response is a JSON array of numbers,
                                                    // stored as ints.
                                                    List<Integer> stop = (List) ((List) mapper.fromJson(body)).stream().map(s -> ((NumberValue) s).intValue()).collect(Collectors.toList());
                                                    r.setPoints(stop);
                                                    ((MapViewer) pc.getPanel().getPresentatorForName("valueRoute").getViewer()).repaint();
                                                } else {
                                                    System.out.println("Ошибка: код " + code + " " + body);
                                                }
                                            });
                                        }

                                        if(r.getCars()==null || r.getCars().size()==0){
                                            httpClient.getAsync("/fc/dp/orders/"+r.getNum(), (code, contentType, rawBody) -> {
                                                String body=rawBody;
                                                if (code == 200) {
                                                    final List<Car> cars=(List) ((List) mapper.fromJson(body)).stream().map(s -> {
                                                        Car c= new Car(((CharSequenceValue) s).stringValue());
                                                        // Registering each car in maps is what lets socket
                                                        // messages for that id find it.
                                                        maps.put(c.getId(), c);
                                                        return c;
                                                    }).collect(Collectors.toList());
                                                    r.setCars(cars);
                                                    // Resubscribes once this route's cars arrive, so
                                                    // their ids join the ADD list.
                                                    reconnect();
                                                    ((ListViewerT) pc.getPanel().getPresentatorForName("list").getViewer()).updateTable(r);
                                                    pc.getPanel().updateUIForPresentatorName("selRoutes");
                                                    pc.getPanel().updateUIForPresentatorName("selCars");
                                                }
                                                else
                                                {
                                                    System.out.println("Ошибка: код " + code + " " + body);
                                                }
                                            });
                                        }
                                    })
                            ).get();
                        } catch (InterruptedException | ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
            );
            // Covers routes whose cars were already loaded; routes still loading are added later
            // by the orders callback.
            reconnect();
            // pc is null until beforeShow has run.
            if(pc!=null) {
                ((MapViewer) pc.getPanel().getPresentatorForName("valueRoute").getViewer()).repaint();
                ((MapViewer) pc.getPanel().getPresentatorForName("valueRoute").getViewer()).zoomToTracks();
                pc.getPanel().updateUIForPresentatorName("selRoutes");
                pc.getPanel().updateUIForPresentatorName("selCars");
            }
        }
    }

    @ListField(fields = { @Field( title="", order=100, propertiesLayout = "Split1/h/r/0.3", viewer=MapViewer.class)})
    public MapValueRoute getValueRoute(){
        return valueRoute;
    }


    // Sends "REMOVE:" followed by the comma-joined ids, then clears the subscription; nothing is
    // sent when none is active.
    public void disconnect(){
        if(currentConnect!=null && currentConnect.size()>0) {
            webSocket.sendText(currentConnect.stream().collect(Collectors.joining(",", "REMOVE:", "")));
            currentConnect=null;
        }
    }

    // Collects the car ids of all selected routes and resubscribes only when they differ from
    // currentConnect. Current [a,b] and new [b,a] send nothing, while new [a,c] sends REMOVE:a,b
    // and then ADD:a,c. An empty selection sends only the REMOVE.
    public void reconnect(){
        List<String> connect=new ArrayList<>();
        if(selectList!=null) {
            for (Route r : selectList) {
                if (r.getCars() != null)
                    connect.addAll(r.getCars().stream().map(c -> c.getId()).collect(Collectors.toList()));
            }
        }
        if(currentConnect==null || currentConnect.size()!=connect.size() || (currentConnect.stream().map(c->connect.contains(c)).filter(e->!e).count())>0) {
            disconnect();
            currentConnect=connect;
            if (currentConnect.size() > 0) webSocket.sendText(currentConnect.stream().collect(Collectors.joining(",", "ADD:", "")));
        }
    }

    // Builds "WINDOW:maxLat,maxLon,minLat,minlon,r" and sends it only on an open socket and only
    // when it differs from the last one sent.
    public void changeWindow(double maxLat,double maxLon,double minLat,double minlon,double r){
        String c="WINDOW:"+maxLat+","+maxLon+","+minLat+","+minlon+","+r;
        if(webSocket!=null && webSocket.isOpen() && !c.equals(currentW)){
            webSocket.sendText(c);
            currentW=c;
        }
    }


    // Creates the socket at the data path on wsClient, hands each message to threadpool, and
    // blocks in openAndWait. An exception there is swallowed, leaving the socket for the scheduled
    // check to reopen.
    private void wsConnect(){
        webSocket=wsClient.createWebSocket("/nddata/nddata/");
        webSocket.setTextMessageConsumer(message -> {

            FutureTask<String> future = new FutureTask(new Callable(){
                public String call(){
                    // Only JSON objects are parsed; any other text is ignored.
                    if(message.startsWith("{")) {
                        ValueMap o=(ValueMap)mapper.fromJson(message);
                        String id= ((CharSequenceValue)o.get("i")).stringValue();
                        long t=((NumberValue)o.get("t")).longValue();
                        Car c=maps.get(id);
                        // A message whose t is not newer than the car's stored t is dropped, so a
                        // late message does not overwrite a newer position.
                        if(c.getT()<t){
                            // p is a map keyed by "0" to "6"; "1" is read as lat, "0" as lon, "2"
                            // as speed and "3" as azimuth.
                            ValueMap<String,NumberValue> p= (ValueMap<String, NumberValue>) (((ValueContainer)o.get("p")).toValue());
                            double lat=p.get("1").doubleValue();
                            double lon=p.get("0").doubleValue();
                            double speed=p.get("2").doubleValue();
                            double azimuth=p.get("3").doubleValue();
                            // Rounded and stored minus one, so 2.0 becomes 1.
                            int direction= (int)Math.round(p.get("6").doubleValue());
                            c.setT(t);
                            c.setAzimuth(azimuth);
                            c.setLat(lat);
                            c.setLon(lon);
                            c.setSpeed(speed);
                            c.setDirection(direction-1);
                            // Notifies the map value that a car has moved.
                            valueRoute.Change();
                        }
                    }
                    return "";
                }
            }
            );
            threadpool.execute(future);
        });

        try {
            webSocket.openAndWait();
        }
        catch (Exception e){

        };
    }


    // Unbounded cached pool shared by all instances for socket message handling.
    private static final ExecutorService threadpool = Executors.newCachedThreadPool();

    // List viewer that passes each row selection to the owning RoutesWithTransportList.
    public static class ListViewerT extends ListViewer {
        public ListViewerT(UIFactory fact){
            super(fact);

            addActionOnSelect();
        }
        @Override
        protected void actionOnSelect() {
            super.actionOnSelect();


            // The owning screen object is reached through the parent viewer context.
            RoutesWithTransportList t = (RoutesWithTransportList) getViewerContext().getParentContext().getObject();
             List<?> l=getSelectedItems();
            t.setSelectList((List<Route>)l);
        }

        /**
         * Refreshes one route's row after its cars arrive, so its car count redraws. A null route,
         * or one no longer in the model, is ignored.
         */
        public void updateTable(Route t){
            if (t != null) {
                JTable table = (JTable) getTM().getTableComponent();
                int k=getTM().list.indexOf(t);
                // The model index is checked against the model, then against the view under the
                // current sort, and the row is updated by its model index.
                if(k<0 || k>=((DefaultTableModel) table.getModel()).getRowCount()) return;
                int i = table.getRowSorter().convertRowIndexToView(k);
                if(i<0 || i>=table.getRowCount()) return;
                ((DefaultTableModel) table.getModel()).fireTableRowsUpdated(k, k);
            }
        }

    }

}
