/*
 * Lays out fields on a GridBagLayout panel in two columns. A simple field puts its label in column
 * 0 and a stretching component in column 1. Tabbed fields share one JTabbedPane that spans both
 * columns. getPanel creates a new GridBagLayout panel on each call, and addField and addComponent
 * pass GridBagConstraints, so they expect such a container. Each placed field is recorded in the
 * inherited mapComponents as a label/component pair.
 */
package ru.branerix.beanviewer.swing.layout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;

public class DefaultSwingLayoutManager extends UIGLayoutManager<JComponent> {
	
	/**
	 * Created by the first tabbed field and reused by every later one, so all tabbed fields land
	 * in one tab pane.
	 */
	JTabbedPane jtp;

	public DefaultSwingLayoutManager() {

	}
	
	@Override
	public void addComponent(JComponent container, JComponent component) {
		GridBagConstraints c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.BOTH;
		// Leaves 3 pixels of space to the left and right of the cell and none above or below.
		c.insets = new Insets(0, 3, 0, 3);		
		
		c.gridx = 0;
		c.weightx = 1.0d;
		c.weighty = 1.0d;
		// Spans both the label column and the component column, so the component takes the full
		// row and stretches in both directions.
		c.gridwidth = 2;
		
		container.add(component, c);
	}
	
	@Override
	public JComponent addField(JComponent container, FieldPresentation<JComponent> fp) {
		GridBagConstraints c = new GridBagConstraints();
		
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(0, 3, 0, 3);
		c.gridx = 0;
		// The label column gets no extra horizontal space; only column 1 grows.
		c.weightx = 0.0d;
		JComponent comp = null;
		switch (fp.getViewer().getShape()) {
		case FieldViewer.SIMPLE_SHAPE: // simple field: label and component in one row
			JComponent label = fp.getViewer().getFactory().getLabelField(fp.getLabel());
			container.add(label, c);
			
			// GridBagLayout copies the constraints on add, so changing them after the label is
			// added does not move the label.
			c.gridx = 1;
			c.weightx = 1.0d;
			c.gridwidth = 1;
			
			comp = fp.getViewer().getComponent(false, false);
			container.add(comp, c);
			
			mapComponents.put(fp, new Components<JComponent>(label, comp));
			break;

		case FieldViewer.TABBED_SHAPE: // large field: placed in its own tab
			if (jtp == null) {
				c.gridx = 0;
				c.weightx = 1.0d;
				c.weighty = 1.0d;
				c.gridwidth = 2;
				
				jtp = new JTabbedPane();
				container.add(jtp, c);
			}
			
			comp = fp.getViewer().getComponent(false, false);
			// Appending at getTabCount() keeps the tabs in the order the fields were added; the
			// tab has no icon and no tooltip.
			jtp.insertTab(fp.getLabel(), null, comp, null, jtp.getTabCount());
			// A tabbed field has no separate label component, so null is stored in its place.
			mapComponents.put(fp, new Components<JComponent>(null, comp));
			break;

		}					
		
		// Stays null for any other shape, and then nothing is added or recorded.
		return comp;
	}
	
	@Override
	public JComponent getPanel() {
		JComponent jp = new JPanel(new GridBagLayout());
		return jp;
	}

	@Override
	public boolean getComparableToOnlyOrder() {
		return false;
	}

	@Override
	public void setFocusOnComponent(FieldPresentation<JComponent> fp) {
		fp.getViewer().setFocus();
	}

}
