/*
 * Shows a scrollable column for a LayerListUI: an apply button, then for each layer a "show layer"
 * checkbox and a panel for editing that layer's NDDataSearchCriteria. setValue rebuilds the column
 * and fills two lists, one checkbox and one criteria panel per layer, in the layers' array order.
 * The button's action writes each criteria panel back to its object and copies each checkbox state
 * onto the layer at the same index. It then asks the parent ListPoints to refresh its data and the
 * parent panel to redraw its "value" field. getValue returns null and setEditable and
 * setChangeValueAction are empty.
 */
package ru.raltezo.vms.ui.pointsui.layerfilterviewer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.vms.ui.pointsui.ListPoints;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.swing.SwingPanel;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.draw.entities.LayerFilter;
import ru.branerix.ws.objects.draw.entities.LayerListUI;
import ru.branerix.ws.objects.draw.entities.LayerUI;
import ru.branerix.ws.objects.draw.entities.ext.LayerUIExt;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;

public class ViewerInData extends FieldViewer<JComponent> implements SwingItem {
	JPanel panel;
	JComponent scrol;

	public ViewerInData(UIFactory<JComponent> ui) {
		super(ui);
		// "wrap 1" puts every added component on its own row, "fillx" stretches the rows to the
		// panel width, and "ins 2" sets a 2-pixel inset; the scroll pane is the component handed
		// out by getComponent.
		panel = new JPanel(new MigLayout("wrap 1, fillx, ins 2"));
		scrol = new JScrollPane(panel);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return scrol;
	}

	@Override
	public Object getValue() {
		return null;
	}

	public void setChangeValueAction(
			BeanViewerAction<ViewerContext> changeValueAction) {

	}

	BeanViewerAction<ViewerContext> bva = new BeanViewerAction<ViewerContext>() {
		public String getIcon() {
			return ResourceStrings.btFilterApply;
		}

		public String getName() {
			return "Применить фильтр";
		}

		@Override
		public void actionPerformed(Object paramObject) {
			// Criteria panels are committed before the data refresh below, so the reload uses the
			// conditions just typed in.
			for (SwingPanel sp : listPanel) {
				sp.updateMainObject();
			}
			// Box i belongs to layer i only because setValue adds one box per layer in array
			// order, and this cast assumes every layer is a LayerUIExt.
			for (int i = 0; i < listbox.size(); ++i) {
				LayerUIExt layer = (LayerUIExt) dataUI.getLayers()[i];
				layer.setShowLayer(listbox.get(i).isSelected());
			}

			((ListPoints) getViewerContext().getParentContext()
					.getObject()).refreshData();
			getViewerContext().getParentContext().getPanel()
					.updateUIForPresentatorName("value");
		}
	};
	/**
	 * The apply button is created once from bva and kept across setValue calls; removeAll detaches
	 * it, so it is added again on each rebuild.
	 */
	JComponent b = null;
	/**
	 * Both lists are cleared and refilled by every setValue so the apply action only sees controls
	 * for the current layers.
	 */
	List<SwingPanel> listPanel = new ArrayList<SwingPanel>();
	List<JCheckBox> listbox = new ArrayList<JCheckBox>();
	LayerListUI dataUI;

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object obj) {
		// Clearing first stops repeated setValue calls from stacking rows; a null value leaves the
		// column empty, with no button.
		panel.removeAll();
		dataUI = (LayerListUI) obj;
		listPanel.clear();
		listbox.clear();
		if (dataUI != null) {
			if (b == null) {
				b = getFactory().getAction(bva, b);
			}

			panel.add(b, "growx");
			if (dataUI.getLayers() != null) {
				for (LayerUI layer : dataUI.getLayers()) {
					LayerUIExt lext = (LayerUIExt) layer;
					JCheckBox box = new JCheckBox(
							" Отображать слой " + lext.getLayerIndex());
					box.setSelected(lext.isShowLayer());
					listbox.add(box);
					panel.add(box, "growx");

					// Each criteria panel edits the layer's own criteria object and shares this
					// viewer's context and factory.
					SwingPanel sp = new SwingPanel(
							NDDataSearchCriteria.class,
							NDDataSearchCriteria.class, lext.getCriteria(),
							getViewerContext(), getFactory(), "");
					sp.setTitle("Условие отбора слоя " + lext.getLayerIndex());
					panel.add(sp.getPanel(), "growx");
					sp.setObject(lext.getCriteria());
					// The date range can be edited only when the layer filter's date field equals
					// LayerFilter.userField, and the device list below follows the same rule for
					// the device field; otherwise these fields are read-only.
					sp.getPresentatorForName("createdDateTimeFrom")
							.getViewer()
							.setEditable(
									LayerFilter.userField
											.equals(lext.getFilter()
													.getFieldDate()));
					sp.getPresentatorForName("createdDateTimeTill")
							.getViewer()
							.setEditable(
									LayerFilter.userField
											.equals(lext.getFilter()
													.getFieldDate()));
					sp.getPresentatorForName("deviceIdList")
							.getViewer()
							.setEditable(
									LayerFilter.userField.equals(lext
											.getFilter().getFieldDevice()));
					sp.getPanel().setVisible(true);
					listPanel.add(sp);
				}
			}
		}
		// Components were removed and added above, so revalidate and repaint are needed for Swing
		// to lay out and redraw the new rows.
		panel.setVisible(true);
		panel.revalidate();
		panel.repaint();
	}

	@Override
	public void setEditable(boolean bool) {

	}

	public int getShape() {
		return TABBED_SHAPE;
	}

}
