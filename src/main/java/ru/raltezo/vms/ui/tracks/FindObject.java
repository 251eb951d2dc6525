/*
 * Runs an address search on a map. The user fills in quick search, city, street or house number.
 * The find action asks the cartography way service for the match count and up to ten ways, and
 * turns each way into a PathInfo in the inherited listPath. Selecting a row places an alarm point
 * at that way's first node and shows it as a flag through viewAlarmPoint. The service calls use
 * contextCart, which the constructor sets up from the workplace's runtime parameters.
 */
package ru.raltezo.vms.ui.tracks;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Way;

@ListView(views = @View(title = "Поиск адресов", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class FindObject extends CalcShortestPathView{

    private String city;

    private String street;

    private String houseNumber;

    private Integer count;

    private String quicksearch;

    // Invocation context for the cartography web service, passed to every service call in the find
    // action. It stays null when the page has no workplace id.
    InvocationContext contextCart;


    public FindObject(String keyPage) {
        super(keyPage);
        // Runtime parameters go into sp only when there is a workplace id; the cartography login
        // is then read from the "cart.user.name" and "cart.user.password" entries.
        if (InitializedVariable.getWorkplaceId(keyPage) != null) {
            sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
            contextCart = InitializedVariable.checkCreateInvocationContext(sp.get("cart.user.name"), sp.get("cart.user.password"),
                    ServicesConnection.getConnection("cartography-ws"),"Картография");
            if (contextCart == null) {
                return;
            }
        }
    }

    // Performs the search: it builds tag filters, fetches the total count and then the first page
    // of ways, and rebuilds listPath from them.
    private BeanViewerAction<ViewerContext> find =  new BeanViewerAction<ViewerContext>() {
        @Override
        public String getName() {
            return "Найти";
        }

        @Override
        public void actionPerformed(Object message) {

            // Pulls the values typed on the panel into the object before they are read.
            getContext().getParentContext().getPanel().updateMainObject();
            List<MapEntryKeyValue> l = new ArrayList<MapEntryKeyValue>();

            FindObject fo = (FindObject)getContext().getParentContext().getObject();
            // Each address field that is not an empty string becomes one key/value pair under an
            // "addr:" key, and all pairs go into a single key filter.
            if(!"".equals(fo.getCity())){
                MapEntryKeyValue k = new MapEntryKeyValue();
                k.setKey("addr:city");
                k.setValue(fo.getCity());
                l.add(k);
            }
            if(!"".equals(fo.getStreet())){
                MapEntryKeyValue k = new MapEntryKeyValue();
                k.setKey("addr:street");
                k.setValue(fo.getStreet());
                l.add(k);
            }
            if(!"".equals(fo.getHouseNumber())){
                MapEntryKeyValue k = new MapEntryKeyValue();
                k.setKey("addr:housenumber");
                k.setValue(fo.getHouseNumber());
                l.add(k);
            }
            // When there are no filter pairs and no quick search text, a warning is shown and no
            // service call is made.
            if(l.isEmpty() && (getQuicksearch() == null || "".equals(getQuicksearch()))){
                InitializedVariable.factory.runMessageEx(new WarningMessage("Заполните поля для поиска"), new BeanViewerAction[]{new MessageOKButton()});
                return;
            }
            WayWSProxy wayWSProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
            WaySearchCriteria sc = new WaySearchCriteria();
            sc.setQuickSearch(getQuicksearch());
            if(!l.isEmpty()){
                MapEntryKeyFilter keyFilter = new MapEntryKeyFilter();
                keyFilter.setValues(l.toArray(new MapEntryKeyValue[l.size()]));
                sc.setKeyFilter(new MapEntryKeyFilter[]{keyFilter});
            }
            // The count covers all matches and is shown in the read-only count field. The list
            // request below is capped at ten items, so at most ten rows appear even when the count
            // is larger.
            Integer c = wayWSProxy.getCount(contextCart, sc);
            fo.setCount(c);
            sc.setCount(10);

            HelpUtils.putToMapTimes("get Data");
            // Previous results are cleared before new ones are added, even when nothing is found.
            listPath.clear();

            if(c>0){
                Object[] list = wayWSProxy.getList(contextCart, sc).getObjList();

                if(list !=null)
                for(Object o:list){

                    // List items are used only for their ids; each way is fetched again in full to
                    // read its tags and nodes.
                    Way w = wayWSProxy.getCurrentObject(contextCart, ((Way) o).getId());
                    String ci = "",s = "", hn = "";
                    // st collects every tag value joined by ", " as a fallback label, while city,
                    // street and house number are picked out by key.
                    StringBuilder st = new StringBuilder();
                    if(w.getTags()!=null)
                    for(Tag t: w.getTags()){
                        if(st.length() > 0){
                            st.append(", ");
                        }
                        st.append(t.getValue());
                        if("addr:city".equals(t.getKey())){
                            ci = t.getValue();
                        }
                        else if("addr:street".equals(t.getKey())){
                            s = t.getValue();
                        }
                        else if("addr:housenumber".equals(t.getKey())){
                            hn = t.getValue();
                        }
                    }
                    PathInfo p3 = new PathInfo();
                    p3.setId(w.getId());
                    // The name is "city street number" only when all three tags were found; for
                    // example, city "Tver", street "Lenina" and number "5" give "Tver Lenina 5".
                    // Otherwise the name is the joined list of all tag values.
                    if(!"".equals(ci) && !"".equals(s) && !"".equals(hn)){
                        p3.setName(ci + " " + s + " " + hn);
                    }
                    else{
                        p3.setName(st.toString());
                    }
                    // The way's first node is kept as the point shown on the map when the row is
                    // selected.
                    if(w.getNodes().length > 0){
                        p3.setN(w.getNodes()[0]);
                    }
                    listPath.add(p3);
                }

            }
            HelpUtils.showDeltaTime("get Data");
            getContext().getParentContext().getPanel().updateUI();
        }
    };




    // The layout puts this field in cell 1 1 and its label in cell 0 1. Quick search, city,
    // street, house number, the button and the count fill rows 0 to 6 in turn.
    @ListField(fields = @Field(title = "Город", order = 150, propertiesLayout = "Split1/h/l/0.25:77/fillx/Поиск адреса#cell 1 1#cell 0 1"))
    public String getCity() {

        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @ListField(fields = @Field(title = "Улица", order = 151, propertiesLayout = "Split1/h/l/0.25:77#cell 1 2#cell 0 2"))
    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @ListField(fields = @Field(title = "Номер дома", order = 151, propertiesLayout = "Split1/h/l/0.25:77#cell 1 3#cell 0 3"))
    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    // Exposes the find action as a button spanning three columns in row 5.
    @ListField(fields = @Field(title = "", order = 151, propertiesLayout = "Split1/h/l/0.25:77#cell 0 5,spanx 3# cell 0 4", viewer = ActionButton.class))
    public BeanViewerAction<ViewerContext> getFind() {

        return find;
    }

    public void setFind(BeanViewerAction<ViewerContext> find) {
        this.find = find;
    }

    @ListField(fields = @Field(title = "Найдено адресов", readOnly = true, order = 151, propertiesLayout = "Split1/h/l/0.25:77/fillx/Поиск адреса#cell 1 6#cell 0 6"))
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    // Result list viewer that reacts to row selection by moving the map to the selected address.
    public static class ListViewerT2<T> extends ListViewer<T> {

        public ListViewerT2(UIFactory<T> factory) {
            super(factory);

            // Forwards each selection event to actionOnSelect, so the override below runs on every
            // selection.
            addActionOnSelectionListener(new BeanViewerAction<AbstractContext<?>>() {
                @Override
                public void actionPerformed(Object message) {
                    actionOnSelect();
                }
            });
        }

        @Override
        protected void actionOnSelect() {

            super.actionOnSelect();

            List<Object> l = getSelectedItems();
            FindObject t = (FindObject) getViewerContext().getParentContext().getObject();

            // Only the first selected row is used. A row with a color set is skipped; a row
            // without one gets an alarm point at its stored node's latitude and longitude.
            if(l !=null && l.size() > 0){
                PathInfo o = (PathInfo)l.get(0);
                if(o.color == null){
                    t.createAlarmPoint(o.getN().getLat(), o.getN().getLon());
                    t.viewAlarmPoint();
                }
            }
        }
    }


    // Centers the map on the alarm point, marks it with a flag on the single-track map viewer and
    // refreshes the "value" field. The center is set again after the refresh.
    @Override
    protected void viewAlarmPoint(){
        value.setCenterPosition(new double[]{getAlarmPoint().getLat(), getAlarmPoint().getLon()});
        ((IMapViewerWithOneTrack)(getValue().mapViewerWithTrack)).setFlag(new Double[]{getAlarmPoint().getLat(),getAlarmPoint().getLon()});
        MapValueWithTrack.TypeMapObject tMO = MapValueWithTrack.TypeMapObject.FLAG;
        value.setTypeMapObject(tMO);

        getCurrentContext().getParentContext().getPanel().updateUIForPresentatorName("value");
        value.setCenterPosition(new double[]{getAlarmPoint().getLat(),getAlarmPoint().getLon()});
    }

    // Overridden to attach this page's layout and the ListViewerT2 viewer to the inherited list.
    @Override
    @ListField(fields = @Field(title = "", order = 180, propertiesField = "className=ru.raltezo.vms.ui.tracks.PathInfo", propertiesLayout = "Split1/h/l/0.25:8/h 700//##wrap", viewer = ListViewerT2.class, content = PathInfo.class))
    public List<PathInfo> getListPath() {
        return super.getListPath();
    }

    @ListField(fields = @Field(title = "ПОИСК", order = 149, propertiesLayout = "Split1/h/l/0.25:77/fillx/Поиск адреса#cell 1 0#cell 0 0"))
    public String getQuicksearch() {
        return quicksearch;
    }

    public void setQuicksearch(String quicksearch) {
        this.quicksearch = quicksearch;
    }
}
