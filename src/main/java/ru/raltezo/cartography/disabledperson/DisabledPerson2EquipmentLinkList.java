/*
 * Defines a list screen of links between equipment types and restriction types for an
 * annotation-driven UI built from the @ListView, @ListField and related annotations. The
 * constructor replaces the plain list with an ObjectUIList bound to the link entity and takes that
 * list's search criteria, so sc and the list share one criteria object. Removal goes through a
 * web-service proxy looked up by entity class.
 */
package ru.raltezo.cartography.disabledperson;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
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
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.DisabledPerson2EquipmentLinkWSProxy;
import ru.branerix.ws.objects.cartography.DisabledPerson2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.DisabledPerson2EquipmentLink;

/**
 * Both views share one title. The default view has no actions of its own, while the view keyed
 * "filterInList" adds OK and Cancel and pairs with the field entry of the same keyView below.
 */
@ListView(views = {
        @View(title = "Связи между видами оборудования и видами ограничений", actions = { }),
        @View(title = "Связи между видами оборудования и видами ограничений",
              keyView = "filterInList",
              actions = {
                      @ActionViewer(clazz = OKDirectoryList.class),
                      @ActionViewer(clazz = Cancel.class)})})

public class DisabledPerson2EquipmentLinkList {
	
	// The constructor replaces both initial values. The ArrayList and the fresh criteria exist
	// only until then.
	List<DisabledPerson2EquipmentLink>items = new ArrayList<DisabledPerson2EquipmentLink>();
	DisabledPerson2EquipmentLinkSearchCriteria sc 
			= new DisabledPerson2EquipmentLinkSearchCriteria();
	// Fetched once per list instance and used only by removeItems.
	DisabledPerson2EquipmentLinkWSProxy proxy 
		= (DisabledPerson2EquipmentLinkWSProxy) CurrentProxyFactory.getProxy(DisabledPerson2EquipmentLink.class);
	
	public DisabledPerson2EquipmentLinkList() {
		items = new ObjectUIList
			(DisabledPerson2EquipmentLink.class);
		((ObjectUIList) items).setTotalFill(true);
		// Taking the list's own criteria, not the one made at field initialisation, makes sc and
		// the list refer to the same object.
		sc = (DisabledPerson2EquipmentLinkSearchCriteria) ((ObjectUIList) items).getSearchCriteria();
	}

	// The two entries differ by keyView. The default view gets add, edit, remove and search
	// buttons. The "filterInList" view has no search button and opens the editor on double click.
	// In both views, adding and removing are gated by checks with ids ending ":save" and
	// ":delete", and a filter panel at order 30 is built from the search criteria.
	@ListField(fields = {
            @Field(title = "Связи",  propertiesField = "className=ru.branerix.ws.objects.cartography.entities.DisabledPerson2EquipmentLink", 
            		order = 200, 
            		panels = {@PanelField(actions = {
    						@ActionField(clazz = AdderButtonInAsyncList.class,
    								checks = @Check ( checkId = "DisabledPerson2EquipmentLinkWS:save")),
    						@ActionField(clazz = EditorButtonInAsyncList.class),
    						@ActionField(clazz = RemoverButtonInAsyncList.class,
    								checks = @Check ( checkId = "DisabledPerson2EquipmentLinkWS:delete")),
    						@ActionField(clazz = SearchButton.class)
    						}),
    						@PanelField(name = "Фильтр", order = 30, classView =
    							@ClassView(name = "sc", clazz = DisabledPerson2EquipmentLinkSearchCriteria.class, 
    									extractor=ExtractorSearchCrteria.class)
    								)
    		            	}, 
            		content = DisabledPerson2EquipmentLink.class, 
                    viewer=ListViewer.class),
            @Field(title = "Связи", keyView = "filterInList", propertiesField = "className=ru.branerix.ws.objects.cartography.entities.DisabledPerson2EquipmentLink",
            		order = 200, 
            		panels = {@PanelField(actions = {
            						@ActionField(clazz = AdderButtonInAsyncList.class, 
            								checks = @Check( checkId = "DisabledPerson2EquipmentLinkWS:save")),
            						@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
            						@ActionField(clazz = RemoverButtonInAsyncList.class, 
            								checks = @Check( checkId = "DisabledPerson2EquipmentLinkWS:delete"))
            						}),
            		@PanelField(name = "Фильтр", order = 30, classView = 
            			@ClassView(name = "sc", clazz = DisabledPerson2EquipmentLinkSearchCriteria.class, 
            					extractor = ExtractorSearchCrteria.class)	
            				)
            			}, 
            		content = DisabledPerson2EquipmentLink.class, 
           		 	viewer=ListViewer.class)})
	public List<DisabledPerson2EquipmentLink> getItems() {
		return items;
	}

	// sc is not updated here, so it still points at the criteria of the list built in the
	// constructor.
	public void setItems(List<DisabledPerson2EquipmentLink>items) {
		this.items = items;
	}
	
	// Deletes by id through the proxy. The argument must be a DisabledPerson2EquipmentLink or the
	// cast throws, and nothing here takes the item out of items.
	public void removeItems( Object o ) {
		Long objectID = ((DisabledPerson2EquipmentLink) o).getId();
		ManagerBD.universalRemove(proxy, objectID);
	}
}
