/*
 * Contract for a chart view built on a JFreeChart: a movable vertical x line, a current index and
 * a state line, plus conversion of mouse events to chart x values.
 */
package ru.branerix.beanviewer.core;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.JFreeChart;

public interface ChartPanel<T> {
     double getXLine ();

     void setXLine ( double XLine );

     Integer getCurrent ();

     void setCurrent ( Integer current );

     JFreeChart getChart ();

     double getChartXFromChartMouseEvent ( ChartMouseEvent event );

     void addChartMouseListener ( ChartMouseListener l );

     void setStateLine(Integer stateLine);
 }
