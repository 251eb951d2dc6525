/*
 * Ok action of the assignment form. It saves the generated links through the web service one at a
 * time and then closes the form. The list is read from the "links" presentator. A failed save is
 * counted instead of stopping the loop, and the count is reported in a warning before the form
 * closes.
 */
package ru.raltezo.vms.ui.RoadJobKind2Transport;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.RoadJobKind2TransportLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;

public class RoadJobKind2TransportLinkSetOkButton extends OkWithoutSave{
	@Override
	public void actionPerformed(Object message) {

		// Unchecked cast: the value of the "links" presentator is expected to be the form's link
		// list.
		List <RoadJobKind2TransportLink> listLink = ((List<RoadJobKind2TransportLink>)getContext().getPanel().getPresentatorForName("links").getViewer().getValue());
		if ( listLink != null && listLink.size()>0){

			getContext().getPanel().stopCellEditor();
			// Cell editing is stopped and the panel's main object updated before any save starts.
			getContext().getPanel().updateMainObject();

			RoadJobKind2TransportLinkWSProxy proxyLink = (RoadJobKind2TransportLinkWSProxy) CurrentProxyFactory.getProxy(RoadJobKind2TransportLink.class);
			
			int objNoSaveCount = 0;
			for (RoadJobKind2TransportLink rLink: listLink){
				try {
					rLink = proxyLink.save(InitializedVariable.context, rLink);
				} catch (Exception e) {
					// Any exception counts as one unsaved link and the loop goes on. For example,
					// 2 failures out of 5 links produce the warning "Не сохранено заданий 2 из 5".
					objNoSaveCount++;
				}

			}

			if (objNoSaveCount>0)
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Не сохранено заданий "+objNoSaveCount+" из "+listLink.size()), new BeanViewerAction[] { new MessageOKButton()});
			// The form closes after the loop whether or not some saves failed.
			close();
		}
		else
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Нет заданий для сохранения. "), new BeanViewerAction[] { new MessageOKButton() });

	}

	public String getName() {
		return "Назначить работу";
	}

}
