/*
 * Holds what the user enters to paste part of a route: a direction, the stop after which to
 * insert, a travel duration and a distance. The annotations lay each getter out as a labelled row
 * of a two-column grid and give the page OK and Cancel actions. The duration is stored as whole
 * seconds but is handed to the time viewer as a Date, and it is converted in both directions.
 */
package ru.raltezo.vms.ui.route;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.TimeFormatViewer;
import ru.branerix.beanviewer.viewer.simple.DoubleViewer;
import ru.branerix.ws.objects.vms.entities.TransportStop;

@ListView(views = { @View(title = "Вставить часть маршрута", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = OkPastlePartRouteButton.class), @ActionViewer(clazz = Cancel.class) }) })
public class PastlePartRouteForm {

	private Integer direction;
	private TransportStop transportStop;
	// Seconds, starting at 0 so that both duration getters return a value before the user edits
	// anything.
	private Integer duration = 0;
    private Double mealage = 0.0;

    @ListField(fields = {@Field(title = "Направление ", viewer = DirectionViewer.class, order = 10, propertiesLayout = "0#cell 1 0" +
	"# cell 0 0")})
	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	@ListField(fields = {@Field(title = "После остановки ", viewer = FRCBaseDirectoryViewer.class, order = 10, propertiesLayout = "0#cell 1 1" +
	"# cell 0 1")})
	public TransportStop getTransportStop() {
		return transportStop;
	}

	public void setTransportStop(TransportStop transportStop) {
		this.transportStop = transportStop;
	}

	@ListField(fields = {@Field(title = "Время пробега до ", viewer = TimeFormatViewer.class, propertiesField = {"format=HH:mm:ss", "sortable=off"}, order = 10, propertiesLayout = "0#cell 1 2" +
	"# cell 0 2")})
	public Date getDuration() {
		// Builds a Date whose time of day carries the stored seconds. Calendar is lenient by
		// default, so seconds above 59 roll into minutes and hours: 3725 shows as 01:02:05 under
		// the HH:mm:ss format.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 0);
		c.set(Calendar.MONTH, Calendar.JANUARY);
		// The date fields are fixed so that only the time of day matters to the viewer's format.
		c.set(Calendar.DAY_OF_MONTH, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		if (this.duration != null)
			c.set(Calendar.SECOND, this.duration);
		else
			c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public void setDuration(Date offset) {
		if (offset != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(offset);
			// Only the time of day is read back; for 01:02:05 this gives 3600 + 120 + 5 = 3725. A
			// null Date leaves the previous value unchanged.
			this.duration = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);			
		}
	}
	
	// Raw seconds accessor; it has no field annotation, so it is not shown on the form.
	public Integer getDurationInSec() {
		return this.duration;
	}

	public void setDurationinSec(Integer duration) {
		this.duration=duration;
	}	
  	
  	// Defaults to 0.0 and is shown with two decimals and grouping, for example 1,234.50.
  	@ListField(fields = {@Field(title = "Расстояние от последней вставляемой остановки до следующей ", viewer = DoubleViewer.class, order = 10, propertiesField = { "format=###,##0.00", "selectonfocus=true" }, propertiesLayout = "0#cell 1 3" +
	"# cell 0 3")})
	public Double getMealage() {
		return mealage;
	}

	public void setMealage(Double mealage) {
		this.mealage = mealage;
	}  	
}
