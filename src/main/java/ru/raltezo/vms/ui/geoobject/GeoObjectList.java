/*
 * Backs the list screen for user geographic objects in GeoObjectExt form. Annotations declare a
 * plain view and a "filterInList" view with OK and cancel, plus the list's button and filter
 * panels. Items live in an ObjectUIList whose search criteria instance is exposed by the getter,
 * so the filter panel edits the same object the list searches with. Editing reloads the object
 * from the service by id and removal deletes by id, both through a proxy looked up by entity
 * class.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.GeoObjectWSProxy;
import ru.branerix.ws.objects.geo.GeoObjectSearchCriteria;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;

@ListView(views={
		@View(
				title = "Пользовательские географические объекты", actions = {},
				layoutKeys={"tabSplitPercentLayoutManager"}),
				@View(
						title = "Пользовательские географические объекты", keyView="filterInList",	
						actions={
		@ActionViewer(
                clazz = ru.branerix.beanviewer.viewer.OKDirectoryList.class),
        @ActionViewer(
        		clazz = ru.branerix.beanviewer.viewer.action.PanelContext.CancelButton.class)},			
				layoutKeys={"tabSplitPercentLayoutManager"})})
public class GeoObjectList {
	// Runs after every field initializer, so items already holds the ObjectUIList declared below
	// and the casts here work. The criteria created at its own declaration is then replaced by the
	// list's instance.
	public GeoObjectList(){
        searchCriteria = (GeoObjectSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
        ((ObjectUIList) items).setTotalFill(true);
	}
	GeoObjectSearchCriteria searchCriteria = new GeoObjectSearchCriteria();
    // Obtained from the factory for GeoObjectExt; both editItems and removeItems go through it.
    private GeoObjectWSProxy proxy = 
    	(GeoObjectWSProxy) CurrentProxyFactory.getProxy(GeoObjectExt.class);
	// Initialized at declaration, which is what lets the constructor body cast and use it.
	private List<GeoObjectExt> items = new ObjectUIList(GeoObjectExt.class);
    // Two field entries, one for each view's keyView, which must be kept in step. Besides the add,
    // edit, remove and search buttons with their save and delete check ids, they add the
    // EditorGeoObjectInJosm action and a "Фильтр" panel that shows GeoObjectSearchCriteria as "sc"
    // through ExtractorSearchCrteria.
    @ListField(fields={@Field(title = "Пользовательские географические объекты", order = 10, 
            			propertiesField={"className="+"ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt",
                		"keyView="+"list"}, viewer=ListViewer.class, 
                		propertiesLayout="Split1/v/l/0.8", 
                    	panels = {
            @PanelField (name = "Основное меню", order = 10, actions = {
            		@ActionField(clazz = ru.raltezo.common.ui.buttons.AdderButtonInAsyncList.class, 
                    		checks = {@Check(checkId = "GeoObjectWS:save")}),
                    @ActionField(clazz = ru.raltezo.common.ui.buttons.EditorButtonInAsyncList.class, 
                    doubleclick=true, checks = {@Check(checkId = "GeoObjectWS:save")}), 
                    @ActionField(clazz = ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList.class, 
                    checks = {@Check(checkId = "GeoObjectWS:delete")}),
                    @ActionField(clazz = ru.raltezo.common.ui.buttons.SearchButton.class),
                    @ActionField(clazz = ru.raltezo.vms.ui.geoobject.EditorGeoObjectInJosm.class)
            }),
            @PanelField (name = "Фильтр", order = 40,
            	        classView = @ClassView(
            	                         name = "sc",
            	                         clazz = GeoObjectSearchCriteria.class,
                       	      extractor = ExtractorSearchCrteria.class)),}, 
                       	             content=GeoObjectExt.class),
		@Field(title = "Пользовательские географические объекты", order = 10, 
			keyView="filterInList",
			propertiesField={"className="+"ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt",
    		"keyView="+"list"}, viewer=ListViewer.class, 
    		propertiesLayout="Split1/v/l/0.8", 
        	panels = {
@PanelField (name = "Основное меню", order = 10, actions = {
		@ActionField(clazz = ru.raltezo.common.ui.buttons.AdderButtonInAsyncList.class, 
           		checks = {@Check(checkId = "GeoObjectWS:save")}),
           @ActionField(clazz = ru.raltezo.common.ui.buttons.EditorButtonInAsyncList.class, 
           doubleclick=true, checks = {@Check(checkId = "GeoObjectWS:save")}), 
           @ActionField(clazz = ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList.class, 
           checks = {@Check(checkId = "GeoObjectWS:delete")}),
           @ActionField(clazz = ru.raltezo.common.ui.buttons.SearchButton.class),
           @ActionField(clazz = ru.raltezo.vms.ui.geoobject.EditorGeoObjectInJosm.class)
}),
@PanelField (name = "Фильтр", order = 40,
        classView = @ClassView(
                         name = "sc",
                         clazz = GeoObjectSearchCriteria.class,
            extractor = ExtractorSearchCrteria.class)),}, 
                    content=GeoObjectExt.class) })
	public List<GeoObjectExt> getItems() {
		return items;
	}
	public void setItems(List<GeoObjectExt> items) {
		this.items = items;
	}
	// Uses the passed object only for its id and returns the copy that the proxy fetches for the
	// current context, so the editor works on the server's object rather than on the row object.
	public  GeoObjectExt editItems(GeoObjectExt geoObjectExt) {
    	geoObjectExt = (GeoObjectExt)proxy.getCurrentObject(
    			InitializedVariable.context, geoObjectExt.getId());
        return geoObjectExt;
    }   
    public GeoObjectSearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(GeoObjectSearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    // Takes Object and casts it, so anything other than a GeoObjectExt fails with
    // ClassCastException before the service is called.
    public void removeItems(Object o) {
        ManagerBD.universalRemove(proxy, ((GeoObjectExt) o).getId());
    }
}
