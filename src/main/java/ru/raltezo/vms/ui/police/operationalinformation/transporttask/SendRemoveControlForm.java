/*
 * Form bean for taking a transport off control: the constructor loads the transport by id and
 * preselects its current police subdivision, and the annotations lay out a subdivision picker and
 * a read-only transport field. Saving goes through SaveSendTransfer2Control, which reads the
 * transport, subdivision and type flag back from this bean.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.police.policesubdivision.PoliceSubdivisionViewer;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * The save action is declared with a check id naming the subdivision service's
 * transferServiceControl call; the cancel button is the framework's own.
 */
@ListView(views = {
    @View(title = "Снятие с контроля",
        actions = {@ActionViewer(clazz = SaveSendTransfer2Control.class, checks = @Check(checkId = "PoliceSubdivisionWS:transferServiceControl")),
        @ActionViewer(clazz = PanelContext.CancelButton.class)},
        layoutKeys = "tabSplitPercentLayoutManager")})
public class SendRemoveControlForm {

	public SendRemoveControlForm(Long transportId) {
		// Field initialisers run before this body, so the proxy is already set here.
		transport = (TransportExt)proxy.getCurrentObject(InitializedVariable.context, transportId);
		// Starts from the transport's current subdivision, which the picker then lets the user
		// change.
		setPoliceSubdivision(transport.getPoliceSubdivision());

	}
	TransportExt transport;
	PoliceSubdivision policeSubdivision;
	TransportWSProxy proxy= (TransportWSProxy)CurrentProxyFactory.getProxy(TransportExt.class);

	@ListField(fields = {
			@Field(
					title = "Подразделение",
					order = 100,
					propertiesLayout = "1/wrap 4# w 400,spanx 3",
					viewer= PoliceSubdivisionViewer.class
			)})
	public PoliceSubdivision getPoliceSubdivision() {
		return policeSubdivision;
	}

	public void setPoliceSubdivision(PoliceSubdivision policeSubdivision) {
		this.policeSubdivision = policeSubdivision;
	}


	// Read-only, so the transport chosen by the action stays fixed on this form.
	@ListField(fields = {
			@Field(
					title = "Транспорт",
					order = 100,
					propertiesLayout = "1# w 400,spanx 3",
					readOnly = true,
					viewer= TransportDirectoryViewer.class
			)})
public TransportExt getTransport() {
	return transport;
}

public void setTransport(TransportExt transport) {
	this.transport = transport;
}

// Defaults to false and nothing in this class sets it otherwise, so the save sends false unless
// setType is called.
boolean type=false;

public boolean isType() {
	return type;
}

public void setType(boolean type) {
	this.type = type;
}
	

}
