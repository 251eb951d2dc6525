/*
 * Holds the input of a group-edit dialog for simple waybills: for route, start date, start time,
 * end date and end time, a boolean flag marks whether to apply the value that sits next to it. The
 * class and getter annotations lay the same fields out in two views, the default one and the one
 * keyed "withRoute", each with the Ok and Exit actions. beforeShow must run first, since it stores
 * the PanelContext that addStr2Log and the Ok button's worker thread use to reach the panel. The
 * Ok button pushes pending edits into this object, reads the flags and values, and writes progress
 * lines back through addStr2Log, which getLocalLog renders as text.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.raltezo.vms.ui.transport.multiplechanges.LogSaveToFileButton;
import ru.raltezo.vms.ui.transport.multiplechanges.SetEnableField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.Route;

@ListView(views = {
		@View(title = "Групповые изменения для упрощенных путевых листов", keyView = "", actions = {
				@ActionViewer(clazz = WayBillSimpleMultipleChangesOkButton.class),
				@ActionViewer(clazz = ExitButton.class) }, layoutKeys = { "tabSplitPercentLayoutManager" }),
		@View(title = "Групповые изменения для упрощенных путевых листов с маршрутом", keyView = "withRoute", actions = {
				@ActionViewer(clazz = WayBillSimpleMultipleChangesOkButton.class),
				@ActionViewer(clazz = ExitButton.class) }, layoutKeys = { "tabSplitPercentLayoutManager" }) })

public class WayBillSimpleMultipleChangesForm {

	// When set with route left null, the Ok button asks whether to clear the route on the selected
	// waybills instead of rejecting the form.
	private boolean cbRoute = false;

	private Route route;

	private boolean cbStartDate = false;

	// Supplies the date part of the new start; the Ok button combines it with startTime or with
	// the waybill's own start time.
	private Date startAt;

	private boolean cbStartTime = false;

	// Only hours and minutes are entered, through the HH:mm time viewer, so the date part of this
	// value is not what gets applied.
	private Date startTime;

	private boolean cbEndDate = false;

	private Date endAt;

	private boolean cbEndTime = false;

	private Date endTime;

	// Exposed through getLogSaveToFileButton as an ActionButton placed in the log area of the
	// right-hand split.
	private LogSaveToFileButton logSaveToFileButton = new LogSaveToFileButton();

	// Progress lines, each prefixed by addStr2Log with an HH:mm:ss stamp; setLocalLog replaces the
	// whole list object.
	private ArrayList<String> localLog = new ArrayList<String>();

	// Package-private so the Ok button's worker thread can reach the panel; it stays null until
	// beforeShow runs.
	PanelContext pc;

	// Called before the panel shows: it stores the context and makes the value editors read-only.
	// The route lookup is null-checked because that field may be missing from the panel, while the
	// date and time editors are expected to exist.
	public void beforeShow(PanelContext pc) {
		this.pc = pc;
		UISetter panel = pc.getPanel();

		if (pc != null) {
			if (panel.getPresentatorForName("route") != null)
				panel.getPresentatorForName("route").getViewer().setEditable(false);
			panel.getPresentatorForName("startAt").getViewer().setEditable(false);
			panel.getPresentatorForName("endAt").getViewer().setEditable(false);
			panel.getPresentatorForName("startTime").getViewer().setEditable(false);
			panel.getPresentatorForName("endTime").getViewer().setEditable(false);
			// Redraws the panel so the editors show their read-only state.
			panel.updateUI();
		}

	}

	/**
	 * @return the cbRoute
	 */
	@ListField(fields = {
			@Field(title = "", order = 100, propertiesLayout = "Split1/h/l/0.65:0/ins 0, wrap 4/\u041e\u043f\u0446\u0438\u0438/", changeAction = SetEnableField.class, keyView = "1"),
			@Field(title = "", order = 100, propertiesLayout = "Split1/h/l/0.65:0/ins 0, wrap 4/\u041e\u043f\u0446\u0438\u0438/", changeAction = SetEnableField.class, keyView = "withRoute") })
	public boolean isCbRoute() {
		return cbRoute;
	}

	/**
	 * @param cbRoute
	 *            the cbRoute to set
	 */
	public void setCbRoute(boolean cbRoute) {
		this.cbRoute = cbRoute;
	}

	/**
	 * @return the route
	 */
	@ListField(fields = {
			@Field(title = "Маршрут", order = 200, viewer = RouteDirectoryViewer.class, propertiesLayout = "Split1/h/l/0.65:0/ # w 300", keyView = "1"),
			@Field(title = "Маршрут", order = 200, viewer = RouteDirectoryViewer.class, propertiesLayout = "Split1/h/l/0.65:0/ # w 300", keyView = "withRoute") })
	public Route getRoute() {
		return route;
	}

	/**
	 * @param route
	 *            the route to set
	 */
	public void setRoute(Route route) {
		this.route = route;
	}

	/**
	 * @return the cbStartDate
	 */
	@ListField(fields = {
			@Field(title = "", order = 300, propertiesLayout = "Split1/h/l/0.65:0/ins 0, wrap 4/\u041e\u043f\u0446\u0438\u0438/", changeAction = SetEnableField.class),
			@Field(title = "", order = 300, propertiesLayout = "Split1/h/l/0.65:0/ins 0, wrap 4/\u041e\u043f\u0446\u0438\u0438/", changeAction = SetEnableField.class, keyView = "withRoute") })
	public boolean isCbStartDate() {
		return cbStartDate;
	}

	/**
	 * @param cbStartDate
	 *            the cbStartDate to set
	 */
	public void setCbStartDate(boolean cbStartDate) {
		this.cbStartDate = cbStartDate;
	}

	/**
	 * @return the startAt
	 */
	@ListField(fields = {
			@Field(title = "Дата начала", order = 400, propertiesLayout = "Split1/h/l/0.65:0/ # w 150, growx 0"),
			@Field(title = "Дата начала", order = 400, propertiesLayout = "Split1/h/l/0.65:0/ # w 150, growx 0", keyView = "withRoute") })
	public Date getStartAt() {
		return startAt;
	}

	/**
	 * @param startAt
	 *            the startAt to set
	 */
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	/**
	 * @return the cbStartTime
	 */
	@ListField(fields = {
			@Field(title = "", order = 500, propertiesLayout = "Split1/h/l/0.65:0/", changeAction = SetEnableField.class),
			@Field(title = "", order = 500, propertiesLayout = "Split1/h/l/0.65:0/", changeAction = SetEnableField.class, keyView = "withRoute") })
	public boolean isCbStartTime() {
		return cbStartTime;
	}

	/**
	 * @param cbStartTime
	 *            the cbStartTime to set
	 */
	public void setCbStartTime(boolean cbStartTime) {
		this.cbStartTime = cbStartTime;
	}

	/**
	 * @return the startTime
	 */
	@ListField(fields = {
			@Field(title = "Время начала", order = 600, propertiesLayout = "Split1/h/l/0.65:0/ # w 150, growx 0", viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm"),
			@Field(title = "Время начала", order = 600, propertiesLayout = "Split1/h/l/0.65:0/ # w 150, growx 0", viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm", keyView = "withRoute") })
	public Date getStartTime() {
		return startTime;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return the cbEndDate
	 */
	@ListField(fields = {
			@Field(title = "", order = 700, propertiesLayout = "Split1/h/l/0.65:0/", changeAction = SetEnableField.class),
			@Field(title = "", order = 700, propertiesLayout = "Split1/h/l/0.65:0/", changeAction = SetEnableField.class, keyView = "withRoute") })
	public boolean isCbEndDate() {
		return cbEndDate;
	}

	/**
	 * @param cbEndDate
	 *            the cbEndDate to set
	 */
	public void setCbEndDate(boolean cbEndDate) {
		this.cbEndDate = cbEndDate;
	}

	/**
	 * @return the endAt
	 */
	@ListField(fields = {
			@Field(title = "Дата окончания", order = 800, propertiesLayout = "Split1/h/l/0.65:0/ # w 150, growx 0"),
			@Field(title = "Дата окончания", order = 800, propertiesLayout = "Split1/h/l/0.65:0/ # w 150, growx 0", keyView = "withRoute") })
	public Date getEndAt() {
		return endAt;
	}

	/**
	 * @param endAt
	 *            the endAt to set
	 */
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}

	/**
	 * @return the cbEndTime
	 */
	@ListField(fields = {
			@Field(title = "", order = 900, propertiesLayout = "Split1/h/l/0.65:0/", changeAction = SetEnableField.class),
			@Field(title = "", order = 900, propertiesLayout = "Split1/h/l/0.65:0/", changeAction = SetEnableField.class, keyView = "withRoute") })
	public boolean isCbEndTime() {
		return cbEndTime;
	}

	/**
	 * @param cbEndTime
	 *            the cbEndTime to set
	 */
	public void setCbEndTime(boolean cbEndTime) {
		this.cbEndTime = cbEndTime;
	}

	/**
	 * @return the endTime
	 */
	@ListField(fields = {
			@Field(title = "Время окончания", order = 1000, propertiesLayout = "Split1/h/l/0.65:0/ # w 150, growx 0", viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm"),
			@Field(title = "Время окончания", order = 1000, propertiesLayout = "Split1/h/l/0.65:0/ # w 150, growx 0", viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm", keyView = "withRoute") })
	public Date getEndTime() {
		return endTime;
	}

	/**
	 * @return the logSaveToFileButton
	 */
	@ListField(fields = {
			@Field(title = "", order = 1900, viewer = ActionButton.class, propertiesLayout = "Split1/h/r/0.35/:2/wrap 1/\u041b\u043E\u0433/ #  gap left 100, w 200"),
			@Field(title = "", order = 1900, viewer = ActionButton.class, propertiesLayout = "Split1/h/r/0.35/:2/wrap 1/\u041B\u043E\u0433/ #  gap left 100, w 200", keyView = "withRoute") })
	public LogSaveToFileButton getLogSaveToFileButton() {
		return logSaveToFileButton;
	}

	/**
	 * @param endTime
	 *            the endTime to set
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	// Shown read-only as text in the right-hand split; the text is rebuilt from localLog on every
	// read.
	@ListField(fields = {
			@Field(title = "Выполнение:", order = 2000, readOnly = true, viewer = SimpleTextViewer.class, propertiesLayout = "Split1/h/r/0.35/:2/"),
			@Field(title = "Выполнение:", order = 2000, readOnly = true, viewer = SimpleTextViewer.class, propertiesLayout = "Split1/h/r/0.35/:2/", keyView = "withRoute") })
	public String getLocalLog() {
		// Puts a newline before every line but the first, e.g. ["a","b"] gives "a\nb"; an empty
		// list gives an empty string.
		String viewLog = "";
		for (int i = 0; i < localLog.size(); i++) {
			viewLog += ((i == 0) ? "" : "\n") + localLog.get(i);
		}
		return viewLog;
	}

	// Later addStr2Log calls append to whatever list object is passed in here.
	public void setLocalLog(ArrayList<String> localLog) {
		this.localLog = localLog;
	}

	/**
	 * Добавить строку в общую
	 * 
	 * @param msg
	 */
	public void addStr2Log(String msg) {
		// A new formatter per call; e.g. message "x" logged at 14:05:09 becomes "14:05:09   x",
		// with three spaces between stamp and text.
		DateFormat df = new SimpleDateFormat("HH:mm:ss");
		Date currentDate = new Date();
		localLog.add(df.format(currentDate) + "   " + msg);
		// Refreshes only the localLog field so the new line appears; needs pc set by beforeShow,
		// otherwise this throws a NullPointerException.
		pc.getPanel().updateUIForPresentatorName("localLog");
	}

}
