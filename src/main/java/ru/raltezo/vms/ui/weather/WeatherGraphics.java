/*
 * Lets the user pick a station and a period and draws that station's readings as four time series
 * in one chart. The show button loads the readings through WeatherConditions.getList into
 * conditions and refreshes the field bound to that property. ChartViewer then rebuilds the chart
 * from the list. conditions has no setter, so only the button fills it.
 */
package ru.raltezo.vms.ui.weather;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;
import ru.branerix.ws.objects.vms.entities.WeatherStation;

/**
 * Graph of the weather at a station over a period: temperature, humidity, pressure and wind
 * speed.
 */
@ListView(views = @View(title = "График погодных условий", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class WeatherGraphics extends CommonObjectWithKey {

	private WeatherStation station;
	private Date dateFrom;
	private Date dateTill = new Date();
	private List<WeatherCondition> conditions;

	public WeatherGraphics(String keyPage) {
		super(keyPage);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		// The default period is one calendar day back from when the form was made: a form made at
		// 15:00 covers 15:00 the day before up to 15:00.
		dateFrom = c.getTime();
	}

	@ListField(fields = @Field(title = "Метеостанция", order = 10, content = WeatherStation.class, viewer = FRCBaseDirectoryViewer.class,
			propertiesLayout = "Split1/h/l/0.25:0#w 250"))
	public WeatherStation getStation() {
		return station;
	}

	public void setStation(WeatherStation station) {
		this.station = station;
	}

	@ListField(fields = @Field(title = "С", order = 20, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy HH:mm", propertiesLayout = "Split1/h/l/0.25:0#w 150"))
	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	@ListField(fields = @Field(title = "По", order = 30, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy HH:mm", propertiesLayout = "Split1/h/l/0.25:0#w 150"))
	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	BeanViewerAction<ViewerContext> show = new BeanViewerAction<ViewerContext>() {
		@Override
		public void actionPerformed(Object message) {
			PanelContext pc = getContext().getParentContext();
			// Called first, so the station and dates checked next are read after the panel updates
			// the main object.
			pc.getPanel().updateMainObject();
			// If any of the three is missing, the action returns and the chart keeps its previous
			// data.
			if (station == null || dateFrom == null || dateTill == null)
				return;
			conditions = WeatherConditions.getList(station.getId(), dateFrom, dateTill);
			// Refreshes only the field bound to the conditions property, the chart, not the whole
			// form.
			pc.getPanel().updateUIForPresentatorName("conditions");
		}

		@Override
		public String getName() {
			return "Показать график";
		}
	};

	@ListField(fields = @Field(title = "", order = 40, viewer = ActionButton.class, propertiesLayout = "Split1/h/l/0.25:0#wrap"))
	public BeanViewerAction<ViewerContext> getShow() {
		return show;
	}

	@ListField(fields = @Field(title = "", order = 500, viewer = ChartViewer.class, propertiesLayout = "Split1/h/r/0.25"))
	public List<WeatherCondition> getConditions() {
		return conditions;
	}

	/**
	 * Chart of a list of weather conditions in time.
	 */
	public static class ChartViewer extends FieldViewer<JComponent> implements SwingItem {
		/**
		 * Made once by the factory and reused; each setValue empties and refills it, so the viewer
		 * always returns the same component.
		 */
		private final JComponent panel;
		private List<WeatherCondition> value;

		public ChartViewer(UIFactory<JComponent> factory) {
			super(factory);
			panel = factory.getAugmentPanel();
		}

		@Override
		public int getShape() {
			return TABBED_SHAPE;
		}

		@Override
		public JComponent getComponent(boolean isSelected, boolean hasFocus) {
			return panel;
		}

		@Override
		public Object getValue() {
			return value;
		}

		@Override
		public void setChangeValueAction(BeanViewerAction<ViewerContext> action) {
		}

		@Override
		@SuppressWarnings("unchecked")
		public void setValue(Object object) {
			value = (List<WeatherCondition>) object;
			getFactory().clearContainer(panel);
			if (value != null) {
				TimeSeries t = new TimeSeries("Температура");
				TimeSeries h = new TimeSeries("Влажность");
				TimeSeries p = new TimeSeries("Давление");
				TimeSeries w = new TimeSeries("Скорость ветра");
				for (WeatherCondition c : value) {
					// The date is non-null when the list comes from WeatherConditions.getList,
					// which drops readings without one.
					Millisecond m = new Millisecond(c.getDate());
					// Each series skips readings whose value is null, and addOrUpdate lets a later
					// reading at the same millisecond replace an earlier one in that series.
					if (c.getTemperature() != null)
						t.addOrUpdate(m, c.getTemperature());
					if (c.getHydrarity() != null)
						h.addOrUpdate(m, c.getHydrarity());
					if (c.getPreasure() != null)
						p.addOrUpdate(m, c.getPreasure());
					if (c.getWindSpeed() != null)
						w.addOrUpdate(m, c.getWindSpeed());
				}
				TimeSeriesCollection d = new TimeSeriesCollection();
				d.addSeries(t);
				d.addSeries(h);
				d.addSeries(p);
				d.addSeries(w);
				// Empty title and value-axis label, legend and tooltips on, no URLs; all four
				// series share one value axis.
				JFreeChart chart = ChartFactory.createTimeSeriesChart("", "Время", "", d, true, true, false);
				getFactory().putObjectToContainer(getFactory().getChartPanel(chart), panel, null);
			}
			// Runs for null as well, so clearing the value leaves an empty, relaid panel.
			getFactory().revalidate(panel);
		}
	}
}
