/*
 * Draws the satellites of a decoded package as a polar sky plot inside a panel supplied by the UI
 * factory. setValue stores the package and rebuilds the whole chart. Each cycle becomes one point,
 * with azimuth as the angle and elevation as the radius, placed in one of six fixed series by
 * navigation system. A custom renderer draws each point as a coloured circle with the satellite
 * number centred on it. Edits are never reported back: getValue returns null and change actions
 * are ignored.
 */
package ru.raltezo.vms.ui.police.amun;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.PolarChartPanel;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PolarPlot;
import org.jfree.chart.renderer.DefaultPolarItemRenderer;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.data.DomainOrder;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.general.DatasetGroup;
import org.jfree.data.xy.XYDataset;
import org.jfree.text.TextUtilities;
import org.jfree.util.ShapeUtilities;

import ru.raltezo.vms.ui.Decoder;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@SuppressWarnings("serial")
public class GraphicsViewer extends FieldViewer<JComponent> implements SwingItem{

	/**
	 * The single component this viewer returns. Each setValue replaces its contents rather than
	 * creating a new component.
	 */
	private JComponent panel;

	/**
	 * Last package given to setValue. createDataset reads it, and null yields a chart whose series
	 * are all empty.
	 */
	Decoder.Package decoderPackage;
	
	public GraphicsViewer(UIFactory<JComponent> factory) {
		super(factory);
		panel = factory.getAugmentPanel();
	}

	public int getShape()
    {
        return TABBED_SHAPE;
    }

	@SuppressWarnings("rawtypes")
	@Override
	public JComponent getComponent(boolean isSelected, boolean isFocus) {
		return panel;
	}
	
