/*
 * Extends the full-track view with a list of sharp speed changes found between consecutive points.
 * Each reload hands the new points to the parent first, then scans the parent's list against the
 * current threshold and refreshes the "accelerations" list in the panel. The computed rows are
 * immutable Acceleration objects.
 */
package ru.raltezo.vms.ui.tracks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;

/**
 * The whole path with the sharp changes of speed on it: the points at which the acceleration (or
 * braking) from the point before exceeds the threshold.
 */
@ListView(views = { @View(title = "Отображение пути с ускорением", actions = {}, layoutKeys = "tabSplitPercentLayoutManager") })
public class TrackWithAcceleration extends TrackAll {

	// In m/s²; a change is listed only when its absolute acceleration is strictly greater than
	// this, and reload treats a null threshold as 0.
	private Double threshold = 2.5;
	// Replaced as a whole on each reload and never edited in place; it stays empty until the first
	// reload.
	private List<Acceleration> accelerations = new ArrayList<Acceleration>();

	public TrackWithAcceleration(String keyPage) {
		super(keyPage);
	}

	/**
	 * A sharp change of speed: time, speed (km/h) and acceleration (m/s²).
	 */
	@ListView(views = @View(title = ""))
	public static class Acceleration {
		private final Date date;
		private final Double speed;
		private final Double acceleration;

		public Acceleration(Date date, Double speed, Double acceleration) {
			this.date = date;
			this.speed = speed;
			this.acceleration = acceleration;
		}

		@ListField(fields = @Field(title = "Время", order = 10, readOnly = true, propertiesUI = "format=dd.MM.yyyy HH:mm:ss"))
		public Date getDate() {
			return date;
		}

		@ListField(fields = @Field(title = "Скорость, км/ч", order = 20, readOnly = true))
		public Double getSpeed() {
			return speed;
		}

		@ListField(fields = @Field(title = "Ускорение, м/с²", order = 30, readOnly = true))
		public Double getAcceleration() {
			return acceleration;
		}
	}

	/**
	 * The points whose acceleration from the point before is beyond the threshold, either way.
	 */
	public static List<Acceleration> getAccelerations(List<AbstractNDData> points, double threshold) {
		List<Acceleration> l = new ArrayList<Acceleration>();
		// Starts at 1 because each point is compared with the one before it, so a list of zero or
		// one point gives an empty result.
		for (int i = 1; i < points.size(); i++) {
			AbstractNDData p = points.get(i - 1), d = points.get(i);
			if (p.getSpeed() == null || d.getSpeed() == null)
				continue;
			// Time step in seconds; pairs with equal or backwards timestamps are skipped below, so
			// there is no division by zero and no sign flip from out-of-order points.
			double s = (d.getCreatedDateTime().getTime() - p.getCreatedDateTime().getTime()) / 1000.0;
			if (s <= 0)
				continue;
			// Speeds are in km/h, so dividing by 3.6 gives m/s before dividing by the seconds: 36
			// to 54 km/h over 2 s is 18 / 3.6 / 2 = 2.5 m/s², which the default threshold of 2.5
			// does not list because the test is strictly greater.
			double a = (d.getSpeed() - p.getSpeed()) / 3.6 / s;
			// Negative values are braking; the stored value is rounded to two decimals, so -2.7777
			// becomes -2.78.
			if (Math.abs(a) > threshold)
				l.add(new Acceleration(d.getCreatedDateTime(), d.getSpeed(), Math.round(a * 100) / 100.0));
		}
		return l;
	}

	@Override
	public synchronized void reload(List<AbstractNDData> list1) {
		super.reload(list1);
		// Computed from getList() as it stands after super.reload; a changed threshold shows up
		// only here, since setThreshold does not recompute.
		accelerations = getAccelerations(getList(), threshold == null ? 0 : threshold);
		getShowGraphics().getContext().getParentContext().getPanel().updateUIForPresentatorName("accelerations");
	}

	@ListField(fields = @Field(title = "Порог ускорения, м/с²", order = 85, propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Информация:m:4/fillx/n/#"))
	public Double getThreshold() {
		return threshold;
	}

	public void setThreshold(Double threshold) {
		this.threshold = threshold;
	}

	@ListField(fields = @Field(title = "Резкие изменения скорости", order = 1100, content = Acceleration.class,
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Ускорения"))
	public List<Acceleration> getAccelerations() {
		return accelerations;
	}
}
