/*
 * Map viewer for choosing one point and the address near it. setValue hands the MapValuePoint to a
 * PointPainter and zooms to it. A click moves the point, then asks the building service for the
 * nearest known address within radius 50. If one is found, that building goes to the parent
 * PlaceOnMap. Otherwise up to five computed addresses are offered in a popup menu, and choosing
 * one saves a new Building and passes it to the parent. getMinMax supplies the bounds used for
 * zooming.
 */
package ru.raltezo.vms.ui.weather.placeonmap;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.JScrollPopupMenu;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.NearestAddress;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.ViewAddressADIS;
import ru.branerix.ws.objects.vms.entities.ext.BuildingExt;

public class MapViewerPoint extends MapViewer{

    /**
     * Draws the chosen point. It is created in init and fed by setValue, so setValue relies on
     * init having run first.
     */
    PointPainter<JXMapViewer> pointPainter;
    @Override
    protected void init() {
        super.init();
        pointPainter = new PointPainter<JXMapViewer>();
        painter.addPainter(pointPainter);
    }

    

    public MapViewerPoint(UIFactory<JComponent> factor) {
        super(factor);
    }

    
    @Override
    public void setValue(Object value) {
        super.setValue(value);
        // The cast means every value given to this viewer must be a MapValuePoint. zoomToTracks
        // then frames the bounds from getMinMax.
        pointPainter.setValuePoint((MapValuePoint) value);
        zoomToTracks();
    }


        @Override
        protected MapValue getNewInstance(double lat, double lon , int zoom) {
            return new MapValuePoint( coord[0],  coord[1],  coord[2].intValue());
        }
        /**
         * Proxy for building web-service calls, fetched once when the viewer is created.
         */
        BuildingWSProxy buildingWSProxy = (BuildingWSProxy)CurrentProxyFactory.getProxy(Building.class);
        @Override
    protected void mouseClickedOnMap(double x, double y, final GeoPosition gp, MouseEvent e) {
            super.mouseClickedOnMap(x, y, gp, e);
            ((MapValuePoint)getValue()).setLatlon(gp);
            repaint();
            AdressNearPointParam p = new AdressNearPointParam();
            p.setLat(gp.getLatitude());
            p.setLon(gp.getLongitude());
            // Asks for at most one known address within radius 50 of the click.
            p.setRadius(50);
            p.setLimit(1);
            NearestAddress[]nearest =buildingWSProxy.getListNearAdress(InitializedVariable.context, p);
            
            if(nearest!=null && nearest.length>0){
                // A known building is loaded by the nearest address's building id and handed to
                // the parent PlaceOnMap.
                BuildingExt buildingExt =(BuildingExt) buildingWSProxy.getCurrentObject(InitializedVariable.context, nearest[0].getBuildingId());
                ((PlaceOnMap) getViewerContext().getParentContext().getObject()).updateAddress(buildingExt);
            }else{
                // Otherwise the same request, widened to five results, asks for computed
                // addresses, and each one becomes a popup entry.
                p.setLimit(5);
                ViewAddressADIS[] addresses =buildingWSProxy.calculateAddressPoint(InitializedVariable.context, p);
                if(addresses!=null && addresses.length>0){
                    JScrollPopupMenu menu = new JScrollPopupMenu();
                    for(final ViewAddressADIS a : addresses){
                        BeanViewerAction bva = new BeanViewerAction() {

                            @Override
                            public String getName() {
                                // The label is the town name, then state, street and house number,
                                // each added after a comma only when non-empty. For example, town
                                // A, no state, street B and house 3 give "A,B,3".
                                StringBuilder st = new StringBuilder();
                                st.append(a.getTownName());
                                if(a.getStateName()!=null && !"".equals(a.getStateName()))
                                    st.append(","+a.getStateName());
                                if(a.getStreetName()!=null && !"".equals(a.getStreetName()))
                                    st.append(","+a.getStreetName());
                                if(a.getHouseNum()!=null && !"".equals(a.getHouseNum()))
                                    st.append(","+a.getHouseNum());
                                return st.toString();
                            }

                            @Override
                            public void actionPerformed(Object message) {
                                // Choosing an entry saves a new Building filled from the address
                                // fields. The object returned by the save goes to the parent
                                // PlaceOnMap.
                                Building b = new Building();
                                b.setCityName(a.getTownName());
                                b.setSettlement(a.getStateName());
                                b.setStreet(a.getStreetName());
                                b.setHouseNumber(a.getHouseNum());
                                b.setPostcode(a.getPostalCode());
                                b.setLat(a.getLat());
                                b.setLon(a.getLon());
                                b = buildingWSProxy.save(InitializedVariable.context, b);
                                ((PlaceOnMap) getViewerContext().getParentContext().getObject()).updateAddress(b);
                            }
                        };
                        JMenuItem mi =  new JMenuItem();
                        mi.setAction(((SwingFactory)InitializedVariable.factory).createAction(bva, null, null));
                        menu.add(mi);                        
                    }
                    // The last entry's action does nothing, so the menu can be left without a
                    // choice.
                    BeanViewerAction bva = new BeanViewerAction() {
                        @Override
                        public String getName() {
                            return "Отмена";
                        }
                        public void actionPerformed(Object message){
                        }
                    };
                    JMenuItem mi =  new JMenuItem();
                    mi.setAction(((SwingFactory)InitializedVariable.factory).createAction(bva, null, null));
                    menu.add(mi);
                    menu.pack();
                    // Shown at the click position on the main map component.
                    menu.show(map.getMainMap(), (int)e.getPoint().getX(), (int)e.getPoint().getY());
                }
            }
            
            

        }
        
    @Override
    protected boolean canGoToData() {
        return true;
    }
    
    

    @Override
    protected Double[] getMinMax() {
        // Returns null while no point is chosen. Otherwise it returns the latitude twice and the
        // longitude twice, a zero-size box around the point.
        MapValuePoint mvp = (MapValuePoint) getValue();
        if(mvp.getLatlon()==null){
            return null;
        }
        return new Double[] {mvp.getLatlon().getLatitude(), mvp.getLatlon().getLatitude(),
                    mvp.getLatlon().getLongitude(), mvp.getLatlon().getLongitude()};
    }

    
  
}
