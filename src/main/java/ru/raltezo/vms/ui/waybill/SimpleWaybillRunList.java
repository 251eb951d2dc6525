/*
 * Form bean for adding service runs to a waybill, shown in two list views: one keyed fromWaybill
 * with OKSimpleWaybillRun as its confirm action, the other keyed fromConductorWaybill with
 * OKSimpleConductorWaybillRun. Each editable property is exposed twice, once per view key, and
 * both getter/setter pairs read and write the same field, so route, departure and return values
 * are shared whichever view edits them. The waybill and shift come in through the constructor and
 * have no @ListField, so they travel with the bean without being displayed.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.Date;

import ru.raltezo.vms.ui.conductor.waybill.OKSimpleConductorWaybillRun;
import ru.raltezo.vms.ui.route.ChangeRoute;
import ru.raltezo.vms.ui.route.CodeRouteViewer;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

@ListView(views = {
	@View(title="Добавление служебных выходов",
			keyView="fromWaybill",
			actions={
		@ActionViewer(clazz = OKSimpleWaybillRun.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class)
	},
	layoutKeys="tabSplitPercentLayoutManager"),
	@View(title="Добавление служебных выходов",
			keyView="fromConductorWaybill",
			actions={
				@ActionViewer(clazz = OKSimpleConductorWaybillRun.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class)
			},
			layoutKeys="tabSplitPercentLayoutManager")
})
public class SimpleWaybillRunList {

    // Departure and return moments; the views edit only their hours and minutes through the HH:mm
    // format.
    private Date runAt;
    private Date returnAt;
    // One route field sits behind four property pairs (codeRoute, codeRoute1, route, route1), so
    // editing the code column also changes the route column.
    private Route route;
    // Waybill the runs are added to; null after the no-arg constructor.
    private WayBillExt waybillExt = null;
    // Shift number given by the two-argument constructor; null after the no-arg constructor.
    private Integer shift = null;

	public SimpleWaybillRunList() {
	};

	public SimpleWaybillRunList(WayBillExt wb, Integer shift) {
		setWaybillExt(wb);
		setShift(shift);
	}

    public WayBillExt getWaybillExt() {
		return waybillExt;
	}

	public void setWaybillExt(WayBillExt waybillExt) {
		this.waybillExt = waybillExt;
	}

	public Integer getShift() {
		return shift;
	}

	public void setShift(Integer shift) {
		this.shift = shift;
	}


    // Code column for the fromWaybill view; ChangeRoute is the change action, and the value it
    // sets is the same Route the Маршрут column reads.
    @ListField(fields = @Field(title = "Код ", keyView="fromWaybill", order=15, viewer = CodeRouteViewer.class,
    changeAction=ChangeRoute.class, propertiesLayout = "0# cell 1 0, w 100, grow 0" +
			"# cell 0 0"))
    public Route getCodeRoute() {
        return route;
    }
    
    public void setCodeRoute(Route route) {
        this.route = route;
    }
    
    // Copy of the code column for the conductor view; only keyView and order (16 instead of 15)
    // differ.
    @ListField(fields = @Field(title = "Код ", keyView="fromConductorWaybill", order=16, viewer = CodeRouteViewer.class,
    changeAction=ChangeRoute.class, propertiesLayout = "0# cell 1 0, w 100, grow 0" +
			"# cell 0 0"))
    public Route getCodeRoute1() {
        return route;
    }
    
    public void setCodeRoute1(Route route) {
        this.route = route;
    }    

    // Route column for the fromWaybill view; it shares the change action and the underlying field
    // with the code column.
    @ListField(fields = @Field(title = "Маршрут ", keyView="fromWaybill", order=18, viewer = RouteDirectoryViewer.class,
    changeAction=ChangeRoute.class, propertiesLayout = "0# cell 3 0, w 200, grow 0" +
			"# cell 2 0"))
    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }
    
    // Conductor-view copy of the route column with order 19.
    @ListField(fields = @Field(title = "Маршрут ", keyView="fromConductorWaybill", order=19, viewer = RouteDirectoryViewer.class,
    changeAction=ChangeRoute.class, propertiesLayout = "0# cell 3 0, w 200, grow 0" +
			"# cell 2 0"))
    public Route getRoute1() {
        return route;
    }

    public void setRoute1(Route route) {
        this.route = route;
    }    
    
    // Departure time for the fromWaybill view, shown and edited as HH:mm only.
    @ListField(fields = @Field(title = "Выхода ", keyView="fromWaybill", order=20,
    viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm",
    propertiesLayout = "0:1/fill/Время/cell 0 4, spanx##"))
    public Date getRunAt() {
        return runAt;
    }

    public void setRunAt(Date runAt) {
        this.runAt = runAt;
    }

    // Conductor-view copy of the departure column; it writes the same runAt field.
    @ListField(fields = @Field(title = "Выхода ", keyView="fromConductorWaybill", order=21,
    viewer = TimeFormatViewer.class, propertiesField = "format=HH:mm",
    propertiesLayout = "0:1/fill/Время/cell 0 4, spanx##"))
    public Date getRunAt1() {
        return runAt;
    }

    public void setRunAt1(Date runAt) {
        this.runAt = runAt;
    }
    
    // Return time for the fromWaybill view, with the same HH:mm viewer as departure.
    @ListField(fields = @Field(title = "Возвращения ", keyView="fromWaybill", order=30, propertiesField = "format=HH:mm", viewer = TimeFormatViewer.class,
    propertiesLayout = "0:1##"))
    public Date getReturnAt() {
        return returnAt;
    }

    public void setReturnAt(Date returnAt) {
        this.returnAt = returnAt;
    }
    
    // Conductor-view copy of the return column; it writes the same returnAt field.
    @ListField(fields = @Field(title = "Возвращения ", keyView="fromConductorWaybill", order=32, propertiesField = "format=HH:mm", viewer = TimeFormatViewer.class,
    propertiesLayout = "0:1##"))
    public Date getReturnAt1() {
        return returnAt;
    }

    public void setReturnAt1(Date returnAt) {
        this.returnAt = returnAt;
    }    
}
