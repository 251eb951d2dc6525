/*
 * Read-only Swing viewer that draws a list of FastCorrectionItem as a bar chart with one bar per
 * satellite, valued by its PRC. Each update or setValue call stores the list and rebuilds a new
 * JFreeChart, which replaces the previous one inside the panel obtained from the factory at
 * construction. getValue returns nothing and change actions are ignored, so no edits flow back
 * from this viewer.
 */
package ru.raltezo.vms.ui.police.sdcm;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JComponent;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

public class GraphicsViewerFastCorrections extends FieldViewer<JComponent> implements SwingItem {

    /**
     * Created once and reused; each chart rebuild swaps only its contents.
     */
    private JComponent panel;
    List<FastCorrectionItem> value;

    public GraphicsViewerFastCorrections(UIFactory<JComponent> factory) {
        super(factory);
        panel = factory.getAugmentPanel();
    }

    public int getShape() {
        return TABBED_SHAPE;
    }


    public JComponent getComponent(boolean isSelected, boolean hasFocus) {
        return panel;
    }

    public Object getValue() {
        return null;
    }


    public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {

    }

    @Override
    public void update(Object value, ActionID id) {
        setValue(value);
    }


    public void setValue(Object object) {
        // The cast is unchecked, so the object is expected to be a List of FastCorrectionItem or
        // null.
        value = (List<FastCorrectionItem>) object;
        createChart();
    }


    public void createChart() {
        // The three false flags turn off the legend, tooltips and URLs.
        JFreeChart chart = ChartFactory.createBarChart(
                "Быстрые поправки",
                "Спутники",
                "Величина поправки",
                createDataset(),
                PlotOrientation.VERTICAL,
                false, false, false
        );
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(560, 367));
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        CategoryAxis domainAxis = plot.getDomainAxis();
        // Tilts the satellite labels 45 degrees upward so labels such as "GP05" do not overlap
        // when there are many bars.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 4.0));

        // Clearing first keeps only one chart in the panel; revalidate then lays out the new chart
        // panel.
        panel.removeAll();
        panel.add(chartPanel);
        panel.revalidate();

    }


    /**
     * Creates the dataset of fast corrections per satellite.
     *
     * @return The dataset.
     */
    private CategoryDataset createDataset() {

        // Uses one series with the PRN label as the category. A null list gives an empty dataset,
        // so the chart is drawn without bars.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        if (value != null)
            for (FastCorrectionItem i : value)
                dataset.addValue(i.getPrc(), "Спутники", i.getPrns());
        else
            return dataset;
        return dataset;
    }

}
