/*
 * Backs a deprecated list screen of links between object types and equipment kinds, laid out
 * entirely by beanviewer annotations. The constructor swaps the plain list for an ObjectUIList and
 * then adopts that list's own search criteria, so the filter panel bound to "sc" edits the same
 * criteria the list searches with. The annotation on getItems attaches add, edit, remove and
 * search buttons, with add and remove guarded by the save and delete checks, plus a filter panel.
 * removeItems deletes one link on the server through the proxy.
 */
package ru.raltezo.cartography.typeobject;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.TypeObjects2EquipmentLinkWSProxy;
import ru.branerix.ws.objects.cartography.TypeObjects2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.TypeObjects2EquipmentLink;

@ListView(views = {
    @View(title="Связи между типами объектов и видами оборудованияй", actions={
        })
    })
  @Deprecated
public class TypeObjects2EquipmentLinkList {
  // Starts as an empty ArrayList only until the constructor replaces it with an ObjectUIList.
  List<TypeObjects2EquipmentLink> items = new ArrayList<TypeObjects2EquipmentLink>();
  
  // This initial criteria object is discarded by the constructor in favour of the list's own
  // criteria.
  TypeObjects2EquipmentLinkSearchCriteria sc = new TypeObjects2EquipmentLinkSearchCriteria();
  
  // Looked up from the proxy factory by entity class and cast to the link proxy; removeItems is
  // its only user here.
  TypeObjects2EquipmentLinkWSProxy proxy = (TypeObjects2EquipmentLinkWSProxy)CurrentProxyFactory.getProxy(TypeObjects2EquipmentLink.class);
  
  public TypeObjects2EquipmentLinkList(){
    items = new ObjectUIList(TypeObjects2EquipmentLink.class);
    ((ObjectUIList) items).setTotalFill(true);
    
    // Taking the criteria from the list rather than keeping the field's own instance is what links
    // the "sc" filter panel to the searches the list runs.
    sc = (TypeObjects2EquipmentLinkSearchCriteria)((ObjectUIList) items).getSearchCriteria();
  }
  
   @ListField(fields = {
    @Field(
      title="Связи",
      propertiesField = "className=ru.branerix.ws.objects.cartography.entities.TypeObjects2EquipmentLink",
      order=200,
      panels={
        @PanelField(
            actions = {
                @ActionField(
                    clazz=AdderButtonInAsyncList.class,
                    checks = @Check( checkId = "TypeObjects2EquipmentLinkWS:save")
                ),
                @ActionField(clazz=EditorButtonInAsyncList.class),
                @ActionField(
                    clazz=RemoverButtonInAsyncList.class,
                    checks = @Check( checkId = "TypeObjects2EquipmentLinkWS:delete")
                ),
                @ActionField(clazz=SearchButton.class)
            }),
        @PanelField(
          name = "Фильтр",
          order = 30,
          classView = @ClassView(name = "sc", clazz = TypeObjects2EquipmentLinkSearchCriteria.class, extractor = ExtractorSearchCrteria.class)
        )
      },
      content=TypeObjects2EquipmentLink.class,
      viewer = ListViewer.class
      )
    }
   )
  public List<TypeObjects2EquipmentLink> getItems(){
    return items;
  }
  
  public void setItems(List<TypeObjects2EquipmentLink> items){
    this.items = items;
  }
  
  // The argument is cast to TypeObjects2EquipmentLink, so only link entities may be passed;
  // removal goes by the entity's id, not by object identity.
  public void removeItems(Object o){
    Long objectID = ((TypeObjects2EquipmentLink) o).getId();
    ManagerBD.universalRemove(proxy, objectID);
  }
}
