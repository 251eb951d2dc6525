/*
 * Holds the dialog's state: one map point and an optional building address item, which the
 * annotated getters expose as fields. The constructor seeds the point from the workplace defaults.
 * beforeShow keeps the panel context and shows or hides the address controls. The go-to button
 * moves the point to the chosen building. updateAddress, called by MapViewerPoint after a map
 * click finds or saves a building, sets the address item and moves the point. OKButtonPlace later
 * reads both to check them and write the coordinates.
 */
package ru.raltezo.vms.ui.weather.placeonmap;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.building.AdvancedItemDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.entities.Building;

/**
 * Dialog for picking a location on the map, with an optional building address when adr is 1.
 */
@ListView(
views={
@View (title="Выбор места на карте",
    layoutKeys = "tabSplitPercentLayoutManager",
    actions={ 
        @ActionViewer(clazz=OKButtonPlace.class),
        @ActionViewer(clazz=PanelContext.CancelButton.class)
    }
    )
}
)
public class PlaceOnMap extends CommonObjectWithKey{
    // Indexes 0 to 2 are read, so the array must have at least three elements or the constructor
    // throws.
    public Double [] coord;
    public PlaceOnMap( Integer adr, String address, String keyPage) {
        super(keyPage);
        // Replaces the field default of 0; a null adr is stored as is and later hides the address
        // controls.
        setAdr(adr);
        // Starts the map at the workplace's default coordinates; the third element is used as the
        // zoom level.
        this.coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
        // MapViewerPoint paints and OKButtonPlace reads this one object; btGoToHouse and
        // updateAddress change its position in place rather than replacing it.
        value = new MapValuePoint(coord[0],  coord[1],  coord[2].intValue());
    }

    PanelContext pc;
  /**
     * Показываем редактируемые поля
     * @param pc панель данных
     */
    public void beforeShow(PanelContext pc) {
        // Kept for updateAddress, which refreshes the address field; that call must come after
        // beforeShow.
        this.pc=pc;
        // Looked up by the property names of the advancedItem getter and the getbtGoToHouse getter
        // below.
        FieldPresentation<?> fp1= pc.getPanel().getPresentatorForName("advancedItem");
        FieldPresentation<?> fp2= pc.getPanel().getPresentatorForName("btGoToHouse");
        // The address field and go-to button appear only when adr equals 1; null or other values
        // hide them.
        boolean visible= Integer.valueOf(1).equals(getAdr());
        ((BeanPanel)pc.getPanel()).setVisibleToField(fp1, visible);
        ((BeanPanel)pc.getPanel()).setVisibleToField(fp2, visible);
        
    }     
    
    // Order values 20, 30 and 40 are given to the address field, the go-to button and the map.
    @ListField(fields={
        @Field(title="Адрес ", readOnly=false, content=AdvancedSearchItem.class, order=20, propertiesLayout="Split1/v/l/0.5:0# w 500", viewer=AdvancedItemDirectoryViewer.class),
    })
    public AdvancedSearchItem getAdvancedItem() {
        return advancedItem;
    }

    public void setAdvancedItem(AdvancedSearchItem advancedItem) {
        this.advancedItem = advancedItem;
    }

    private AdvancedSearchItem advancedItem;
    
     @ListField(fields={
        @Field(title="", order=30, propertiesLayout="Split1/v/l/0.5:0", viewer=ActionButton.class)
    })
    public BeanViewerAction<ViewerContext> getbtGoToHouse(){
        return btGoToHouse;
    }
    
    
    
        @ListField(fields={
        @Field(title="Месторасположение", order=40, viewer=MapViewerPoint.class, propertiesLayout="Split1/v/l/0.5:Split1/v/l/0.5")
    })  
    public MapValuePoint getValue(){
        return value;
    }

    public void setValue(MapValuePoint value) {
        this.value = value;
    }

    public Integer getAdr() {
        return adr;
    }

    public void setAdr(Integer adr) {
        this.adr = adr;
    }
    public Integer adr=0;
    MapValuePoint value;

    // Anonymous inner class, so getAdvancedItem and value refer to the enclosing PlaceOnMap.
    BeanViewerAction<ViewerContext> btGoToHouse = new BeanViewerAction<ViewerContext>() {

        public void actionPerformed(Object message) {
            // Copies pending panel edits into the object first, so the address just typed or
            // picked is the one read.
            getContext().getParentContext().getPanel().updateMainObject();
            if(getAdvancedItem()!=null && getAdvancedItem().getId()!=null){
                BuildingWSProxy buildingProxy = (BuildingWSProxy) CurrentProxyFactory.getProxy(Building.class);
                // Reloads the building by id, because the search item carries only id, type and
                // text.
                Building building = buildingProxy.getCurrentObject(InitializedVariable.context, getAdvancedItem().getId());
                // A building without coordinates leaves the point where it is.
                if(building!=null && building.getLat()!=null && building.getLon()!=null){
                    // The viewer is then looked up under the name value and zoomed, so the map
                    // centres on the new point.
                    value.setLatlon(new GeoPosition(building.getLat(), building.getLon()));
                    ((MapViewerPoint) getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).zoomToTracks();
                }
            }
        }


        public String getIcon() {
            return ResourceStrings.btChangeStatusInvoice;
        }


        public String getHint() {
            return "Перейти к выбранному адресу";
        }

    };

    // Makes the building the selected address and moves the point to its coordinates; a null lat
    // or lon throws while unboxing.
    public void updateAddress(Building buildingExt) {
        // A fresh item of type building, carrying the building's id and address text, so the OK
        // check and the go-to button can reload it by id.
        AdvancedSearchItem asItem = new AdvancedSearchItem();
        asItem.setId(buildingExt.getId());
        asItem.setType("building");
        asItem.setValue(buildingExt.getAdress());
        setAdvancedItem(asItem);
        value.setLatlon(new GeoPosition(buildingExt.getLat(), buildingExt.getLon()));
        pc.getPanel().updateUIForPresentatorName("advancedItem");
    }
    
    

    
 
}
