/*
 * Bulk-applies the transport, crew and address typed into the setter panel to every card selected
 * in the parent list, saving each card through the card web-service proxy and then refreshing the
 * "items" list. If all three inputs are empty, a warning is shown and nothing is changed.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EmergancyCallCardWSProxy;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;

public class ChangeData extends BeanViewerAction<PanelContext>{

	@Override
	public String getHint() {
		return "Установить данные";
	}

	
	@Override
	public String getIcon() {
		return(ResourceString.btOk);
	}


	EmergancyCallCardWSProxy proxy = (EmergancyCallCardWSProxy) CurrentProxyFactory
			.getProxy(EmergancyCallCard.class);
	
	@Override
	public void actionPerformed(Object message) {
		// Copies the form's edited values into the SetterPanel bean first; without this the
		// emptiness check and the copy loop would read stale values.
		getContext().getPanel().updateMainObject();
		SetterPanel p = (SetterPanel) (getContext()
				.getObject());

		if (p.getTransport() == null && p.getCrew() == null
				&& (p.getAdress() == null || "".equals(p.getAdress()))) {
			InitializedVariable.factory.runMessageEx(new WarningMessage(
					"Введите данные, которые необходимо установить"),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}

		// Each selected item is later cast to EmergancyCallCard, so the parent viewer's rows must
		// be card entities.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		List<Object> lists = getContext().getParentContext().getPresentator().getSelectedItems();
		
		if (lists != null)
		{
			// Apply only the values that were filled in to every selected card
			for (Object o : lists)
			{
				EmergancyCallCard e = (EmergancyCallCard) o;
				if (p.getTransport() != null)
					e.setTransport(p.getTransport());
				if (p.getCrew()!=null)
					e.setCrew(p.getCrew());
				if (p.getAdress() != null && !"".equals(p.getAdress()))
					e.setAddress(p.getAdress());
				
				proxy.save(InitializedVariable.context, e);
			}
		}

		// Two levels up is the panel that owns the "items" presentator, so the list redraws with
		// the saved values.
		getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("items");
	}

}
