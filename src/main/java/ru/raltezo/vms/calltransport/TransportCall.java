/*
 * Holds the state of one call for its panel row. The constructor builds the row's buttons around
 * this call, and the setters fill in direction, id and times. Only setStatus repaints the row, so
 * values set through the other setters appear only after a status change or SystemCall.saveCall.
 */
package ru.raltezo.vms.calltransport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.vms.calltransport.actions.ActionState;
import ru.raltezo.vms.calltransport.actions.CallAction;
import ru.raltezo.vms.calltransport.actions.HangUpAction;
import ru.raltezo.vms.calltransport.actions.RemoveFromPanelAction;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * One call of the call panel: the subscriber (a transport, a user or a bare number), the number,
 * the state (SystemCall.NONE...BUSY), the direction, the telephony id of the call and its times,
 * with the buttons of the panel row.
 */
@ListView(views = { @View(title = "") })
public class TransportCall {
	// Label and number are fixed at creation; the row shows them read-only.
	private final String name;
	private final String phone;
	private int status = SystemCall.NONE;
	// Zero until set, which is neither IncomingDirection nor OutcomingDirection.
	private int direction;
	// Telephony id that getTransportCallByIdCall matches against; null until set.
	private String idcall;
	private Date begindate;
	private Date dateConnected;
	private Date dateOut;
	private final List<BeanViewerAction<ViewerContext>> actions = new ArrayList<BeanViewerAction<ViewerContext>>();

	public TransportCall(String name, String phone) {
		this.name = name;
		this.phone = phone;
		// The state icon, call, hang-up and remove buttons are added in this order, each bound to
		// this call.
		actions.add(new ActionState(this));
		actions.add(new CallAction(this));
		actions.add(new HangUpAction(this));
		actions.add(new RemoveFromPanelAction(this));
	}

	@ListField(fields = { @Field(title = "", order = 10, readOnly = true, propertiesLayout = "0#w 200") })
	public String getName() {
		return name;
	}

	@ListField(fields = { @Field(title = "", order = 20, readOnly = true, propertiesLayout = "0#w 120") })
	public String getPhone() {
		return phone;
	}

	@ListField(fields = { @Field(title = "", order = 30, viewer = ListActionViewer.class) })
	public List<BeanViewerAction<ViewerContext>> getActions() {
		// Returns the list built in the constructor, the same instance each time.
		return actions;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		// The repaint is queued through SystemCall.update rather than done here.
		SystemCall.update(this);
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getIdcall() {
		return idcall;
	}

	public void setIdcall(String idcall) {
		this.idcall = idcall;
	}

	public Date getBegindate() {
		return begindate;
	}

	public void setBegindate(Date begindate) {
		this.begindate = begindate;
	}

	public Date getDateConnected() {
		return dateConnected;
	}

	public void setDateConnected(Date dateConnected) {
		this.dateConnected = dateConnected;
	}

	public Date getDateOut() {
		return dateOut;
	}

	public void setDateOut(Date dateOut) {
		this.dateOut = dateOut;
	}
}
