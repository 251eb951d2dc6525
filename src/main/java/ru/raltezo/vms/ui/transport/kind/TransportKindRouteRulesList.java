/*
 * Holds the TransportKindRouteRules list for the route calculation settings screen and describes
 * through annotations how the list is laid out and which actions it offers. The view itself
 * declares no actions; every button sits on the list field's panel.
 */
package ru.raltezo.vms.ui.transport.kind;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TransportKindRouteRulesWSProxy;
import ru.branerix.ws.objects.vms.entities.TransportKindRouteRules;

/**
 * Настройки вычисления маршрута для типа ТС
 *
 */
@ListView(views = { @View(title = "Настройки вычисления маршрута для типа ТС", layoutKeys = "tabSplitPercentLayoutManager", actions = {}) })
public class TransportKindRouteRulesList {

  // Starts as an ObjectUIList typed to TransportKindRouteRules; setItems can replace it, and
  // getItems returns this same instance.
  private List<TransportKindRouteRules> items = new ObjectUIList<TransportKindRouteRules>(TransportKindRouteRules.class);
  TransportKindRouteRulesWSProxy proxy = (TransportKindRouteRulesWSProxy) CurrentProxyFactory.getProxy(TransportKindRouteRules.class);

  // Add and remove are gated by the checks TransportKindRouteRulesWS:save and
  // TransportKindRouteRulesWS:delete, editing also opens on double click, and search and
  // TestButton carry no check.
  @ListField(fields = { @Field(title = "", viewer = ListViewer.class, order = 10, content=TransportKindRouteRules.class, propertiesField = "className=ru.branerix.ws.objects.vms.entities.TransportKindRouteRules", propertiesLayout="Split1/v/l/0.8", panels = { @PanelField(name="Основное меню",order = 10, actions = {
      @ActionField(clazz = AdderButtonInAsyncList.class, checks=@Check(checkId="TransportKindRouteRulesWS:save")),
      @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
      @ActionField(clazz = RemoverButtonInAsyncList.class, checks=@Check(checkId="TransportKindRouteRulesWS:delete")),
      @ActionField(clazz = SearchButton.class),
      @ActionField(clazz = TestButton.class)
    })})
    } )  
  
  public List<TransportKindRouteRules> getItems() {
    return items;
  }

  public void setItems(List<TransportKindRouteRules> items) {
    this.items = items;
  }

}
