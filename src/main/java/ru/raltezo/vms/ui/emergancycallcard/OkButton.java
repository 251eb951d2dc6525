/*
 * Before the normal OkWithSave update runs, it dispatches a card that has not been sent yet and
 * whose transport, crew, reason and non-empty address are all set. It sends "address; reason" to
 * the transport's mobile device and switches the transport to the first status matching the
 * description pattern. On success sentMessage and sentStatus are set to 1, so a later save does
 * not send again. Failures are collected into a single warning, and super.update is reached in
 * every case.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.soap.proxy.vms.TransportStatusWSProxy;
import ru.branerix.ws.objects.vms.TransportStatusSearchCriteria;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.objects.vms.entities.TransportStatus;

public class OkButton extends OkWithSave {
	
	@Override
	public void update(Object object) {
		EmergancyCallCard card = (EmergancyCallCard) object;
		
		if (card.getSentMessage()==0 && card.getSentStatus() == 0 && 
				card.getTransport()!=null && card.getCrew()!=null && card.getReason()!=null && card.getAddress()!= null && !"".equals(card.getAddress()))
		{
			String message="";
			int c = EmergancyCallCardList.sendMessage(card.getTransport(), card.getAddress()+"; "+card.getReason());
			if (c == 0)
				card.setSentMessage(1);
			else
				message+="Не удалось отправить сообщение.";
			
			// Starts at 1, so when no matching status is found this is reported as a failed status
			// send.
			int r = 1;

			TransportStatusWSProxy proxy = (TransportStatusWSProxy) CurrentProxyFactory.getProxy(TransportStatus.class);
			TransportStatusSearchCriteria sc = new TransportStatusSearchCriteria();
			// Asks for one status whose description matches the asterisk pattern and uses the
			// first result.
			sc.setCount(1);
			sc.setDescription("*Следует на вызов*");
			Object[] oo = proxy.getList(InitializedVariable.context, sc).getObjList();
			if (oo!=null && oo.length>0)
			{
				TransportStatus s = (TransportStatus) oo[0];
				 r = EmergancyCallCardList.sendStatus(card.getTransport(), s);
				if (r==0)
					card.setSentStatus(1);
			}
			
			if (r==1)
				message+="\n Не удалось отправить статус.";
			
			// The warning appears only if a step failed; the card is still passed to super.update
			// with whichever sent flags succeeded.
			if (!"".equals(message))
				InitializedVariable.factory.runMessageEx(new WarningMessage(message +"\n"+" Возможно к выбранному транспорту не привязано мобильное устройство "),
						new BeanViewerAction[] {new MessageOKButton()
						});
		
		
		}
		
		super.update(object);
	}

}
