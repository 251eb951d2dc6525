/*
 * Wraps one ConductorWaybillRunTicketStatistic record so the bean viewer can edit it on a
 * ticket-accounting-sheet form. Ticket type and the start and end ticket numbers are read from and
 * written to the wrapped entity. Route, conductor, sheet date, run time and sheet number are kept
 * in this object and shown read-only. A change to any of the three editable fields fires Change,
 * which refreshes the panel so the read-only sum is recalculated. The form's OK action is
 * OkWithSave, which stores the wrapped entity. The order values set the field layout: sheet number
 * 0, date 100, conductor 200, route 300, run time 400, type 500, start number 600, end number 700,
 * sum 800.
 */
package ru.raltezo.vms.ui.conductor.statistic;

import java.math.BigDecimal;
import java.util.Date;

import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.ui.conductor.ConductorDirectoryViewer;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.TicketType;

@ListView(views = {@View(title = "Билетно-учетный лист", actions = {
	@ActionViewer(clazz = OkWithSave.class, checks = @Check(checkId = "ConductorWaybillRunTicketStatisticWS:save")),
	@ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class ConductorWaybillRunTicketStatisticExt{
	// The wrapped entity that owns the editable values; it must be set before any of the type or
	// number accessors run, because they dereference it without a null check.
	ConductorWaybillRunTicketStatistic conductorWaybillRunTicketStatistic;
	
	Route route;
	Conductor conductor;
	Date returnedDate;
	Date RunAt;
	String waybillNum;

	public ConductorWaybillRunTicketStatistic getConductorWaybillRunTicketStatistic() {
		return conductorWaybillRunTicketStatistic;
	}

	public void setConductorWaybillRunTicketStatistic(ConductorWaybillRunTicketStatistic conductorWaybillRunTicketStatistic) {
		this.conductorWaybillRunTicketStatistic = conductorWaybillRunTicketStatistic;
	}	
	
	// Change action attached to the editable fields. It pushes the edited value into the panel's
	// bean and then redraws the form, so that getSumma is evaluated again.
	public static class Change extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {
			// The inherited initializing flag skips the refresh while the form is still being
			// filled, so loading values does not trigger a redraw.
			if (!initializing) {
				FieldPresentation fp = getContext().getPresentator();
				// The field is pushed first and the main object updated before updateUI, so the
				// redraw reads the new number or type rather than the old one.
				getContext().getParentContext().getPanel().updateField(fp);
				getContext().getParentContext().getPanel()
					.updateUIForPresentatorName(fp.getProperty());
				getContext().getParentContext().getPanel().updateMainObject();
				getContext().getParentContext().getPanel().updateUI();
			}
		}
	}	
	
	@ListField(fields = {@Field(title = "Номер на начало рейса", order = 600, propertiesLayout = "1", 
			validators = "Неопределенное значение:Номер на начало рейса должен быть установлен:IsNull", changeAction = ConductorWaybillRunTicketStatisticExt.Change.class)})
	public Integer getNumInBegin() {
		return conductorWaybillRunTicketStatistic.getNumInBegin();
		
	}

	@ListField(fields = {@Field(title = "Номер на конец рейса", order = 700, propertiesLayout = "1",
			validators = "Неопределенное значение:Номер на конец рейса должен быть установлен:IsNull", changeAction = ConductorWaybillRunTicketStatisticExt.Change.class)})
	public Integer getNumInEnd() {
		return conductorWaybillRunTicketStatistic.getNumInEnd();
		
	}
	@ListField(fields = {@Field(title = "Тип билета", order = 500, propertiesLayout = "1", viewer = FRCBaseDirectoryViewer.class,
			validators = "Неопределенное значение:Тип билета должен быть установлен:IsNull", changeAction = ConductorWaybillRunTicketStatisticExt.Change.class)})
	public TicketType getType() {
		return conductorWaybillRunTicketStatistic.getType();
	}
	public void setNumInBegin(Integer numInBegin) {
		conductorWaybillRunTicketStatistic.setNumInBegin(numInBegin); 
	}
	public void setNumInEnd(Integer numInEnd) {
		conductorWaybillRunTicketStatistic.setNumInEnd(numInEnd);
	}
	public void setType(TicketType type) {
		conductorWaybillRunTicketStatistic.setType(type);
	}
	
	@ListField(fields = {@Field(title = "Сумма", order = 800, readOnly = true, propertiesLayout = "1")})
	public BigDecimal getSumma() {
		BigDecimal zero = new BigDecimal(0);
	    // The sum is produced only when the price and both numbers are present. For example, a
	    // price of 15 with a start number of 100 and an end number of 120 gives 15 × (120 − 100) =
	    // 300.
	    if(getType()!=null && getType().getPrice() != null && getNumInEnd() != null && getNumInBegin() != null)
	    	return getType().getPrice().multiply(new BigDecimal(getNumInEnd()-getNumInBegin()));
	    
	    // When the type, its price or either number is missing, zero is shown instead of an empty
	    // value.
	    return zero;
	}
	
	@ListField(fields = {@Field(title = "Маршрут", readOnly = true, order = 300, propertiesLayout = "1", viewer = RouteDirectoryViewer.class)})
	public Route getRoute() {
		return route;
	}

	public void setRoute(Route route) {
		this.route = route;
	}

	@ListField(fields = {@Field(title = "Кондуктор", readOnly = true, order = 200, propertiesLayout = "1", viewer = ConductorDirectoryViewer.class)})
	public Conductor getConductor() {
		return conductor;
	}

	public void setConductor(Conductor conductor) {
		this.conductor = conductor;
	}
	
	@ListField(fields = {@Field(title = "Дата БУЛ", readOnly = true, order = 100, propertiesLayout = "1")})
	public Date getReturnedDate() {
		return returnedDate;
	}

	public void setReturnedDate(Date returnedDate) {
		this.returnedDate = returnedDate;
	}
	
	@ListField(fields = {@Field(title = "Время выхода", readOnly = true, order = 400, propertiesLayout = "1")})
	public Date getRunAt() {
		// The field name is capitalised, but the getter and setter map it to the runAt property.
		return RunAt;
	}

	public void setRunAt(Date runAt) {
		RunAt = runAt;
	}

	@ListField(fields = {@Field(title = "Номер БУЛ", readOnly = true, order = 0, propertiesLayout="1/wrap 2#w 300")})
	public String getWaybillNum() {
		return waybillNum;
	}

	public void setWaybillNum(String waybillNum) {
		this.waybillNum = waybillNum;
	}

	
	
}
