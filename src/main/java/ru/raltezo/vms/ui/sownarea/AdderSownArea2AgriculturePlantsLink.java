/*
 * Adds an entry to a sown area's linked list only once the parent sown area can take links. If the
 * parent panel fails validation, an error dialog is shown and nothing is added. If the parent
 * SownArea has not been stored yet, it is saved first. The base add action then runs.
 */
package ru.raltezo.vms.ui.sownarea;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.SownAreaWSProxy;
import ru.branerix.ws.objects.vms.entities.SownArea;

public class AdderSownArea2AgriculturePlantsLink
  extends AdderButtonInAsyncList {
 
 SownAreaWSProxy proxy = (SownAreaWSProxy) CurrentProxyFactory.getProxy(SownArea.class);

 public void actionPerformed(Object event)  {
   if (!this.getContext().getParentContext().getPanel().isValidate()) {
    this.getContext().getPresentator().getViewer().getFactory().runMessageEx(new
     ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"),
     new BeanViewerAction[] {
     new MessageOKButton()});
    return;
   }
   SownArea item =
    (SownArea) this.getContext().getParentContext().getObject();
   if (!item.isStored()) {
    // The panel first writes its fields into the object, then the server's saved copy replaces it
    // in the panel, and the UI is redrawn before the base add runs.
    this.getContext().getParentContext().getPanel().updateMainObject();
     item = (SownArea) ManagerBD.universalSave(proxy, item);
    this.getContext().getParentContext().getPanel().setObject(item);
    this.getContext().getParentContext().getPanel().updateUI();
   }
   super.actionPerformed(event);
 }
}
