/*
 * Charts track sensor readings over time and derives fuel totals from them. setValue receives the
 * charted parameters and the NDData samples and calls init. init reads thresholds and the
 * transport from the parent TrackAll, loads calibrations into map, builds one TimeSeries per
 * parameter and places a JFreeChart panel into the factory's panel. For parameters whose name
 * contains ParameterViewer.FUEL_NAME, calcFuel searches the samples for sustained rises; unless
 * the parent is a TrackAllWithPeriods, calcDrainFuel also searches for drops. The results are kept
 * in fuel, fuelMessage, workTime and drainSum and written back to the parent, and chart clicks are
 * turned into a sample index passed on through setState.
 */
package ru.raltezo.vms.ui.tracks;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.PlotEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.time.DateRange;
import org.jfree.data.time.FixedMillisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.VerticalAlignment;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.pointsui.viewers.Utils;
import ru.raltezo.vms.ui.tracks.TrackAllWithPeriods.RefuelingVolume;
import ru.raltezo.vms.ui.tracks.parameterdevice.Parameter;
import ru.raltezo.vms.ui.tracks.parameterdevice.ParameterViewer;
import ru.branerix.beanviewer.core.ChartPanel;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterCalibrationWSProxy;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.common.BeanCopierGenerator;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.DeviceParameterCalibrationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CalibrationItem;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Transport;

/**
 * Read-only viewer: getValue returns null and the edit hooks do nothing. All state is rebuilt by
 * setValue through init, so a second setValue fully replaces the chart and the fuel fields.
 */
@SuppressWarnings("unchecked")
public class GraphicsViewer<T> extends FieldViewer<T> implements SwingItem
{
	/**
	 * Used only to format the two timestamps printed to standard output when a rise is still open
	 * at the end of a scan.
	 */
	static SimpleDateFormat df = new SimpleDateFormat ("dd.MM.yyyy HH:mm:ss");

	/**
	 * Queried by getColorParameter once for each charted parameter to look up its display colour.
	 */
	DeviceParameterNamesWSProxy deviceParameterNamesWSProxy = (DeviceParameterNamesWSProxy)CurrentProxyFactory.getProxy(DeviceParameterNames.class);
	/**
	 * Calibrations keyed by the trimmed parameter description. init clears and refills it,
	 * appending " (n)" to fuel descriptions so the keys match the suffixed fuel parameter names.
	 */
	HashMap<String, DeviceParameterCalibration> map = new HashMap<>();
	/**
	 * Fallback for minFueling when the configured value is below 1.
	 */
	static Double CHANGE_FUEL = 8.0d;
	static int HIGH_PASS_FILTER_COUNT = 20;
	/**
	 * Minimum rise, in calibrated units, that calcFuel and calcDrainFuel accept as one event; set
	 * by init.
	 */
	Double minFueling;

	/**
	 * Fallbacks in milliseconds: 40000 (40 s) replaces a minChangeFuelPeriod under 1000, and
	 * 7200000 (2 h) replaces a maxChangeFuelPeriod under 10000.
	 */
	static int CHANGE_FUEL_PERIOD = 40000;
	static int HIGH_CHANGE_FUEL_PERIOD = 7200000;

	/**
	 * A rise counts only if it lasts strictly longer than this many milliseconds.
	 */
	long minChangeFuelPeriod;

	/**
	 * A rise counts only if it lasts strictly less than this many milliseconds.
	 */
	long maxChangeFuelPeriod;

	/**
	 * Width in milliseconds (20 minutes) of the windows averaged before and after a candidate
	 * rise.
	 */
	static Long per = 1200000l;
	/**
	 * Speed threshold for calcTimeLitersPerHour; init overwrites it from the parent before that
	 * method runs.
	 */
	Double minSpeed = 5.4;
	static Double MAX_DIFF = 1d;

	/**
	 * Results of the last init, copied to the parent TrackAll by updateFuel. fuel stays null and
	 * fuelMessage empty unless a fuel total above zero was found.
	 */
	String fuelMessage = "";
	Double fuel;
	Long workTime;
	/**
	 * Running total of drained volume for one fuel parameter plus any extra fuel parameters added
	 * to it; init zeroes it before each fuel parameter.
	 */
	double drainSum;
	/**
	 * Container obtained once from the factory. getComponent always returns it, and init swaps the
	 * chart inside it.
	 */
	private T panel;

	public GraphicsViewer(UIFactory<T> factory)
	{
		super(factory);

		panel = factory.getAugmentPanel();
	}

	/**
	 * Asks the framework to show this viewer as a tab.
	 */
	public int getShape()
	{
		return TABBED_SHAPE;
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus)
	{
		return panel;
	}

