/*
 * Edits a SliderValue with a Swing slider, a label showing the number, and a titled panel holding
 * both, all built directly instead of through the factory. The object passed to setValue is kept
 * and mutated as the user drags, so getValue returns that same instance. The setting flag is
 * raised while setValue updates the slider. This makes both the internal listener and the actions
 * from setChangeValueAction ignore the events that setValue causes.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;

public class SliderViewer extends FieldViewer<JComponent> implements SwingItem {

	private JSlider slider = new JSlider();
	private JLabel label = new JLabel();
	private JPanel panel = new JPanel(new BorderLayout());
	private SliderValue value;

	private boolean setting = false;

	public SliderViewer(UIFactory<JComponent> factory) {
	    super(factory);
		panel.setBorder(BorderFactory.createTitledBorder(""));
		panel.add(label, BorderLayout.WEST);
		panel.add(slider, BorderLayout.CENTER);
		// Skipped while value is null, so after setValue(null) moving the slider changes neither a
		// stored value nor the label.
		slider.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				if (!setting && value != null) {
					value.setValue(slider.getValue());
					label.setText("" + ((JSlider) e.getSource()).getValue());
					panel.repaint();
				}
			}
		});
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return panel;
	}

	@Override
	public Class<? extends FieldViewer<JComponent> > getTableCellViewerClass() {
		return (Class) DefaultTableCellViewer.class;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		slider.setEnabled(editable);
	}

	/**
	 * Bounds and tick spacing are written only when they differ from the slider's current ones.
	 * The label is refreshed from object.toString() only when the slider position changes. Null
	 * clears the stored value but leaves the slider where it was.
	 */
	@Override
	public void setValue(Object object) {
		setting = true;

		if (object == null) {
			value = null;

		} else {
			SliderValue newValue = (SliderValue) object;

			if (slider.getMaximum() != newValue.getMax().intValue()) {
				slider.setMaximum(newValue.getMax());
			}

			if (slider.getMinimum() != newValue.getMin()) {
				slider.setMinimum(newValue.getMin());
			}

			if (slider.getMinorTickSpacing() != newValue.getMinor()) {
				slider.setMinorTickSpacing(newValue.getMinor());
			}

			if (slider.getMajorTickSpacing() != newValue.getMajor()) {
				slider.setMajorTickSpacing(newValue.getMajor());
			}

			slider.setPaintTicks(true);
			slider.setPaintLabels(true);

			if (slider.getValue() != newValue.getValue()) {
				slider.setValue(newValue.getValue());
				label.setText(object.toString());
			}
			value = newValue;
		}
		setting = false;
	}

	@Override
	public void setChangeValueAction(final BeanViewerAction changeAction) {
		slider.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				if (!setting) {
					changeAction.actionPerformed(null);
				}
			}
		});
	}
}
