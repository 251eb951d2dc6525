/*
 * Save button shared by the transfer and remove-control forms: it reads the transport, subdivision
 * and type flag from whichever of the two forms it gets and asks the police subdivision service to
 * transfer the transport. A negative result from the service is reported in an error dialog;
 * otherwise nothing is shown.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.PoliceSubdivisionWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class SaveSendTransfer2Control extends OkWithSave {
	/**
	 * Looked up once per button instance, when the instance is constructed.
	 */
	PoliceSubdivisionWSProxy proxy= (PoliceSubdivisionWSProxy)CurrentProxyFactory.getProxy(PoliceSubdivision.class);
	/**
	 * Empty key, passed to InitializedVariable.getContext for the service call.
	 */
	String keyPage="";
	@Override
	public void update(Object object) {
		TransportExt transport=null;
		PoliceSubdivision policeSubdivision=null;
		boolean type=false;
		// The two instanceof checks are independent; an object of neither type leaves all three
		// values unset, so no call is made.
		if (object instanceof SendTransfer2ControlForm){
			SendTransfer2ControlForm form = (SendTransfer2ControlForm)object;
			transport = form.getTransport();
			policeSubdivision = form.getPoliceSubdivision();
			type= form.isType();
		}
		if (object instanceof SendRemoveControlForm){
			SendRemoveControlForm form = (SendRemoveControlForm)object;
			transport = form.getTransport();
			policeSubdivision = form.getPoliceSubdivision();
			type= form.isType();
		}
		
		
		// Without both a subdivision and a transport nothing is sent and no message is shown.
		if (policeSubdivision!=null&&transport!=null){
			Integer rez= proxy.transferServiceControl(InitializedVariable.getContext(getKeyPage()),policeSubdivision,type,transport.getId());
			if (rez<0){
				
				// The type flag picks the wording: true names service, false names control, so the
				// remove-control form's default false gives the control wording.
				getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Произошла ошибка на сервере при передаче\n на "+(type?"обслуживание":"контроль")+ " ТС "+transport.getRegNum()+" \n в подразделение "+policeSubdivision.getName()), new BeanViewerAction[]{new MessageOKButton()});
			}
			
		}
		
	}

	public String getKeyPage() {
		return keyPage;
	}
	

	
}
