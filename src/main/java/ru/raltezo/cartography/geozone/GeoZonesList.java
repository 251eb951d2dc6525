/*
 * Bean backing the geozone list page. Construction loads every Way of the geozone map-entry type
 * through the way proxy and converts each one with createGeozone. Other classes also call
 * createGeozone to build a zone from a single Way. The ListView declares two views: a plain one,
 * and a "filterInList" one with OK and Cancel that the directory viewer opens for picking.
 * getItems exposes the loaded list to the annotated ListViewer field.
 */
package ru.raltezo.cartography.geozone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.cartography.ext.GeoZone;

/**
 * The second view's keyView must match the key GeoZoneDirectoryViewer passes when it opens this
 * page.
 */
@ListView(
        views = {
                @View(
                        title = "Список геозон",
                        actions = {},
                        layoutKeys = "tabSplitPercentLayoutManager"
                       ),
                @View(
                        title = "Список геозон",
                        keyView="filterInList",
                        layoutKeys = "tabSplitPercentLayoutManager",
                        actions = {
                                             @ActionViewer(clazz = OKDirectoryList.class),
                                             @ActionViewer(clazz = Cancel.class)
                                           }
            		  ),
        })

public class GeoZonesList {


	// Resolved during field initialization, which runs before the constructor body calls
	// init_items.
	WayWSProxy proxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
	private List<GeoZone> items = new ArrayList<GeoZone>();

	static HashMap<String, String> sp = null;
	 public GeoZonesList()
	    {
	        Long workplaceId = InitializedVariable.workplaceId;
	        init_items();
	    }

	private void init_items() {
		// Clearing first makes a repeated load replace the list rather than append to it.
		items.clear();
		WaySearchCriteria sc  =new WaySearchCriteria();
    	sc.setMapEntryKeyTypeName("Геозона");
        sc.setCount(Integer.MAX_VALUE);
		 // Any exception is swallowed. The list then keeps whatever zones were added before the
		 // failure, possibly none.
		 try {
			 SearchResultList sr = proxy.getList(InitializedVariable.context,sc);
			 if (!sr.isEmpty())
				 for(int i=0;i<sr.getObjList().length;i++)
				 {

					 // Unlike GeoZoneViewer, the listed object is converted directly without being
					 // reloaded by id.
					 Way w = (Way)sr.getObjList()[i];
					 items.add(createGeozone(w));
				 }
		 }catch (Exception e)
		 {

		 }
	}

    // The name starts from Way.getName, with null treated as empty, and a tag keyed name (any
    // case) overrides it. Tags keyed infor:zone are skipped, and every other tag value is appended
    // to the description followed by a semicolon. Example: tags name=North, color=red, type=A give
    // name North and description "red;A;".
    public static GeoZone createGeozone(Way w) {
    	GeoZone zz = new GeoZone();
    	zz.setGeom(w.getGeom());
        zz.setId(w.getId());
        String name = w.getName()==null?"":w.getName();
        String desc = "";
        if (w.getTags() != null)
            for (int j = 0; j < w.getTags().length; j++) {
                Tag tag = w.getTags()[j];
                if(!tag.getKey().equalsIgnoreCase("infor:zone"))
                {
                	if (tag.getKey().equalsIgnoreCase("name"))
	                    {
	                        name = tag.getValue();
	                    }
	                else
	                    desc = desc.concat(tag.getValue()).concat(";");

                }
            }
        // A blank result falls back to a text carrying the id; for example, way 7 with no name
        // ends with "(ИД=7)".
        if (name.trim().equals(""))
            name = "Неизвестное название геозоны (ИД=" + w.getId() + ")";

        // Unlike GeoZoneViewer, the Way itself is not attached to the zone.
        zz.setName(name);
        zz.setDescription(desc);
        return zz;
    }

	@ListField(fields = {
	        @Field(
	                title = "Список геозон",
	                order = 10,
	            	viewer = ListViewer.class,
	            	propertiesField = "className=ru.branerix.ws.objects.cartography.ext.Geozone",
	            	propertiesLayout = "Split1/v/l/0.8",
	                panels = {
	                        @PanelField(
	                                name = "Основное меню", order = 10,
	                                actions = {
	                                }),
	                        },
	            			content = GeoZone.class),
	        @Field(
	                title = "Список геозон",
	                keyView="filterInList",
	                order = 10,
	            	viewer = ListViewer.class,
	            	propertiesField = "className=ru.branerix.ws.objects.cartography.ext.Geozone",
	            	propertiesLayout = "Split1/v/l/0.8",
	                panels = {
	                        @PanelField(
	                                name = "Основное меню", order = 10,
	                                actions = {
	                                }),
	                },
	    			content = GeoZone.class)

	})
	public List<GeoZone> getItems() {
	    // Returns the internal list itself, so changes made by callers affect this bean.
	    return items;
	}

	public void setItems(List<GeoZone> items) {
	    // Replaces the reference, so a later init_items would clear the supplied list.
	    this.items = items;
	}

}
