/*
 * Backs a form that imports buildings from a MIF/MID file pair into the cartography web services
 * and lists the stored ways. The import button runs Imp. Imp copies the edited form values into
 * this bean, then reload reads houses one at a time and save stores each of their ways. save first
 * stores every node through the node proxy, then a way that references the saved nodes, carries a
 * line geometry and turns the house properties into tags. The reread button runs Read, which
 * refills the shared ways list from the way service and redraws the panel.
 */
package ru.raltezo.cartography.maps.importyarhouse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.postgis.LineString;
import org.postgis.Point;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BeanViewerAction.Editor;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

@ListView(
        views = {@View(title = "Импорт домов",
                actions = {},

                layoutKeys = {"tabSplitPercentLayoutManager"}
        )}
)
public class ImportYarHouse {


    // Default source paths shown in the form; reload uses whatever the Mif and Mid fields hold
    // when the import runs, and passes both to one reader together.
    private String mif="/home/user/Рабочий стол/osm/yar2/Объекты застройки-Объекты застройки.mif";
    private String mid="/home/user/Рабочий стол/osm/yar2/Объекты застройки-Объекты застройки.mid";


    public static class Imp extends BeanViewerAction<ViewerContext> {
        @Override
        public void actionPerformed(Object bean) {
            // Pushes the current field values into the bean first, so getMif and getMid return
            // what the user typed rather than the previous values.
            getContext().getParentContext().getPanel().updateMainObject();
            ImportYarHouse h = (ImportYarHouse) getContext().getParentContext().getObject();
            h.reload(h.getMif(), h.getMid());
        }

        public String getName() {
            return "Выполнить импорт";
        }
    }

    public static class Read extends BeanViewerAction<ViewerContext> {
        @Override
        public void actionPerformed(Object bean) {
            getContext().getParentContext().getPanel().updateMainObject();
            ImportYarHouse h = (ImportYarHouse) getContext().getParentContext().getObject();
            h.reloadW();
            // Redraws the panel afterwards because reloadW changes the list contents in place and
            // does not notify the viewer itself.
            getContext().getParentContext().getPanel().updateUI();
        }

        public String getName() {
            return "Перечитать way";
        }
    }

    private List <Way> ways=new ArrayList<Way>();

    // Refills the same list object that getWays hands out, using the proxy's default search
    // template; a null result array leaves the list empty instead of failing.
    public void reloadW() {
        WaySearchCriteria sc=wsProxy._getSearchCriteriaTemplate();
        Object[] oo= wsProxy.getList(InitializedVariable.context,sc).getObjList();
        ways.clear();
        if (oo!=null) {
        for (Object o: oo){
            ways.add((Way) o);
        }}
    }

    // Field orders place the path fields (10, 20) and the import button (30) before the reread
    // button (90) and this list (100).
    @ListField(fields = @Field(order = 100, title = "Ways", propertiesLayout = "0#span#wrap, spanx", content = Way.class,
            panels = @PanelField(order = 10, name = "Основное меню", actions = {
                    @ActionField(clazz = Editor.class, doubleclick = true),
                    @ActionField(clazz = RemoverButtonInAsyncList.class, doubleclick = true )
            })))
    public List<Way> getWays() {
        return ways;
    }

    public void setWays(List<Way> ways) {
        this.ways = ways;
    }

    // Created once per bean and used by reloadW, editWays and removeWays; save obtains its own
    // proxies on each call.
    private WayWSProxy wsProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);

    // Fetches the stored way by id, so an edit starts from the service's copy rather than the list
    // entry; removeWays deletes by id and leaves the local list unchanged.
    public Way editWays(Way way){
        return wsProxy.getCurrentObject(InitializedVariable.context,way.getId());
    }
    public void removeWays(Way way){
        wsProxy.delete(InitializedVariable.context,way.getId());
    }

    private Imp imp=new Imp();
    private Read read=new Read();

    @ListField(fields = {
            @Field(order = 90, viewer = ActionButton.class, title = "", propertiesLayout = "0")
    })
    public Read getRead(){
        return read;
    }

    @ListField(fields = {
            @Field(order = 10, title = "Mif file", propertiesLayout = "0/wrap 2")
    })
    public String getMif(){
        return mif;
    }

    public void setMif(String mif){
        this.mif=mif;
    }

    @ListField(fields = {
            @Field(order = 20, title = "Mid file", propertiesLayout = "0")
    })
    public String getMid(){
        return mid;
    }

    public void setMid(String mid){
        this.mid=mid;
    }

    @ListField(fields = {
            @Field(order = 30, viewer = ActionButton.class, title = "", propertiesLayout = "0")
    })
    public Imp getImp(){
        return imp;
    }

    // Houses are read until getNextHouse returns null. An IOException is printed and ends the
    // loop, but ways saved before it stay stored, since each way is saved by its own service call.
    public void reload(String mif, String mid){
        try {
            HouseFileReared fileReared=new HouseFileReared(new File(mif),new File(mid));
            HouseFileReared.House h;
            while((h=fileReared.getNextHouse())!=null){
                for (HouseFileReared.Way2 w:h.getWays()) {
                    save(w);

                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    // Nodes are saved before the way so the way can hold the node objects the service returned. ll
    // and lp are filled in the same loop, so the node order and the line's vertex order match:
    // nodes A, B, C give a line A-B-C.
    public void save(HouseFileReared.Way2 w2){
        WayWSProxy pWayWSProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
        NodeWSProxy nodeWSProxy=(NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);
        List<Node> ll=new ArrayList<Node>();
        List<Point> lp=new ArrayList<Point>();
        for (Node n:w2.getNodes()){

            n.setCurrentVersion(1);
            // Point takes x then y, so longitude comes first; SRID 4326 marks the values as WGS 84
            // degrees, the same as the line geometry below.
            Point p=new Point(n.getLon(),n.getLat());
            p.setSrid(4326);
            n.setGeom(p.toString());
            System.out.println(p.toString());
            Node n2=nodeWSProxy.save(InitializedVariable.context,n);
            ll.add(n2);
            lp.add(p);

        }
        Way w=new Way();
        w.setNodes(ll.toArray(new Node[0]));
        LineString wg=new LineString(lp.toArray(new Point[0]));
        wg.setSrid(4326);
        w.setGeom(wg.toString());
        System.out.println(wg.toString());

        w.setCurrentVersion(1);
        // One tag per property key; the map's key set decides the tag order.
        List<Tag> tags=new ArrayList<Tag>();
        for (String key :w2.getProperties().keySet() ){
            Tag wt=new Tag();
            wt.setKey(key);
            wt.setValue(w2.getProperties().get(key));
            tags.add(wt);
        }
        w.setTags(tags.toArray(new Tag[0]));
        w=pWayWSProxy.save(InitializedVariable.context, w);
    }


}
