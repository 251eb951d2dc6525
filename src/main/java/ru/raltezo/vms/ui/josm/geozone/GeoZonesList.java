/*
 * Loads geozones from the cartography web service and shows them as a list view whose rows open in
 * the JOSM geozone editor. The constructor resolves the page's workplace, reads its runtime
 * parameters for cartography credentials and builds an invocation context. Only when both succeed
 * does init_items fetch every way of the geozone entry type and turn each one into a Geozone.
 * Otherwise items stays empty.
 */
package ru.raltezo.vms.ui.josm.geozone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.vms.ext.Geozone;

@ListView(views = @View(title = "Список геозон",
actions = {},
layoutKeys = {"tabSplitPercentLayoutManager"}))
public class GeoZonesList extends CommonObjectWithKey {
    
    // Way service proxy, created for each instance before the constructor body runs.
    WayWSProxy proxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class); 
    
    private List<Geozone> items = new ArrayList<Geozone>();

	HashMap<String, String> sp = null;
    InvocationContext contextCart;
	public GeoZonesList(String keyPage) {
		super(keyPage);

		// Without a workplace id there are no credentials, so the list stays empty and contextCart
		// stays null.
		if (InitializedVariable.getWorkplaceId(getKeyPage())==null) return;
		sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
        contextCart = InitializedVariable.checkCreateInvocationContext(
                    sp.get("cart.user.name"), 
                    sp.get("cart.user.password"),  
                    ServicesConnection.getConnection("cartography-ws"), "Картография");
        if (contextCart==null) {
            return;
        }
		
		init_items();
	}
	
	// Clears items first, so calling it again replaces the list instead of appending to it. Needs
	// contextCart to be set.
	private void init_items() {
		items.clear();
	     WaySearchCriteria sc = new WaySearchCriteria();
	     sc.setMapEntryKeyTypeName("Геозона");
	     
	     SearchResultList sr;
		try {
			sr = proxy.getList(contextCart, sc);
			 if (!sr.isEmpty()) {
					for(int i=0; i<sr.getObjList().length; i++) {
						 // Each search hit is fetched again by id, one service call per way, and
						 // its geometry and tags are then used.
						 Way w = proxy.getCurrentObject(contextCart, ((Way)sr.getObjList()[i]).getId());
						 
						 //создать на основании way Геозона
						 
					     Geozone zz = new Geozone();
					     zz.setGeom(w.getGeom());
						 // Keeps the way id so the geozone can be traced back to its source way.
						 zz.setSourceId(w.getId());
						 
					     String name = "";
					     String desc = "";
					     
					     // The infor:zone tag is skipped, the last name tag wins, and every other
					     // tag value is appended with a semicolon. For example, tags name=A,
					     // color=red and width=5 give the name A and the description red;5;.
					     for (int j=0; j<w.getTags().length; j++) {
					    	 Tag tag = w.getTags()[j];
							 if (tag.getKey().equalsIgnoreCase("infor:zone")) {
								 continue;
							 } else if (tag.getKey().equalsIgnoreCase("name")) {
								 name = tag.getValue();
							 } else  {
								 desc = desc.concat(tag.getValue()).concat(";");
							 }
						}
					     
					     if (name.trim().equals(""))
					    	 name = "Неизвестное название геозоны (ИД="+w.getId()+")";
					     
					     zz.setName(name);
					     zz.setDescription(desc);
					     items.add(zz);
					}
				  
				 }
		} catch (Exception e1) {
			InitializedVariable.factory.runMessageEx(new WarningMessage("Нет соединения с сервисом 'Картография'"), new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
       
		
	}

	
	@ListField(fields = @Field(title = "Список геозон", order = 10, 
	viewer = ListViewer.class, propertiesField="className=ru.branerix.ws.objects.vms.ext.Geozone", 
	propertiesLayout="Split1/v/l/0.8",
	panels = @PanelField(name = "Основное меню",  order = 10,
	actions = @ActionField(clazz = EditorGeoZoneInJosm.class)), 
	content=  Geozone.class) ) 
    public List<Geozone> getItems() {
        // Returns the live list, so the viewer sees any later changes to it.
        return items;
        
    }
    
    public void setItems(List<Geozone> items) {
        this.items = items;
    }
	

}
