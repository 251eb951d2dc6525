/*
 * Screen model for the point weather map. It starts the map at the coordinates CoordinatesDownTown
 * returns for the workplace. It lets the user pick a time and which of four values to show. The
 * show action loads WeatherConditions.getLast for the hour ending at that time into the shared
 * MapValuePoint. The flag getters and setters read and write that same value object. RepaintMap
 * copies the panel into the bean and repaints the map, so a flag change shows without reloading.
 */
package ru.raltezo.vms.ui.weather.maps;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.weather.WeatherConditions;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;

/**
 * The weather at the stations on the map: the last condition of each station in the hour up to
 * the chosen time, with the values chosen written beside the station.
 */
@ListView(views = @View(title = "Отображение точечных значений", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class WeatherGraphicsMap extends CommonObjectWithKey {

	// The one value shared by the map viewer and every flag property. It is final, so actions
	// change its contents rather than replace it, and the panel must then refresh the presentator
	// named value.
	protected final MapValuePoint value;
	private Date date = new Date();

	public WeatherGraphicsMap(String keyPage) {
		super(keyPage);
		// coord holds latitude, longitude and zoom in that order, so it needs at least three
		// entries.
		Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		// newValue is overridable and runs before a subclass constructor body, so an override must
		// not rely on subclass fields.
		value = newValue(coord[0], coord[1], coord[2].intValue());
	}

	protected MapValuePoint newValue(double lat, double lon, int zoom) {
		return new MapValuePoint(lat, lon, zoom);
	}

	@ListField(fields = @Field(title = "Время", order = 10, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy HH:mm",
			propertiesLayout = "Split1/h/l/0.25:0#w 150"))
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	BeanViewerAction<ViewerContext> show = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			PanelContext pc = getContext().getParentContext();
			// Copies the edited fields, the date among them, from the panel into this bean before
			// date is read below.
			pc.getPanel().updateMainObject();
			Calendar c = Calendar.getInstance();
			// A null date falls back to the current time.
			c.setTime(date == null ? new Date() : date);
			Date till = c.getTime();
			// Example: a chosen time of 14:30 gives the window 13:30 to 14:30. Calendar rolls back
			// across midnight, so 00:20 gives 23:20 of the previous day.
			c.add(Calendar.HOUR_OF_DAY, -1);
			value.setWeatherCondition(WeatherConditions.getLast(c.getTime(), till));
			// Only the presentator named value is refreshed, which hands the new conditions to the
			// map viewer.
			pc.getPanel().updateUIForPresentatorName("value");
		}

		@Override
		public String getName() {
			return "Показать";
		}
	};

	@ListField(fields = @Field(title = "", order = 20, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:0#wrap"))
	public BeanViewerAction<ViewerContext> getShow() {
		return show;
	}

	/**
	 * Redraws the map when a value is turned on or off.
	 */
	public static class RepaintMap extends ActionCalculatedObject {
		@Override
		public void actionPerformed(Object message) {
			// Does nothing while initializing is set, so a flag filled in as the panel is built
			// does not trigger a repaint.
			if (initializing)
				return;
			PanelContext pc = getContext().getParentContext();
			// The bean is updated first so the flags in value match the checkboxes. Then the map
			// viewer is repainted without fetching data again.
			pc.getPanel().updateMainObject();
			((MapViewer) pc.getPanel().getPresentatorForName("value").getViewer()).repaint();
		}
	}

	// The flag lives in value, not in this bean, so it reaches the painter through the value
	// MapViewerWeather hands it.
	@ListField(fields = @Field(title = "Температура", order = 30, changeAction = RepaintMap.class, propertiesLayout = "Split1/h/l/0.25:1"))
	public boolean isShowTemperature() {
		return value.isShowTemperature();
	}

	public void setShowTemperature(boolean show) {
		value.setShowTemperature(show);
	}

	@ListField(fields = @Field(title = "Влажность", order = 31, changeAction = RepaintMap.class, propertiesLayout = "Split1/h/l/0.25:1"))
	public boolean isShowHydrarity() {
		return value.isShowHydrarity();
	}

	public void setShowHydrarity(boolean show) {
		value.setShowHydrarity(show);
	}

	@ListField(fields = @Field(title = "Давление", order = 32, changeAction = RepaintMap.class, propertiesLayout = "Split1/h/l/0.25:1"))
	public boolean isShowPreasure() {
		return value.isShowPreasure();
	}

	public void setShowPreasure(boolean show) {
		value.setShowPreasure(show);
	}

	@ListField(fields = @Field(title = "Скорость ветра", order = 33, changeAction = RepaintMap.class, propertiesLayout = "Split1/h/l/0.25:1"))
	public boolean isShowWindSpeed() {
		return value.isShowWindSpeed();
	}

	public void setShowWindSpeed(boolean show) {
		value.setShowWindSpeed(show);
	}

	// Order 500 and the right side of Split1 put the map after all the controls, in the split's
	// right part. The left part takes 0.25.
	@ListField(fields = @Field(title = "", order = 500, viewer = MapViewerWeather.class, propertiesLayout = "Split1/h/r/0.25"))
	public MapValuePoint getValue() {
		return value;
	}
}
