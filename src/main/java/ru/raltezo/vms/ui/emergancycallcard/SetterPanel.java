/*
 * Holds the transport, crew and address edited in a panel, shown in that order by field orders
 * 100, 200 and 300. Transport uses the transport directory viewer and crew the general directory
 * viewer. The panel also exposes a ChangeData action in the manager panel, gated by the
 * "EmergancyCallCardWS:save" check. Apart from these annotations, the class is a plain holder with
 * getters and setters and no logic of its own.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.Transport;

@ListView(views = @View(title = "", actions = @ActionViewer(clazz = ChangeData.class,
		showInManagerPanel = true, checks = @Check(checkId = "EmergancyCallCardWS:save"))))
public class SetterPanel {
	private Transport transport;

	private Crew crew;

	private String	adress;

	@ListField(fields = @Field(title = "Транспорт", order = 100,
			viewer = TransportDirectoryViewer.class, showInManagerPanel = true))
	public Transport getTransport() {
		return transport;
	}

	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	@ListField(fields = @Field(title = "Бригада", order = 200, viewer = FRCBaseDirectoryViewer.class,
			showInManagerPanel = true))
	public Crew getCrew() {
		return crew;
	}

	public void setCrew(Crew crew) {
		this.crew = crew;
	}

	@ListField(fields = @Field(title = "Адрес", order = 300, showInManagerPanel = true))
	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}

}