	@Override
	public Object getValue() {
		return null;
	}

	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeValueAction) {
	}

	@Override
	public void setValue(Object object) {
		// Anything other than a Decoder.Package or null throws ClassCastException here, before the
		// chart is rebuilt.
		decoderPackage = (Decoder.Package) object;
		createPolarChart();
	}
	

	public void createPolarChart() {
		XYDataset data = createDataset();
		JFreeChart chart = createChart(data);
		ChartPanel chartPanel = new PolarChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 270));
		chartPanel.setEnforceFileExtensions(false);
		// Clearing first keeps one chart on screen after repeated setValue calls. revalidate makes
		// the layout pick up the new child.
		panel.removeAll();
		panel.add(chartPanel);
		panel.revalidate();
	}

	private XYDataset createDataset() {
	  LabeledXYDataset data = new LabeledXYDataset();
	  // Each cycle map must hold all four keys and a Long under the signal type key. A missing key
	  // throws NullPointerException, and another Number type throws ClassCastException.
	  if (decoderPackage != null)
	    for (Map<String, Number> fields : decoderPackage.cycles.values()) {
	       // With the inverted 0 to 90 axis set in createChart, a satellite at elevation 90 sits
	       // at the centre and one at 0 on the outer ring.
	       Double elevation = fields.get("Угол возвышения").doubleValue();
	       Double azimut = fields.get("Азимут").doubleValue();
	       int num = fields.get("Номер спутника").intValue();
	       String type = AmunGraphics.getTypeSystem(((Long)fields.get("Тип сигнала")).intValue());
	       data.addData(azimut, elevation, num, type);
	    }
	  return data;
	}

	private JFreeChart createChart(XYDataset data) {
		JFreeChart polarChart = ChartFactory.createPolarChart("Видимые спутники", data, true, true, false);
		PolarPlot polarPlot = (PolarPlot) polarChart.getPlot();
		// Replaces series drawing so points appear as labelled circles. The lines between points
		// are never stroked.
		DefaultPolarItemRenderer polarItemRenderer = new DefaultPolarItemRenderer() {
			private static final long serialVersionUID = -3263836143114471721L;

      public void drawSeries(Graphics2D g2, Rectangle2D dataArea, PlotRenderingInfo info, PolarPlot plot,
          XYDataset dataset, int seriesIndex)
      {

          int n = dataset.getItemCount(seriesIndex);
          // Returning here matters because all six series exist even when no satellite falls into
          // them.
          if (n == 0) {
              return;
          }
          // The path gathers the points in screen coordinates only so they can be walked again
          // below. It is never drawn itself.
          GeneralPath poly = null;

          ValueAxis xAxis = plot.getAxisForDataset(plot.indexOf(dataset));
          for (int i = 0; i < n; i++) {
        	  
              double theta = dataset.getXValue(seriesIndex, i);
              double radius = dataset.getYValue(seriesIndex, i);
              Point point = plot.translateToJava2D(theta, radius, xAxis,
                      dataArea);
              if (poly == null) {
                  poly = new GeneralPath();
                  poly.moveTo(point.x, point.y);
              }
              else {
                  poly.lineTo(point.x, point.y);
              }
          }

          assert(poly != null);
          // closePath adds a SEG_CLOSE segment, which the loop below skips, so the points drawn
          // stay the same.
          if (getConnectFirstAndLastPoint()) {
            poly.closePath();
          }
          // Draw the linked shapes 
          g2.setPaint(lookupSeriesPaint(seriesIndex));
          g2.setStroke(lookupSeriesStroke(seriesIndex));
          EntityCollection entities = null;
          if (info != null) {
              entities = info.getOwner().getEntityCollection();
          }
          
          // The counter i advances only on move and line segments. For n items that gives one move
          // and n-1 lines, so the shape, label and entity always refer to the item behind each
          // segment.
          PathIterator pi = poly.getPathIterator(null);
          // Draw each individual shape 
          int i=0; 
          while (!pi.isDone()){
              float coords[] = new float[6];
              int segType = pi.currentSegment(coords);
              pi.next();
              if (segType == PathIterator.SEG_LINETO||segType == PathIterator.SEG_MOVETO){  
                  int x1 = Math.round(coords[0]);
                  int y1 = Math.round(coords[1]);  
                  
                  // Draw the call sign attribute
                  LabeledXYDataset lds = (LabeledXYDataset) dataset;
                  String l = lds.getL(seriesIndex,i);
                  // i is incremented here, which is why the entity below uses i-1 for the same
                  // item.
                  Shape shape = getItemShape(seriesIndex, i++);
                  shape = ShapeUtilities.createTranslatedShape(shape, x1, y1);
                  Paint paint;
                  if (getUseFillPaint()) {
                  	  paint = lookupSeriesFillPaint(seriesIndex);
                    } else {
                      paint = lookupSeriesPaint(seriesIndex);
                    }
                  	
                  g2.setPaint(paint);
                  g2.fill(shape);
                  g2.setColor(Color.WHITE);
                  g2.draw(shape);
                  FontMetrics fm = g2.getFontMetrics();
                  int w1 = fm.stringWidth(l);
                  // Centres the label on the point. A label 14 pixels wide at x1 = 100 starts at
                  // 93, and the baseline sits half a line height below y1, less 3 pixels.
                  TextUtilities.drawRotatedString(l, g2, 0.0D, x1-w1/2, y1+fm.getHeight()/2-3);
                  if (isSeriesFilled(seriesIndex) && getDrawOutlineWhenFilled()) {
                      g2.setPaint(lookupSeriesOutlinePaint(seriesIndex));
                      g2.setStroke(lookupSeriesOutlineStroke(seriesIndex));
                      g2.draw(shape);
                    }
                 
                  // Entities for tooltips are added only when rendering info is supplied and the
                  // point lies inside the data area.
                  if (entities != null
                          && AbstractXYItemRenderer.isPointInRect(dataArea, x1, y1)) {
                          addEntity(entities, shape, dataset, seriesIndex, i-1, x1, y1);
                      }
              }
              
              
          }
      }

		};

		polarPlot.setRenderer(polarItemRenderer);
		polarItemRenderer.setShapesVisible(true);
		polarPlot.getAxis().setAutoRange(false);
		// Auto range is off, so the scale stays 0 to 90 whatever the data. Inverting it puts high
		// elevations near the centre.
		polarPlot.getAxis().setRange(0.0d,90.0d);
		polarPlot.getAxis().setInverted(true);
    // Each series gets a 30-pixel circle centred on its point. Indices 0 to 5 follow the series
    // order in LabeledXYDataset: ГЛОНАСС red, GPS blue, SBAS green, Galileo dark yellow, GIOVE
    // magenta, Неизвестно gray.
    polarItemRenderer.setSeriesShape(0, new Ellipse2D.Double(-15d,-15d,30d,30d)); // рисование
    polarItemRenderer.setSeriesShape(1, new Ellipse2D.Double(-15d,-15d,30d,30d)); // рисование
    polarItemRenderer.setSeriesShape(2, new Ellipse2D.Double(-15d,-15d,30d,30d)); // рисование
    polarItemRenderer.setSeriesShape(3, new Ellipse2D.Double(-15d,-15d,30d,30d)); // рисование
    polarItemRenderer.setSeriesShape(4, new Ellipse2D.Double(-15d,-15d,30d,30d)); // рисование
    polarItemRenderer.setSeriesShape(5, new Ellipse2D.Double(-15d,-15d,30d,30d)); // рисование
    polarItemRenderer.setSeriesPaint(0, Color.RED); 
    polarItemRenderer.setSeriesPaint(1, Color.BLUE); 
    polarItemRenderer.setSeriesPaint(2, Color.GREEN); 
    polarItemRenderer.setSeriesPaint(3, Color.YELLOW.darker()); 
    polarItemRenderer.setSeriesPaint(4, Color.MAGENTA); 
    polarItemRenderer.setSeriesPaint(5, Color.GRAY); 
		return polarChart;
	}
	
	/**
	 * One series' points held as three lists kept aligned by index: angle, radius and label.
	 */
	private static class Series {
	  
	  String name;
	  
	  public Series(String name) {
	    this.name = name;
	  }
	  
	  private List<Double> xValues = new ArrayList<Double>();
    private List<Double> yValues = new ArrayList<Double>();
    private List<String> lValues = new ArrayList<String>();
    
    public void add(Double x, Double y, String l) {
      xValues.add(x);
      yValues.add(y);
      lValues.add(l);
    }
	  
	}
	
	/**
	 * Dataset with six fixed series. Change listeners are not kept, so data added after a chart is
	 * built never redraws it, and setValue builds a new dataset and chart each time instead.
	 */
	private static class LabeledXYDataset implements XYDataset {

	  List<Series> seriesName = new ArrayList<Series>();	
	  
	  public LabeledXYDataset(){
      seriesName.add(new Series("ГЛОНАСС"));
      seriesName.add(new Series("GPS"));
      seriesName.add(new Series("SBAS"));
      seriesName.add(new Series("Galileo"));
      seriesName.add(new Series("GIOVE"));
      seriesName.add(new Series("Неизвестно"));
	  }
	  
	  public void addData(Double x, Double y, int num,  String type) {
      Series series;

      // Picks the series by system name. Any other name, including an empty one, goes to the last
      // series, while a null type throws NullPointerException in the string switch.
      switch (type) {
      case "ГЛОНАСС" : {
        series = seriesName.get(0);
      }; break;
      case "GPS" : {
        series = seriesName.get(1);
      }; break;
      case "SBAS" : {
        series = seriesName.get(2);
      }; break;
      case "Galileo" : {
        series = seriesName.get(3);
      }; break;
      case "GIOVE" : {
        series = seriesName.get(4);
      }; break;
      default: {
        series = seriesName.get(5);
      }; break;
      }
      
      series.add(x, y, Integer.toString(num));
    }
	  
    @Override
    public int getSeriesCount() {
      return seriesName.size();
    }

    @Override
    public Comparable getSeriesKey(int arg0) {
      return seriesName.get(arg0).name;
    }

    @Override
    public int indexOf(Comparable arg0) {
      return seriesName.indexOf(arg0);
    }

    @Override
    public void addChangeListener(DatasetChangeListener arg0) {
    }

    @Override
    public DatasetGroup getGroup() {
      return null;
    }

    @Override
    public void removeChangeListener(DatasetChangeListener arg0) {
    }

    @Override
    public void setGroup(DatasetGroup arg0) {
    }

    @Override
    public DomainOrder getDomainOrder() {
      return null;
    }

    @Override
    public int getItemCount(int arg0) {
      return seriesName.get(arg0).xValues.size();
    }

    @Override
    public Number getX(int arg0, int arg1) {
      return seriesName.get(arg0).xValues.get(arg1);
    }

    @Override
    public double getXValue(int arg0, int arg1) {
      return seriesName.get(arg0).xValues.get(arg1);
    }

    @Override
    public Number getY(int arg0, int arg1) {
      return seriesName.get(arg0).yValues.get(arg1);
    }

    @Override
    public double getYValue(int arg0, int arg1) {
      return seriesName.get(arg0).yValues.get(arg1);
    }

	  /**
	   * Label for one item, fetched by the renderer with the same series and item indices as its x
	   * and y values.
	   */
	  public String getL (int seriesIndex, int index){
        return seriesName.get(seriesIndex).lValues.get(index);
      }
	  
	}
	
	/**
	 * Adds two points with random angles from 0 to 360 and radii between baseRadius and twice
	 * baseRadius. They are labelled 1 and 2 with an empty type, so both land in the last series.
	 */
	private static void createRandomData(LabeledXYDataset s, String name, double baseRadius,
            double thetaInc) {
        double radius = baseRadius * (1 + Math.random());
        double theta = Math.random() * 360;
        s.addData(theta, radius,1,"");
        radius = baseRadius * (1 + Math.random());
        theta = Math.random() * 360;
        s.addData(theta, radius,2,"");
    }

	
}
