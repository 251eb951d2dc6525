/*
 * Confirm action for the place-on-map dialog. It flushes edits and, when an address with an id and
 * a map point are both chosen, checks that the address's building lies at that point. On a
 * mismatch it warns and stays open. Otherwise it writes the point into the object of the panel two
 * contexts up, then closes. That write handles weather stations, power line items and planned
 * rerouting requests. For a rerouting request it also sets a goal address text, taken from the
 * chosen address or built from the coordinates.
 */
package ru.raltezo.vms.ui.weather.placeonmap;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.ws.objects.energy.entities.PowerLineItems;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.objects.vms.entities.WeatherStation;

public class OKButtonPlace extends PanelContext.OKButton{

    @Override
    public void actionPerformed(Object message) {
        // Ends cell editing and pushes the panel's edits into its object before any values are
        // read.
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        getContext().getParentContext().getParentContext().getPanel().getObject();
        PlaceOnMap placeOnMap = (PlaceOnMap) getContext().getObject();
        // The check runs only when an address with an id and a map point have been chosen.
        if(placeOnMap.getAdvancedItem()!=null && placeOnMap.getAdvancedItem().getId()!=null && placeOnMap.getValue().getLatlon()!=null){
            BuildingWSProxy buildingProxy = (BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class);
            Building building = buildingProxy.getCurrentObject(InitializedVariable.context, placeOnMap.getAdvancedItem().getId());
            // Truncates to six decimals with floor, for example 55.75584191 becomes 55.755841.
            Double lat = Math.floor(placeOnMap.getValue().getLatlon().getLatitude() * 1000000.0) / 1000000.0;
            Double lon = Math.floor(placeOnMap.getValue().getLatlon().getLongitude() * 1000000.0) / 1000000.0;
            if(building!=null && building.getLat()!=null && building.getLon()!=null){
                // A difference over 0.0001 degrees on either axis counts as a mismatch. The
                // warning is shown and the return skips saving and closing.
                if(Math.abs(building.getLat() - lat)>0.0001 || Math.abs(building.getLon() - lon)>0.0001){
                    InitializedVariable.factory.runMessageEx(new WarningMessage("Координаты из адреса не совпадают с координатами на карте. Необходимо перейти к выбранному адресу "), new BeanViewerAction[] {new MessageOKButton()}); 
                    return;
                }
            }
        }
        // Reached when there is no address, no point, no building or its coordinates, or the
        // coordinates agree.
        update(getObject());
        close();

    }
    @Override
    public void update(Object object) {
        // The target is the object of the panel two context levels up. Types other than the three
        // listed below are left unchanged.
        Object obj = getContext().getParentContext().getParentContext().getPanel().getObject();
        PlaceOnMap placeOnMap = (PlaceOnMap) getContext().getObject();
        // With no point chosen, the coordinates are cleared, and for a rerouting request its goal
        // address is cleared too.
        if(placeOnMap.getValue().getLatlon()==null){
            if(obj instanceof WeatherStation){
                ((WeatherStation)obj).setLat(null);
                ((WeatherStation)obj).setLon(null);
            }
            if(obj instanceof PowerLineItems){
                ((PowerLineItems)obj).setLat(null);
                ((PowerLineItems)obj).setLon(null);
            }
            if(obj instanceof Request4PlannedRerouting){
                ((Request4PlannedRerouting)obj).setLatTarget(null);
                ((Request4PlannedRerouting)obj).setLonTarget(null);
                ((Request4PlannedRerouting)obj).setGoalTripAdress(null);
            }
        }else{


            // Stored coordinates keep four decimals, rounded down. 55.75584 becomes 55.7558, and
            // -37.61739 becomes -37.6174 because floor moves negative values away from zero.
            Double lat = Math.floor(placeOnMap.getValue().getLatlon().getLatitude() * 10000.0) / 10000.0;
            Double lon = Math.floor(placeOnMap.getValue().getLatlon().getLongitude() * 10000.0) / 10000.0;
     

            if(obj instanceof WeatherStation){
                ((WeatherStation)obj).setLat(lat);
                ((WeatherStation)obj).setLon(lon);
            }
            if(obj instanceof PowerLineItems){
                ((PowerLineItems)obj).setLat(lat);
                ((PowerLineItems)obj).setLon(lon);
            }
            // The goal address falls back to a coordinate label when there is no chosen address or
            // its value is null or empty. Otherwise the address value is used.
            if(obj instanceof Request4PlannedRerouting){
                ((Request4PlannedRerouting)obj).setLatTarget(lat);
                ((Request4PlannedRerouting)obj).setLonTarget(lon);
                ((Request4PlannedRerouting)obj).setGoalTripAdress(
                        (placeOnMap.getAdvancedItem()==null||placeOnMap.getAdvancedItem().getValue()==null || "".equals(placeOnMap.getAdvancedItem().getValue())
                ?"Точка с координатами: "+HelpUtils.convertLatLon(lat, "De.9999")+"; "+ HelpUtils.convertLatLon(lon, "De.9999"):placeOnMap.getAdvancedItem().getValue())
                        );
            }
        }
        
        // Refreshes that parent form so the new coordinates show.
        getContext().getParentContext().getParentContext().getPanel().updateUI();
    }
    
}
