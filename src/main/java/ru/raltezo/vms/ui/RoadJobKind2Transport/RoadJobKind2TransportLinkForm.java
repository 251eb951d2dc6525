/*
 * Backing bean for the assignment dialog. It holds the selected transport ids, the selected
 * job-kind ids and the generated link list, and its annotations describe three views keyed by
 * keyView. In "withOutTC" the transport ids arrive pre-filled and read-only, and changing the job
 * ids runs CreateJob2TcLink; "withOutJob" is the mirror case. Both keyed views add
 * RoadJobKind2TransportLinkSetOkButton, which saves the links, while the default view offers only
 * Cancel. The actions reach these values through the presentator names "transports", "jobs" and
 * "links", which match the property names.
 */
package ru.raltezo.vms.ui.RoadJobKind2Transport;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;
import ru.branerix.ws.objects.vms.entities.Transport;

@ListView(views = {
	        @View(title = "Назначение ТС на работы", layoutKeys = { "tabSplitPercentLayoutManager" }, keyView = "", actions = {
	                @ActionViewer(clazz = Cancel.class) }),
	        @View(title = "Назначение ТС на работы",  layoutKeys = { "tabSplitPercentLayoutManager" }, keyView = "withOutTC", actions = {
	                @ActionViewer(clazz = RoadJobKind2TransportLinkSetOkButton.class), @ActionViewer(clazz = Cancel.class) }), 
	        @View(title = "Назначение ТС на работы",  layoutKeys = { "tabSplitPercentLayoutManager" }, keyView = "withOutJob", actions = {
	                @ActionViewer(clazz = RoadJobKind2TransportLinkSetOkButton.class), @ActionViewer(clazz = Cancel.class) }) })

public class RoadJobKind2TransportLinkForm{
	// Stays null until the opening action or the user sets it. CreateJob2TcLink builds nothing
	// while either id array is null.
	private Long[] idsTC = null;
	private Long[] idsJob = null;
	// Starts as an empty list and is replaced as a whole through setLinks whenever the links are
	// rebuilt.
	private List<RoadJobKind2TransportLink> listLink = new ArrayList<RoadJobKind2TransportLink>();

	// Only the "withOutJob" entry has a changeAction. In that view the job ids are fixed and
	// read-only, so picking transports is the edit that completes the pairs.
	@ListField(fields = { @Field(title = "Транспортные средства", order = 100, viewer = VMSAsyncDirectoryViewerForID.class, content = Transport.class, propertiesLayout = "0/ fill, wrap 1/n/:1/ wrap 2/n/grow 0 0 # w 400 # "),
			@Field(title = "Транспортные средства", order = 100, keyView="withOutTC", readOnly = true, viewer = VMSAsyncDirectoryViewerForID.class, content = Transport.class, propertiesLayout = "0/ fill, wrap 1/n/:1/ wrap 2/n/grow 0 0 # w 400 # "),
			@Field(title = "Транспортные средства", order = 100, keyView="withOutJob", viewer = VMSAsyncDirectoryViewerForID.class, content = Transport.class, propertiesLayout = "0/ fill, wrap 1/n/:1/ wrap 2/n/grow 0 0 # w 400 # ", changeAction = CreateJob2TcLink.class) })
	public Long[] getTransports() {
		return idsTC;
	}

	public void setTransports(Long[] idsTC) {
		this.idsTC = idsTC;
	}


	// Mirror of the transport field: here only the "withOutTC" entry triggers CreateJob2TcLink,
	// because there the transport ids are fixed.
	@ListField(fields = { @Field(title = "Виды работ", order = 200, viewer = VMSAsyncDirectoryViewerForID.class, content = RoadJobKind.class, propertiesLayout = "0/ :1/"),
			@Field(title = "Виды работ", order = 200, keyView="withOutTC", viewer = VMSAsyncDirectoryViewerForID.class, content = RoadJobKind.class, propertiesLayout = "0/ fill, wrap 1/n/:1/ wrap 2/n/grow 0 0 # w 400 # ", changeAction = CreateJob2TcLink.class),
			@Field(title = "Виды работ", order = 200, keyView="withOutJob", readOnly = true, viewer = VMSAsyncDirectoryViewerForID.class, content = RoadJobKind.class, propertiesLayout = "0/ fill, wrap 1/n/:1/ wrap 2/n/grow 0 0 # w 400 # ") })
	public Long[] getJobs() {
		return idsJob;
	}

	public void setJobs(Long[] idsJob) {
		this.idsJob = idsJob;
	}

	
	// In both keyed views each link row can be opened with the editor button, which is gated by
	// the link service's save permission check. The default entry has no panel actions.
	@ListField(fields = { @Field(title = "Назначения", order = 300, viewer = ListViewer.class, content = RoadJobKind2TransportLink.class, propertiesLayout = "0/ # #"),
			@Field(title = "Назначения", order = 300, keyView="withOutTC", viewer = ListViewer.class, content = RoadJobKind2TransportLink.class, propertiesLayout = "0/ # spany, growy #",
			panels = @PanelField(actions = {@ActionField(checks = @Check(checkId = "RoadJobKind2TransportLinkWS:save"), clazz = EditorButtonInAsyncList.class, keyView = "multyprocess")})),
			@Field(title = "Назначения", order = 300, keyView="withOutJob", viewer = ListViewer.class, content = RoadJobKind2TransportLink.class, propertiesLayout = "0/ # spany, growy #",
			panels = @PanelField(actions = {@ActionField(checks = @Check(checkId = "RoadJobKind2TransportLinkWS:save"), clazz = EditorButtonInAsyncList.class, keyView = "multyprocess")})) })
	public List<RoadJobKind2TransportLink> getLinks() {
		return listLink;
	}

	// CreateJob2TcLink calls this setter to install a freshly built list.
	public void setLinks(List<RoadJobKind2TransportLink> listLink) {
		this.listLink = listLink;
	}


}
