/*
 * Warrant-list data-exchange button whose action defers entirely to DataExchangeButton. On
 * construction it also obtains a warrant web-service proxy and an empty warrant search criteria.
 */
package ru.raltezo.vms.ui.warrant;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Warrant;

public class DataExchangeWarrantButton extends DataExchangeButton {
  WarrantWSProxy proxy = (WarrantWSProxy)CurrentProxyFactory.getProxy(Warrant.class);
  WarrantSearchCriteria sc = new WarrantSearchCriteria();
  
  @Override
  public void actionPerformed(Object message) {

      super.actionPerformed(message);
  }

}
