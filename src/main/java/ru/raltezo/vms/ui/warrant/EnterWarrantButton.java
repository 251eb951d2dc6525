/*
 * Applies the transport and driver entered on the warrant list to the first selected warrant and
 * saves it through the warrant web service. It then clears the entry fields and moves the
 * selection to the next warrant, so warrants can be entered one after another. A missing
 * transport, driver or selection is reported in a message dialog instead.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.vms.WarrantUI;
import ru.branerix.ws.objects.vms.entities.Warrant;

public class EnterWarrantButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// Any open cell edit is ended and the main object updated before the list object's
		// transport and driver are read.
		getContext().getParentContext().getPanel().stopCellEditor();
		getContext().getParentContext().getPanel().updateMainObject();

		UISetter panel = getContext().getParentContext().getPanel();
		
		List<?> list = getContext().getParentContext().getPanel().getSelectedItems();
		// The branch runs only for a non-null, non-empty selection; otherwise the
		// no-warrant-selected message is shown.
		if ((list != null) && ((list == null) || (list.size() != 0))) {
			
			// Transport is checked before driver, so with both missing only the garage-number
			// message appears, and nothing is saved or cleared.
			if (((WarrantList)getContext().getParentContext().getObject()).getTransport() == null){						
				InitializedVariable.factory.runMessageEx(
						new ErrorMessage("Введите существующий гаражный номер."),
						new BeanViewerAction[]{new MessageOKButton()});
					return;
			}else if (((WarrantList)getContext().getParentContext().getObject()).getDriver() == null){							
					InitializedVariable.factory.runMessageEx(
							new ErrorMessage("Введите существующий табельный номер."),
							new BeanViewerAction[]{new MessageOKButton()});
						return;
				}else {
					
					try{
						WarrantWSProxy proxy = (WarrantWSProxy)CurrentProxyFactory.getProxy(Warrant.class);
						// Only the first selected item is used; its warrant is loaded by id, so
						// only transport and driver are changed before saving.
						Warrant w = proxy._universalGetCurrentObject(InitializedVariable.context, ((WarrantUI)list.get(0)).getId());
						w.setTransport(((WarrantList)getContext().getParentContext().getObject()).getTransport());
						w.setDriver(((WarrantList)getContext().getParentContext().getObject()).getDriver());
						proxy.save(InitializedVariable.context, w);
					}catch (SOAPException se) {
			            InitializedVariable.factory.runMessageEx(
			                    new ErrorMessage("Ошибка при сохранении", 
			                            new String[]{MessagesUtils.formatMessage(se.getDetailMessage())}),
			                    new BeanViewerAction[]{new MessageOKButton()});
					}
			}
		((WarrantList)getContext().getParentContext().getObject()).setTransport(null);
		((WarrantList)getContext().getParentContext().getObject()).setDriver(null);
		// Выделяем следующий в списке ввода
		if (list.get(0) != null) {
				Integer i = ((ObjectUIList)((WarrantList)getContext().getParentContext().getObject()).getItems()).indexOf((WarrantUI)list.get(0));				
					if ((i != null) && ((ObjectUIList)((WarrantList)getContext().getParentContext().getObject()).getItems() != null) &&
							((ObjectUIList)((WarrantList)getContext().getParentContext().getObject()).getItems()).size() > 0){
						// The next index wraps around: with 5 items and the last one (index 4)
						// selected, (4+1) % 5 selects index 0.
						i = (i+1) % ((ObjectUIList)((WarrantList)getContext().getParentContext().getObject()).getItems()).size(); 
						((ObjectUIList)((WarrantList)getContext().getParentContext().getObject()).getItems()).setSelection(i);
					}
		}
		
		// Focus returns to the transport field, ready for the next entry.
		getContext().getParentContext().getPanel().getLayout().setFocusOnComponent(panel.getPresentatorForName("transport"));
		panel.updateUI();
	
		}else{
		InitializedVariable.factory.runMessageEx(
	            new ErrorMessage("В списке не выделен наряд."),
	            new BeanViewerAction[]{new MessageOKButton()});
	}
}
	@Override
	public String getHint() {
		return "Ввести наряд ";
	}
	 
	@Override
	public String getName() {
		return "Ввод"; 
	}
}