	/**
	 * Puts each dataset on its own range axis and renderer, so parameters with different units
	 * share the time axis without sharing a scale. Dataset i is paired with parameters.get(i) for
	 * the axis label, tick style and colour, so the list order must match the order in which the
	 * datasets were built.
	 */
	private JFreeChart createChart(List<TimeSeriesCollection> datasets)
	{
		XYPlot plot = new XYPlot ();
		int i=0;
	    for (TimeSeriesCollection ds : datasets)
	    {
	        ValueAxis va = new NumberAxis (parameters.get(i).getName());
	        // Parameters with getAn() of 0 get whole-number ticks only.
	        if(parameters.get(i).getAn() == 0)
	        	va.setStandardTickUnits (NumberAxis.createIntegerTickUnits());
	        plot.setDataset(i,ds);
	        plot.setRangeAxis(i, va);
	        plot.mapDatasetToRangeAxis(i, i);

		    StandardXYItemRenderer r = new StandardXYItemRenderer();
		    // Each collection holds one series, so only series 0 needs a colour. getColorParameter
		    // makes one web-service call per parameter.
		    r.setSeriesPaint(0,getColorParameter(parameters.get(i).getName()));
		    plot.setRenderer(i,r);
	        i++;
	    }

	   plot.setDomainAxis (new DateAxis("Время"));
	   plot.setBackgroundPaint (Color.white);
	   plot.setRangeGridlinePaint (Color.lightGray);
	   plot.setDomainGridlinePaint(Color.lightGray);
	   
	    JFreeChart chart = new JFreeChart(plot);
	    chart.getLegend().setPosition(RectangleEdge.RIGHT);
	    chart.getLegend().setVerticalAlignment(VerticalAlignment.TOP);
		return chart;
	}
	private JFreeChart createChartToSave(List<TimeSeriesCollection> datasets)
	{
	    XYPlot plot = new XYPlot ();
	    int i=0;
	    for (TimeSeriesCollection ds : datasets) {
	        ValueAxis va = new NumberAxis (parameters.get(i).getName());
	        if(parameters.get(i).getAn() == 0)
	        	va.setStandardTickUnits (NumberAxis.createIntegerTickUnits());
	        plot.setDataset(i,ds);
	        plot.setRangeAxis(i, va);
	        plot.mapDatasetToRangeAxis(i, i);
	        StandardXYItemRenderer r = new StandardXYItemRenderer();
	        r.setSeriesPaint(0,getColorParameter(parameters.get(i).getName()));
	        plot.setRenderer(i,r);
	        i++;
	    }
	    plot.setDomainAxis (new DateAxis("Время"));
	    plot.setBackgroundPaint (Color.white);
	    plot.setBackgroundPaint (Color.white);
	    plot.setRangeGridlinePaint (Color.lightGray);
	    plot.setDomainGridlinePaint(Color.lightGray);
	   
	    JFreeChart chart = new JFreeChart(plot);
	    chart.setBackgroundPaint (Color.white);

	    chart.getLegend().setPosition(RectangleEdge.TOP);
	    chart.getLegend().setVerticalAlignment(VerticalAlignment.TOP);
	    return chart;
	}
	/**
	 * Rebuilds everything from parameters and datas in a fixed order: thresholds, then
	 * calibrations, then the working copy of the data, then per-parameter series and fuel totals,
	 * then the chart, and finally updateFuel. updateFuel runs last because it publishes the fields
	 * set by the loop.
	 */
	private void init()
	{
		Transport transport=((TrackAll )getViewerContext().getParentContext().getObject()).getTransport();
		minFueling = ((TrackAll )getViewerContext().getParentContext().getObject()).getMinLitersForFueling();
		// A transport-level minimum overrides the track's value. Anything under 1 then falls back
		// to CHANGE_FUEL; for example, 0.5 becomes 8.
		if(transport!=null && transport.getMinimumLitersForFueling()!=null)
		{
			minFueling = transport.getMinimumLitersForFueling();
		}
		if(minFueling.compareTo(1d)<0)
		{
			minFueling = CHANGE_FUEL;
		}
		minChangeFuelPeriod = ((TrackAll )getViewerContext().getParentContext().getObject()).getMinChangeFuelPeriod();
		if(minChangeFuelPeriod<1000)
			minChangeFuelPeriod = CHANGE_FUEL_PERIOD;
		maxChangeFuelPeriod =  ((TrackAll )getViewerContext().getParentContext().getObject()).getMaxChangeFuelPeriod();
		if(maxChangeFuelPeriod<10000)
			maxChangeFuelPeriod = HIGH_CHANGE_FUEL_PERIOD;
		// Cleared on every call so that calibrations from an earlier transport or date cannot
		// carry over into this chart.
		map.clear();

		if(transport!=null && transport.getId()!=null)
		{
			DeviceParameterCalibrationWSProxy calibrationWSProxy = (DeviceParameterCalibrationWSProxy)CurrentProxyFactory.getProxy(DeviceParameterCalibration.class);
			DeviceParameterCalibrationSearchCriteria deviceCalibrSc = new DeviceParameterCalibrationSearchCriteria();

			deviceCalibrSc.setTransportIdList(new Long[]{transport.getId()});

			// Only calibrations active on the track's start date are fetched.
			deviceCalibrSc.setActiveOnDate(((TrackAll )getViewerContext().getParentContext().getObject()).getDateFrom());
			SearchResultList sr=calibrationWSProxy.getList(InitializedVariable.context,deviceCalibrSc);
			if(!sr.isEmpty())
			{
				for(int i=0;i<sr.getObjList().length;i++)
				{

					DeviceParameterCalibration dpc=(DeviceParameterCalibration)sr.getObjList()[i];
					// Each list entry is reloaded by id to get the full object, including its
					// parameter names and items.
					dpc=calibrationWSProxy.getCurrentObject(InitializedVariable.context,dpc.getId());
					String namePar=dpc.getParameterNames().getDescription().trim();
					if(namePar.toLowerCase().indexOf(ParameterViewer.FUEL_NAME.toLowerCase())>-1)
					{
						// Example: a fuel calibration with index field 2 is keyed "<description>
						// (2)", and a null index field gives " (1)".
						namePar += " ("+(dpc.getIndexField()==null?1:dpc.getIndexField().intValue())+")";
					}
					map.put(namePar,dpc);
				}
			}
		}

		// The old chart is removed even when there is nothing new to draw, which leaves the panel
		// empty.
		getFactory().clearContainer(panel);
        List<TimeSeriesCollection> cc= new ArrayList<TimeSeriesCollection>();
        HashMap<Integer, XYItemRenderer> renders = new HashMap<Integer, XYItemRenderer>();
        // Reset here so that a chart without fuel parameters publishes an empty message and a null
        // fuel.
        fuelMessage = "";
        fuel= null;
        // Nothing is charted when parameters is null or datas is empty; updateFuel still runs
        // afterwards.
        if(parameters!=null && datas.size()>0)
        {
   
			// All later reads use this field-by-field copy in datasTemp rather than datas.
			// calcDrainFuel copies the data again before it overwrites values.
			datasTemp = new ArrayList<NDData>(datas.size());
			for(int i = 0; i<datas.size();i++)
			{
				NDData ndd= new NDData();
				BeanCopierGenerator.getInstance(NDData.class, false).copy(datas.get(i), ndd, null);
				datasTemp.add(i,ndd);
			}

	        for(Parameter parameter:parameters)
		{
			if(parameter!=null)

			{
		        String name = parameter.getName();

			TimeSeriesCollection tsc = new TimeSeriesCollection();
            // Series are keyed by FixedMillisecond, so when two samples share a timestamp only the
            // later value stays in the series.
            TimeSeries ds =new TimeSeries(name);
            CalibrationItem[] cabI=getCalibrationItemsForName(name);
            if(name.toLowerCase().indexOf(ParameterViewer.FUEL_NAME.toLowerCase())>-1)
            {
            	
    			drainSum = 0d;
    			// calcFuel returns first value minus last value plus the accepted rises, so
    			// refuels are added back into consumption. drainSum is filled as a side effect.
    			Double sumF=  calculationFuel(parameter, name, cabI);
    			workTime= null;
    			// Work time is computed only when the calibration for this name has
    			// flagLitersPerHour equal to 1; otherwise workTime stays null.
    			if(map.get(name.trim())!=null && Integer.valueOf(1).equals(map.get(name.trim()).getFlagLitersPerHour()))
            	{
    				minSpeed = ((TrackAll )getViewerContext().getParentContext().getObject()).getMinSpeed();
            		workTime = calcTimeLitersPerHour(datasTemp);
            	}

    			// When this calibration has inCalculation 1, every other fuel parameter in
    			// parametersAll whose calibration also has inCalculation 1 adds its own total. A
    			// name that matches this one ignoring case is skipped, so the parameter is not
    			// added to itself.
    			if(map.get(name.trim())!=null && Integer.valueOf(1).equals(map.get(name.trim()).getInCalculation()))
        			for(Parameter par:parametersAll)
        			{
        				if(par!=null)
        				{
        					String name_=par.getName();
        					if(name_.toLowerCase().indexOf(ParameterViewer.FUEL_NAME.toLowerCase())>-1 && !name_.equalsIgnoreCase(name) && map.get(name_.trim())!=null && Integer.valueOf(1).equals(map.get(name_.trim()).getInCalculation()))
        					{
        						CalibrationItem[] cabI_=getCalibrationItemsForName(name_);

        		    			sumF = sumF + calculationFuel(par, name_, cabI_);
        				    }
        				}
        			}
    			// Each fuel parameter with a positive total replaces fuel and fuelMessage, so when
    			// there are several, the last one in parameters wins.
    			if(sumF>0)
    			{

    				fuelMessage = new DecimalFormat("###0.##").format(sumF)+" л";
    				fuel=sumF;

				}
       
        	
            }

			// getAn() picks the sample group and getIndex() picks the field. A value of 0 reads
			// De0 to De9 and 1 reads Ae0 to Ae9, both through calibrationData; -1 reads the
			// built-in fields uncalibrated. Most null fields are skipped, leaving a gap instead of
			// a point.
			switch(parameter.getAn())
			{
			case 0:
				switch(parameter.getIndex())
				{
				case 0:
					for(NDData n :datasTemp)
						if(n.getDe0()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe0(),cabI));
					break;
				case 1:
					for(NDData n :datasTemp)
						if(n.getDe1()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe1(),cabI));
					break;
				case 2:
					for(NDData n :datasTemp)
						if(n.getDe2()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe2(),cabI));
					break;
				case 3:
					for(NDData n :datasTemp)
						if(n.getDe3()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe3(),cabI));
					break;
				case 4:
					for(NDData n :datasTemp)
						if(n.getDe4()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe4(),cabI));
					break;
				case 5:
					for(NDData n :datasTemp)
						if(n.getDe5()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe5(),cabI));
					break;
				case 6:
					for(NDData n :datasTemp)
						if(n.getDe6()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe6(),cabI));
					break;
				case 7:
					for(NDData n :datasTemp)
						if(n.getDe7()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe7(),cabI));
					break;
				case 8:
					for(NDData n :datasTemp)
						if(n.getDe8()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe8(),cabI));
					break;
				case 9:
					for(NDData n :datasTemp)
						if(n.getDe9()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getDe9(),cabI));
					break;
				}
				break;
			case 1:
				switch(parameter.getIndex())
				{
				case 0:
					for(NDData n :datasTemp)
						if(n.getAe0()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe0(),cabI));
					break;
				case 1:
					for(NDData n :datasTemp)
						if(n.getAe1()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe1(),cabI));
					break;
				case 2:
					for(NDData n :datasTemp)
						if(n.getAe2()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe2(),cabI));
					break;
				case 3:
					for(NDData n :datasTemp)
						if(n.getAe3()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe3(),cabI));
					break;
				case 4:
					for(NDData n :datasTemp)
						if(n.getAe4()!=null)
						{
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe4(),cabI));
					}
					break;
				case 5:
					for(NDData n :datasTemp)
						if(n.getAe5()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe5(),cabI));
					break;
				case 6:
					for(NDData n :datasTemp)
						if(n.getAe6()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe6(),cabI));
					break;
				case 7:
					for(NDData n :datasTemp)
						if(n.getAe7()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe7(),cabI));
					break;
				case 8:
					for(NDData n :datasTemp)
						if(n.getAe8()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe8(),cabI));
					break;
				case 9:
					for(NDData n :datasTemp)
						if(n.getAe9()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), calibrationData(n.getAe9(),cabI));
					break;
				}
				break;
			case -1:
				switch(parameter.getIndex())
				{
				case 0:
					for(NDData n :datasTemp)
						if(n.getSpeed()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), n.getSpeed());
					break;
				case 1:
					for(NDData n :datasTemp)
						if(n.getGpsSatCount()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), n.getGpsSatCount());
					break;
				case 2:
					for(NDData n :datasTemp)
						if(n.getGsmSignalLevel()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), n.getGsmSignalLevel());
					break;
				case 3:
					for(NDData n :datasTemp)
						ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), n.getAlarmDevice());
					break;
				case 4:
					for(NDData n :datasTemp)
						ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), (double)1);
					if(datasTemp!=null && datasTemp.size()>0)
						ds.update(datasTemp.size()-1,20);

					XYBarRenderer renderer = new   XYBarRenderer();
					renderer.setShadowVisible(false);

					// cc.size() is the index this collection receives at the add below, so this
					// bar renderer later replaces that dataset's StandardXYItemRenderer.
					renders.put(cc.size(), renderer);
					break;
				case 5:
					for(NDData n :datasTemp)
						if(n.getPowerValue()!=null)
							ds.addOrUpdate(new FixedMillisecond(n.getCreatedDateTime()), n.getPowerValue());
					break;
				}
				break;
			}
			tsc.addSeries(ds);
			cc.add(tsc);

		}
			}
		// Bar renderers from renders can only be swapped in after createChart, because createChart
		// installs a line renderer for every dataset.
		JFreeChart f=createChart(cc);


		chartPanel = (ChartPanel )getFactory().getChartPanel(f);
		XYPlot plot = (XYPlot )chartPanel.getChart().getPlot();
		for (int i : renders.keySet())
		{
			plot.setRenderer(i,renders.get(i));
		}
		// Clicking a data item selects its item index directly. Clicking empty plot area selects
		// the item of dataset 0 nearest in time to the click.
		chartPanel.addChartMouseListener (new ChartMouseListener ()	{
			public void chartMouseMoved (ChartMouseEvent mouseChartEvent) 
			{
			}
			public void chartMouseClicked (ChartMouseEvent mouseChartEvent)
			{
				ChartEntity e = mouseChartEvent.getEntity ();
				if (e instanceof XYItemEntity )
				{
		            setState(((XYItemEntity) e).getItem());

				}
				if (e instanceof PlotEntity )
				{
				    double chartX = chartPanel.getChartXFromChartMouseEvent (mouseChartEvent);
				    XYPlot plot = (XYPlot )mouseChartEvent.getChart().getPlot();
		            int i=getNearElement(chartX, plot,0);
		            setState(i);
				}
            }
		});
		getFactory().putObjectToContainer((T) chartPanel,panel,null);
        }
		getFactory().revalidate(panel);
	// Runs even when no chart was built, so the parent always receives the fields that were reset
	// above.
	updateFuel();
	}
	/**
	 * Delegates to chartPanel, which exists only after an init that had data.
	 */
	public void setStateLine(Integer i)
	{
		chartPanel.setStateLine(i);
	}
	public static Stroke defaultStroke = new BasicStroke(1.5f,
		    BasicStroke.CAP_ROUND,
		    BasicStroke.JOIN_ROUND);
	/**
	 * parameters are charted, and parametersAll is searched for extra fuel parameters to add.
	 * datas is the input from setValue, and datasTemp is its working copy.
	 */
	private List<Parameter> parameters;
	private List<Parameter> parametersAll;
	private List<NDData> datasTemp;
	private List<NDData> datas;
	/**
	 * Set by init and read by setStateLine and the click listener.
	 */
	ChartPanel chartPanel;
	/**
	 * Returns calcFuel's total for one fuel parameter. Unless the parent is a TrackAllWithPeriods,
	 * it also detects drains, adds their volumes to drainSum, writes the formatted drainSum (empty
	 * when zero) to the parent's drainFuel and refreshes that view. Because drainSum accumulates,
	 * the message written last covers every fuel parameter summed so far for the current charted
	 * parameter.
	 */
	private Double calculationFuel(Parameter parameter, String name,CalibrationItem[] cabI) 
	{
		Double sumF =calcFuel(datasTemp, parameter, cabI);
		if(!(getViewerContext().getParentContext().getObject() instanceof TrackAllWithPeriods))
		{
			String drainFuelMessage = "";
				List<RefuelingVolume> listD = calcDrainFuel(datasTemp, parameter, cabI);
				if(listD!=null &&
						listD.size()>0)
				{
					double sumD=0d;
					for(int i=0;i<listD.size();i++)
					{
						sumD=sumD+listD.get(i).getVolume();
					}
					drainSum=drainSum+sumD;
				}
				if(drainSum>0)
					drainFuelMessage = new DecimalFormat("###0.##").format(drainSum)+" л";
		((TrackAll )getViewerContext().getParentContext().getObject()).setDrainFuel(drainFuelMessage);
		getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("drainFuel");

		}
		return sumF;
	}
	/**
	 * Sums, in milliseconds, the spans where speed is above minSpeed. A span opens at the first
	 * sample above minSpeed and closes at the sample before the first one at or below it. Example
	 * with minSpeed 5.4: speeds 0, 10, 12 and 3 at 0 s, 60 s, 120 s and 180 s open a span at 60 s
	 * and close it at 120 s, giving 60000. A span still open at the end runs to the last sample.
	 */
	private Long calcTimeLitersPerHour(List<NDData> datas)
	{
		Long time=0l;
		Date begDate=null;
		for(int i=0;i<datas.size();i++)
		{
			if(datas.get(i).getSpeed()==null)
				continue;
			// True only on a change of state: no open span and speed above minSpeed, or an open
			// span and speed at or below it. Samples with null speed were skipped above, but they
			// can still be the sample before a close.
			if((begDate==null || !(datas.get(i).getSpeed()>minSpeed))
					&& (begDate!=null || !(datas.get(i).getSpeed()<=minSpeed)))
				{
					if(begDate==null && datas.get(i).getSpeed()>minSpeed)
					{
						begDate = datas.get(i).getCreatedDateTime();
					}
					else
					if(begDate!=null && datas.get(i).getSpeed()<=minSpeed)
					{
						time=time + datas.get(i-1).getCreatedDateTime().getTime() -begDate.getTime();
						begDate = null;
					}
				}
		}
		if(begDate!=null)
			time=time + datas.get(datas.size()-1).getCreatedDateTime().getTime() -begDate.getTime();
		return time;
	}

	private Long calcTimeLitersPerHour2(List<NDData> datas,Parameter par, Integer onIgnition)
	{
		return 0l;
	}
	/**
	 * Returns the calibration items for the trimmed name sorted by ascending original value.
	 * Returns null when the name has no calibration or the calibration has no items.
	 */
	private CalibrationItem[] getCalibrationItemsForName(String name)
	{
		if(map.get(name.trim())==null)
		{
			return null;
		}
		else
		{
			CalibrationItem[] cabI=map.get(name.trim()).getItems();
			if(cabI!=null)
			{
				List<CalibrationItem> listCI = Arrays.asList(cabI);
				Collections.sort(listCI, compareCI());
				cabI = listCI.toArray(new CalibrationItem[listCI.size()]);
			}

			return cabI;
		}
		
	}
	private DateRange[] checkPaar(List<NDData> datas, Parameter par, CalibrationItem[] cabI)
	{
		
		List<DateRange> mapP= new ArrayList<DateRange>();
		Date begD=datas.get(0).getCreatedDateTime();
		Date endD=datas.get(datas.size()-1).getCreatedDateTime();
		Double endF =Double.valueOf(0d);
		for(int i=1;i<datas.size();i++)
		{
			endD=datas.get(i).getCreatedDateTime();
			endF=calibrationData(getAnData(datas.get(i),par),cabI).doubleValue();
			if(i==datas.size()-1) break;
			Date endDN=datas.get(i+1).getCreatedDateTime();
			Double endFN =calibrationData(getAnData(datas.get(i+1),par),cabI).doubleValue();
			if(endFN-endF>minFueling && endDN.getTime()-endD.getTime()>minChangeFuelPeriod)
			{
				if(endD.getTime()-begD.getTime()>1000)
				{
					mapP.add(new DateRange(begD, endD));
				}
				begD=endDN;
			}
		}
		mapP.add(new DateRange(begD, endD));
		Collections.sort(mapP, compareDR());
		return mapP.toArray(new DateRange[mapP.size()]);
	}
	private Comparator<? super DateRange> compareDR()
	{
		return new Comparator<DateRange>()
		{
            public int compare (DateRange arg0, DateRange arg1)
            {
            	return arg0.getLowerDate().compareTo(arg1.getLowerDate());
            }
        };
	}
	
	/**
	 * Finds refuelling rises in one fuel parameter and returns first value minus last value plus
	 * every accepted rise; for example, 60 at the start, 40 at the end and one accepted rise of 50
	 * give 70. A run starts at begD/begF with index prevI, and its peak is tracked in endDN/endFN
	 * while values stay equal or rise. The first drop closes the run. datas must not be empty.
	 */
	private Double calcFuel(List<NDData> datas, Parameter par, CalibrationItem[] cabI)
	{
		List<RefuelingVolume> listRefuelingVolumes = new ArrayList<RefuelingVolume>();
		Double sumT =0d;
		Date begD=datas.get(0).getCreatedDateTime();
		Double begF=calibrationData(getAnData(datas.get(0),par),cabI).doubleValue();
		Date endD=datas.get(datas.size()-1).getCreatedDateTime();
		Double endF=calibrationData(getAnData(datas.get(datas.size()-1),par),cabI).doubleValue();
		sumT=begF-endF;
		Date endDN=begD;
		Double endFN=begF;

	
	boolean up = false;
	int prevI = 0;
	for(int i=1;i<datas.size();i++)
		{
			endD=datas.get(i).getCreatedDateTime();
			double sou = getAnData(datas.get(i),par);
			endF=calibrationData(sou,cabI).doubleValue();

			// A zero reading after a zero peak restarts the run at this sample, so a stretch of
			// zeros cannot become the base of a rise.
			if(endFN.equals(endF) && endFN.equals(0d))
			{
				up = false;
				begD=endD;
				begF=endF;
				endDN=begD;
				endFN=begF;
				prevI = i;

			}
			else
			if(endFN<=endF)
			{
				if(!up)
					up = true;
				endDN=endD;
				endFN=endF;
			}
			else 
			{
				// A closed run is a candidate only if it lasted strictly between
				// minChangeFuelPeriod and maxChangeFuelPeriod milliseconds and rose by more than
				// minFueling.
				if(endDN.getTime()-begD.getTime()>minChangeFuelPeriod && endDN.getTime()-begD.getTime()<maxChangeFuelPeriod && endFN-begF>minFueling)
						{
					// compare averages over the period before and after the rise
					Long sumt=datas.get(prevI).getCreatedDateTime().getTime();
					Double prevs=calibrationData(getAnData(datas.get(prevI),par),cabI).doubleValue();
					int k=0;
					// Walks back from prevI-1 adding each value, and stops after adding the first
					// sample more than per milliseconds before the start; index 0 is never
					// reached. Example: prevI 5 with a stop after index 2 sums four values
					// (indices 5, 4, 3, 2), matching the divisor 5-max(2,1)+1 = 4.
					for( k=prevI-1;k>0;k--)
					{
						prevs = prevs + calibrationData(getAnData(datas.get(k),par),cabI).doubleValue();
						if(per.compareTo(sumt.longValue()-datas.get(k).getCreatedDateTime().getTime())<0)
							break;
					}
					sumt=datas.get(i).getCreatedDateTime().getTime();
					Double nexts=calibrationData(getAnData(datas.get(i),par),cabI).doubleValue();
					int k2=0;
					// Walks forward from i+1 the same way. Example: i 10 with a stop at 13 sums
					// four values, and the divisor is min(13,size-1)-10+1 = 4. If the walk runs
					// off the end, k2 equals the size and the divisor uses size-1 instead.
					for( k2=i+1;k2<datas.size();k2++)
					{
						nexts = nexts + calibrationData(getAnData(datas.get(k2),par),cabI).doubleValue();
						if(per.compareTo(datas.get(k2).getCreatedDateTime().getTime()-sumt.longValue())<0)
							break;
					}
					// The averages are taken over the samples the two scans walked, each divided
					// by the number of values actually summed on its side. The rise
					// is recorded only when the averages differ by more than minFueling, so a
					// short spike that drops back does not count.
					if(nexts/(Math.min(k2,datas.size()-1)-i+1)-(prevs/(prevI-Math.max(k,Math.min(prevI,1))+1))>minFueling)
					{
						// sumT grows by the run's own rise from start to peak, not by the
						// difference of the two averages.
						sumT=sumT+endFN-begF;
						RefuelingVolume r = new RefuelingVolume();
						r.setVolume(endFN-begF);
						r.setDate(endDN);
						r.setBegin(prevI);
						r.setEnd(i);
						listRefuelingVolumes.add(r);
					}
						}

				// Every drop, whether or not its run was accepted, starts a new run at the current
				// sample.
				up = false;
				begD=endD;
				begF=endF;
				endDN=begD;
				endFN=begF;
				prevI = i;

			}

		}	
	// A run still rising at the last sample gets the same time and size test but no average
	// comparison, and its end index is the last sample.
	if(up)
	{
		if(endDN.getTime()-begD.getTime()>minChangeFuelPeriod && endDN.getTime()-begD.getTime()<maxChangeFuelPeriod && endFN-begF>minFueling)
				{
			System.out.println(" "+df.format(endDN)+" - "+df.format(begD)+" v="+(endFN-begF));
			sumT=sumT+endFN-begF;
			RefuelingVolume r = new RefuelingVolume();
			r.setVolume(endFN-begF);
			r.setDate(endDN);
			r.setBegin(prevI);
			r.setEnd(datas.size()-1);
			listRefuelingVolumes.add(r);
				}
	}
	// For a TrackAllWithPeriods parent, the detected list is published and its view is refreshed.
	if(getViewerContext().getParentContext().getObject() instanceof TrackAllWithPeriods)
	{
		((TrackAllWithPeriods )getViewerContext().getParentContext().getObject()).setListRefuelingVolumes(listRefuelingVolumes);
		getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("listRefuelingVolumes");
	}
	return sumT;
	}
	/**
	 * Detects drops by running the same rise search on mirrored copies, leaving datas unchanged.
	 * maxd is the largest raw value and starts at 0. Each copied value becomes maxd minus itself
	 * before calibration; for example, raw 50, 48 and 20 with maxd 50 become 0, 2 and 30, so the
	 * drop of 28 shows as a rise of 28. Returns the accepted rises.
	 */
	private List<RefuelingVolume> calcDrainFuel(List<NDData> datas, Parameter par,
			CalibrationItem[] cabI)
	{
		List<NDData> datas2R = new ArrayList<NDData>(datas.size());
		double maxd=0;
		for(int i = 0; i<datas.size();i++)
		{
			NDData ndd= new NDData();
			BeanCopierGenerator.getInstance(NDData.class, false).copy(datas.get(i), ndd, null);
			if(maxd< getAnData(ndd,par))
				maxd= getAnData(ndd,par);
			datas2R.add(i,ndd);
		}
		// mirror the values so that drains show up as rises
		for(int i=0;i<datas2R.size();i++)
		{
			NDData n = datas2R.get(i);
			double prev =  getAnData(n,par) ;
			// For getAn() of 0, setAnData truncates the mirrored value to int.
			setAnData(n,par.getAn(),par.getIndex(),maxd-prev);
		}
				List<RefuelingVolume> listRefuelingVolumes = new ArrayList<RefuelingVolume>();
		Double sumT =0d;
		Date begD=datas2R.get(0).getCreatedDateTime();
		Double begF=calibrationData(getAnData(datas2R.get(0),par),cabI).doubleValue();
		Date endD=datas2R.get(datas2R.size()-1).getCreatedDateTime();
		Double endF=calibrationData(getAnData(datas2R.get(datas2R.size()-1),par),cabI).doubleValue();
		sumT=begF-endF;
		Date endDN=begD;
		Double endFN=begF;

	
	boolean up = false;
	int prevI = 0;
	for(int i=1;i<datas2R.size();i++)
		{
			endD=datas2R.get(i).getCreatedDateTime();
			double sou = getAnData(datas2R.get(i),par);
			endF=calibrationData(sou,cabI).doubleValue();

			// Samples at the maximum mirror to 0, so consecutive readings at the maximum restart
			// the run here.
			if(endFN.equals(endF) && endFN.equals(0d))
			{
				up = false;
				begD=endD;
				begF=endF;
				endDN=begD;
				endFN=begF;
				prevI = i;

			}
			else
			if(endFN<=endF)
			{
				if(!up)
					up = true;
				endDN=endD;
				endFN=endF;
			}
			else 
			{
				// Same duration, size and average tests as in calcFuel, applied to the mirrored
				// values.
				if(endDN.getTime()-begD.getTime()>minChangeFuelPeriod && endDN.getTime()-begD.getTime()<maxChangeFuelPeriod && endFN-begF>minFueling)
						{
					Long sumt=datas2R.get(prevI).getCreatedDateTime().getTime();
					Double prevs=calibrationData(getAnData(datas2R.get(prevI),par),cabI).doubleValue();
					int k=0;
					for( k=prevI-1;k>0;k--)
					{
						prevs = prevs + calibrationData(getAnData(datas2R.get(k),par),cabI).doubleValue();
						if(per.compareTo(sumt.longValue()-datas2R.get(k).getCreatedDateTime().getTime())<0)
							break;
					}
					sumt=datas2R.get(i).getCreatedDateTime().getTime();
					Double nexts=calibrationData(getAnData(datas2R.get(i),par),cabI).doubleValue();
					int k2=0;
					for( k2=i+1;k2<datas2R.size();k2++)
					{
						nexts = nexts + calibrationData(getAnData(datas2R.get(k2),par),cabI).doubleValue();
						if(per.compareTo(datas2R.get(k2).getCreatedDateTime().getTime()-sumt.longValue())<0)
							break;
					}
					if(nexts/(Math.min(k2,datas2R.size()-1)-i+1)-(prevs/(prevI-Math.max(k,Math.min(prevI,1))+1))>minFueling)
					{
						sumT=sumT+endFN-begF;
						RefuelingVolume r = new RefuelingVolume();
						r.setVolume(endFN-begF);
						r.setDate(endDN);
						r.setBegin(prevI);
						r.setEnd(i);
						listRefuelingVolumes.add(r);
					}
						}

				up = false;
				begD=endD;
				begF=endF;
				endDN=begD;
				endFN=begF;
				prevI = i;

			}

		}	
	if(up)
	{
		if(endDN.getTime()-begD.getTime()>minChangeFuelPeriod && endDN.getTime()-begD.getTime()<maxChangeFuelPeriod && endFN-begF>minFueling)
				{
			System.out.println(" "+df.format(endDN)+" - "+df.format(begD)+" v="+(endFN-begF));
			sumT=sumT+endFN-begF;
			RefuelingVolume r = new RefuelingVolume();
			r.setVolume(endFN-begF);
			r.setDate(endDN);
			r.setBegin(prevI);
			r.setEnd(datas2R.size()-1);
			listRefuelingVolumes.add(r);
				}
	}
	if(getViewerContext().getParentContext().getObject() instanceof TrackAllWithPeriods)
	{
		((TrackAllWithPeriods )getViewerContext().getParentContext().getObject()).setListRefuelingVolumes(listRefuelingVolumes);
		getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("listRefuelingVolumes");
	}
	return listRefuelingVolumes;
	}
	
	private Double calcFuel(List<NDData> datas, Parameter par,
			CalibrationItem[] cabI, DateRange[] mapPaar)
	{
		Double sumT =0d;
		Double sumPrev=calibrationData(getAnData(datas.get(0),par),cabI).doubleValue();
		DateRange curDR=findDateRange(datas.get(0).getCreatedDateTime(),mapPaar);
		int i=1;
		do
		{
			NDData n = datas.get(i);
			if(curDR==null || n.getCreatedDateTime().after(curDR.getUpperDate()))
			{
				DateRange tempDR=null;
				do
				{
					tempDR=findDateRange(datas.get(i).getCreatedDateTime(),mapPaar);
					i++;
				}
				while(i<datas.size()-1 && tempDR==null);
				curDR=tempDR;
				sumPrev=calibrationData(getAnData(datas.get(i),par),cabI).doubleValue();
			}
			else
			{
				Double cur=calibrationData(getAnData(n,par),cabI).doubleValue();
				sumT = sumT + (sumPrev - cur);
				sumPrev=cur;
				i++;
			}
		}
		while(i<datas.size()-1);
		return sumT;
	}
	private DateRange findDateRange(Date createdDateTime, DateRange[] mapPaar)
	{
		for(int i=0;i<mapPaar.length;i++)
		{
			DateRange cur=mapPaar[i];
			if(!createdDateTime.before(cur.getLowerDate()) && !createdDateTime.after(cur.getUpperDate()))
			{
				return cur;
			}
		}
		return null;
	}

	/**
	 * Reads the value the parameter names through Utils.getParameterValue and returns 0 when it is
	 * null. Any value that is not null must be a Number.
	 */
	public static double getAnData(NDData n, Parameter par)
	{
		Object rez = Utils.getParameterValue(n, par);
		if(rez==null)
			return 0d;
		return ((Number )rez).doubleValue();
	}
	/**
	 * Writes d into the field selected by an and index. For an 0 the value is truncated by
	 * intValue, so 7.9 becomes 7. For an -1, index 0 is speed, 1 satellite count, 2 signal level,
	 * 3 alarm and 4 power value. Any other combination changes nothing.
	 */
	public static void setAnData (NDData n, int an, int index, Double d)
	{
		switch(an)
		{
		case 0:
			switch(index)
			{
				case 0:
					n.setDe0(d.intValue());
					break;
				case 1:
					n.setDe1(d.intValue());
					break;
				case 2:
					n.setDe2(d.intValue());
					break;
				case 3:
					n.setDe3(d.intValue());
					break;
				case 4:
					n.setDe4(d.intValue());
					break;
				case 5:
					n.setDe5(d.intValue());
					break;
				case 6:
					n.setDe6(d.intValue());
					break;
				case 7:
					n.setDe7(d.intValue());
					break;
				case 8:
					n.setDe8(d.intValue());
					break;
				case 9:
					n.setDe9(d.intValue());
					break;
			}
			break;
		case 1:
			switch(index)
			{
				case 0:
					n.setAe0(d);
					break;
				case 1:
					n.setAe1(d);
					break;
				case 2:
					n.setAe2(d);
					break;
				case 3:
					n.setAe3(d);
					break;
				case 4:
					n.setAe4(d);
					break;
				case 5:
					n.setAe5(d);
					break;
				case 6:
					n.setAe6(d);
					break;
				case 7:
					n.setAe7(d);
					break;
				case 8:
					n.setAe8(d);
					break;
				case 9:
					n.setAe9(d);
					break;
			}
			break;
		case -1:
			switch(index)
			{
				case 0:
					n.setSpeed(d);
					break;
				case 1:
					n.setGpsSatCount(d.intValue());
					break;
				case 2:
					n.setGsmSignalLevel(d.intValue());
					break;
				case 3:
					n.setAlarm(d.intValue());
					break;
				case 4:
					n.setPowerValue(d.doubleValue());
					break;
			}
			break;
		}

	}
	
	/**
	 * Returns copies of the samples with the parameter replaced by a moving average over indices
	 * i-cp to i+cp-1, clipped to the list: cp samples before, the sample itself and cp-1 after.
	 * Example with cp 2 at i 0: only indices 0 and 1 exist, so their mean is used. The input
	 * samples are not modified; with cp 0 the window is empty and no sample is added.
	 */
	public static List<NDData> highpassFilter(List<NDData> datas,Parameter par,int cp)
	{
		int allSize = datas.size();
		List<NDData> rez = new ArrayList<NDData>(allSize);
		for(int i=0; i<allSize; i++)
		{
			NDData ndd= new NDData();
			BeanCopierGenerator.getInstance(NDData.class, false).copy(datas.get(i), ndd, null);
			double zn = 0d;
			int cn=0;
			for(int j = i - cp; j < i + cp; j++)
			{
				if(j>=0 && j<allSize)
				{
					double znC= getAnData(datas.get(j),par);
					zn = zn + znC;
					cn++;
				}
			}
			if(cn>0)
			{
				setAnData(ndd,par.getAn(),par.getIndex(),zn/cn);
				rez.add(i,ndd);
			}
		}
		return rez;
	}
	private List<NDData> highpassFilter2(List<NDData> datas,Parameter par,int cp)
	{
		int allSize = datas.size();
		List<NDData> rez = new ArrayList<NDData>(allSize);
		double znP =  getAnData(datas.get(0),par);
		for(int i=0; i<allSize; i++)
		{
				NDData n= datas.get(i);
			double znC= getAnData(n,par);
			if(Math.abs(znP - znC)>cp && n.getSpeed()>10)
				znC = znP;
			znP = znC;
			setAnData(n,par.getAn(),par.getIndex(),znC);
			rez.add(i,n);
		}
		return rez;
	}
	private List<NDData> highpassFilter3(List<NDData> datas,Parameter par,Double cp)
	{
		int allSize = datas.size();
		List<NDData> rez = new ArrayList<NDData>(allSize);
		int j=0;
		Double prev = 0d; 
		for(int i=0; i<allSize; i++)
		{
			prev =  getAnData(datas.get(i),par);
			if(prev.compareTo(cp)<0 && prev.compareTo(0d)>0 )
			{
				j=i;
				break;
			}
		}
		for(int i=0; i<j; i++)
		{
				NDData n= datas.get(i);
			setAnData(n,par.getAn(),par.getIndex(),prev);
			rez.add(i,n);
		}
		for(int i=j; i<allSize; i++)
		{
			NDData n= datas.get(i);
			Double znC= getAnData(n,par);
			if(znC.compareTo(cp)>0 || znC.compareTo(0d)==0)
				znC = prev;
			prev = znC;
			setAnData(n,par.getAn(),par.getIndex(),znC);
			rez.add(i,n);
		}
		return rez;
	}
	private List<NDData> highpassFilter5(List<NDData> datas,Parameter par,Double cp)
	{
		int allSize = datas.size();
		List<NDData> rez = new ArrayList<NDData>(allSize);
		int j=0;
		Double prev = 0d; 
		for(int i=0; i<allSize; i++)
		{
			prev =  getAnData(datas.get(i),par);
			if(prev.compareTo(cp)>0)
			{
				j=i;
				break;
			}
		}
		for(int i=0; i<j; i++)
		{
				NDData n= datas.get(i);
			setAnData(n,par.getAn(),par.getIndex(),prev);
			rez.add(i,n);
		}
		for(int i=j; i<allSize; i++)
		{
			NDData n= datas.get(i);
			Double znC= getAnData(n,par);
			if(znC.compareTo(cp)<0)
				znC = prev;
			prev = znC;
			setAnData(n,par.getAn(),par.getIndex(),znC);
			rez.add(i,n);
		}
		return rez;
	}
	private List<NDData> highpassFilter4(List<NDData> datas,Parameter par,int cp)
	{
		int allSize = datas.size();
		List<NDData> rez = new ArrayList<NDData>(allSize);
		for(int i=0; i<allSize; i++)
		{
			NDData ndd= new NDData();
			BeanCopierGenerator.getInstance(NDData.class, false).copy(datas.get(i), ndd, null);
			double znPrev = 0d;
			int cnPrev=0;
			for(int j = i - cp; j < i + cp+1; j++)
			{
				if(j>=0 && j<allSize)
				{
					double znC = getAnData(datas.get(j),par);

					znPrev = znPrev + znC;
					cnPrev++;
				}
			}
			double zn1 = znPrev/cnPrev;
			double zn0 = (znPrev -  getAnData(ndd,par))/(cnPrev-1);
			double pr1 = zn0*100d/zn1;
			if(Math.abs(100d-pr1)>10d*MAX_DIFF)
				setAnData(ndd,par.getAn(),par.getIndex(),zn0);
			rez.add(i,ndd);
		}
		return rez;
	}
	/**
	 * Orders calibration items by ascending original value, which is the order
	 * getCalibrationItemsForName returns.
	 */
	public static Comparator<CalibrationItem> compareCI()
	{
		return new Comparator<CalibrationItem>()
		{
            public int compare (CalibrationItem io1, CalibrationItem io2)
            {
            	return io1.getOriginalValue().compareTo(io2.getOriginalValue());
            }
        };
	}
	/**
	 * A binary search over the x values of the dataset, which must be sorted ascending. It returns
	 * whichever of the two bracketing items is closer to chartX. If d equals chartX exactly, that
	 * item is returned.
	 */
	private int getNearElement(double chartX, XYPlot plot,int indexDataSet)
	{
		// Example with x values 0, 10, 20 and 30 and chartX 24: l moves to 1 and then 2, and the
		// loop stops with l 2 and r 3; 20 is nearer than 30, so 2 is returned. A dataset with a
		// single item returns 0 through the l==r branch.
		int l=0;
		int r=plot.getDataset().getItemCount(indexDataSet)-1;
		int t = (l+r)/2;
		while(r-l>1)
		{
			double d = plot.getDataset().getXValue(indexDataSet, t);
			if(d<chartX)
				l = t;
			else
				if(d>chartX)
					r = t;
				else
					return t;
			t = (l+r)/2;

		}
		if(l==r)
			return l;
		else
		{
			double dl= plot.getDataset().getXValue(indexDataSet, l);
			double dr= plot.getDataset().getXValue(indexDataSet, r);
			// When the distances are equal, the left item is returned.
			if(Math.abs(chartX-dl)>Math.abs(chartX-dr))
				return r;
			else
				return l;
		}
	}

	/**
	 * Publishes fuel, fuelMessage and workTime from the last init to the parent TrackAll, then
	 * refreshes its fuelConsumption and fuelOn100Kilometers views.
	 */
	public void updateFuel()
	{
		TrackAll tt = ((TrackAll )getViewerContext().getParentContext().getObject());
		tt.setFuel(fuel);
		tt.setFuelConsumption( fuelMessage);
		tt.setWorkTime(workTime);
		getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("fuelConsumption");
		getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("fuelOn100Kilometers");
	}
	/**
	 * Selects sample i in the parent TrackAll; called from chart clicks.
	 */
	public void setState(int i)
	{

		TrackAll tt = ((TrackAll )getViewerContext().getParentContext().getObject());
		tt.setState(i,true);
	}
	/**
	 * Looks up a display colour by name. A "(1)" or "(2)" suffix found after position 0 is cut
	 * first, so "X (2)" becomes "X". Names matching *X* are then searched, and the first result's
	 * colour is used as an RGB int. No match or a null colour gives black.
	 */
	private Paint getColorParameter(String name)
	{
		if(name.indexOf("(1)")>0)
		{
			name=name.substring(0,name.indexOf("(1)")).trim();
		}
		if(name.indexOf("(2)")>0)
		{
			name=name.substring(0,name.indexOf("(2)")).trim();
		}

		DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
		dsc.setDescription("*"+name+"*");
		SearchResultList sr = deviceParameterNamesWSProxy.getList(InitializedVariable.context, dsc);
		if (!sr.isEmpty())
		{
			Integer color=((DeviceParameterNames )sr.getObjList()[0]).getColor();
			if(color!=null)
				return new Color(color); 
			
		}
		return Color.BLACK ;
	}
	/**
	 * For raw Integer fields: with calibration items, the value is clamped at 0 through the Double
	 * overload; without items, it is returned unchanged, negatives included.
	 */
	private Number calibrationData(Integer val, CalibrationItem[] cabI)
	{
		if(cabI!=null && cabI.length!=0)
			return calibrationData(new Double(val), cabI);
		else
			return val;

	}
	/**
	 * Returns positiveData(val), so null or negative input gives 0 and any other value is returned
	 * as given. Callers read the result through doubleValue.
	 */
	public static Number calibrationData(Double val, CalibrationItem[] cabI)
	{
		return (positiveData(val));
	}
	/**
	 * Example: -3.5 gives Integer 0 and 7.2 gives 7.2, so the type of the result depends on the
	 * input.
	 */
	public static Number positiveData( Number val)
	{
		if(val==null || val.doubleValue()<Double.valueOf(0d))
			return 0;
		else
			return val;
	}

	/**
	 * Returns null: this viewer shows data but hands no value back.
	 */
	@Override
	public Object getValue()
	{

		return null;
	}

	/**
	 * Empty, as is setEditable below, because nothing here is editable.
	 */
	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction)
	{
	}

	@Override
	public void setEditable(boolean editable)
	{

	}

	/**
	 * Expects an Object[] holding the charted parameters, the samples and, optionally, all
	 * parameters; with only two entries, parametersAll is the charted list. Each call rebuilds the
	 * chart and fuel results through init.
	 */
	@Override
	public void setValue(Object object)
	{
	  Object[] o=(Object[] )object;
	  parameters=(List<Parameter >)o[0];
	  datas=(List<NDData >)o[1];
	  if(o.length>2)
		  parametersAll=(List<Parameter >)o[2];
	  else
		  parametersAll=parameters;
	  init();
	}

	/**
	 * Standalone console check on an 11-value array: it sets the middle value to each of 0 to 199
	 * and prints the mean of all 11 values, the mean of the other 10 and the second mean as a
	 * percentage of the first.
	 */
	public static void main(String[] args)
	{
		double[] mas = new double[]{212,213,214,215,216,32,118,119,120,121,122};
		int mid=5;
		int cp=5;
		for(int i=0;i<200;i++)
		{
			mas[mid] = i;
			double znPrev = 0d;
			int cnPrev=0;
			for(int j = mid - cp; j < mid + cp+1; j++)
			{
				double znC = mas[j];
				znPrev = znPrev + znC;
				cnPrev++;
			}
			double zn1 = znPrev/cnPrev;
			double zn0 = (znPrev -  mas[mid])/(cnPrev-1);
			double pr1 = zn0*100d/zn1;
			System.out.println(" i="+i+" c="+cnPrev+" ave1="+zn1+" ave2="+zn0+" %="+pr1);
		}
	}

}
