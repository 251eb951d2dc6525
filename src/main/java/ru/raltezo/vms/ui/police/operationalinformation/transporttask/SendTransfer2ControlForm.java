/*
 * Backs a dialog for handing one transport over to a police subdivision for control or service.
 * The constructor loads the transport by id through the transport web-service proxy. The bean
 * viewer then reads and writes the subdivision, the read-only transport and one boolean kind
 * through the annotated accessors. The class declares a save action carrying a check id and a
 * cancel button.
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

@ListView(views = {@View(title = "Передача на обслуживание/контроль",
        actions = {
        @ActionViewer(clazz = SaveSendTransfer2Control.class, checks = {@Check(checkId = "PoliceSubdivisionWS:transferServiceControl")}),
        @ActionViewer(clazz = PanelContext.CancelButton.class)
}, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class SendTransfer2ControlForm {

TransportExt transport;

PoliceSubdivision policeSubdivision;

// Field initializers run before the constructor body, so the proxy is ready when the constructor
// uses it.
TransportWSProxy proxy  = (TransportWSProxy) CurrentProxyFactory.getProxy(TransportExt.class);

// Starts false; one boolean carries the choice that the field title names as control/service.
boolean type = false;



public SendTransfer2ControlForm(Long transportId){
	// The result is cast to TransportExt, so the proxy must return that type for this id;
	// setTransport can replace it later.
	transport = (TransportExt) proxy.getCurrentObject(InitializedVariable.context, transportId);
}

@ListField(fields = { @Field(title = "Подразделение", order = 100, propertiesLayout = "1/wrap 4# w 400,spanx 3", viewer = PoliceSubdivisionViewer.class)})
public PoliceSubdivision getPoliceSubdivision() {
	return policeSubdivision;
}
// Stays null until the viewer or a caller sets it, since the constructor fills only the transport.
public void setPoliceSubdivision(PoliceSubdivision policeSubdivision){
	this.policeSubdivision = policeSubdivision;
}

@ListField(fields = { @Field(title = "Транспорт", order = 100, propertiesLayout = "1# w 400,spanx 3", viewer = TransportDirectoryViewer.class,readOnly = true)})
public TransportExt getTransport() {
	return transport;
}
public void setTransport(TransportExt transport){
	this.transport = transport;
}


@ListField(fields = { @Field(title = "Вид передачи (контроль/обслуживание) ", order = 200, propertiesLayout = "1# w 400,spanx 3")})
public boolean isType() {
	return type;
}
public void setType(boolean type){
	this.type = type;
}



}
