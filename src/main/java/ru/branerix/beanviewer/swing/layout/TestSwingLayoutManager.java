/*
 * Stacks fields in one vertical Box. A simple field becomes a horizontal row holding its label and
 * then its component. A tabbed field adds its label and then its component straight to the
 * container, one below the other. Components keep their own widths, so rows differ in width. Each
 * placed field is recorded in mapComponents.
 */
package ru.branerix.beanviewer.swing.layout;

import javax.swing.Box;
import javax.swing.JComponent;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.swing.SwingItem;

/**
 * Тестовый компановщик для swing, все поля распологаются в один столбик. Поля разные по ширине. Надпись распологается горизонтально с полем.
 */

public class TestSwingLayoutManager extends UIGLayoutManager<JComponent> implements SwingItem {
	/**
	 * Returned by getPanel every time, so all callers share this one column.
	 */
	Box col = Box.createVerticalBox();			
		
	@Override
	public void addComponent(JComponent container, JComponent component) {
		container.add(component);
	}
	
	@Override
	public JComponent addField(JComponent container, FieldPresentation<JComponent> fp) {
		
		switch (fp.getViewer().getShape()) {
		case FieldViewer.SIMPLE_SHAPE: // simple field: label and component in one row
			Box line = Box.createHorizontalBox();				
			JComponent label = fp.getViewer().getFactory().getLabelField(fp.getLabel());
			line.add(label);
			JComponent comp1 = fp.getViewer().getComponent(false, false);
			line.add(comp1);			
			// The row goes into the container that was passed in, not into col, so fields appear
			// in col only when the caller passes it.
			container.add(line);
							
			mapComponents.put(fp, new Components<JComponent>(label, comp1));
			return line;			
		// Unlike the simple case, no row box is made, so the label and component each take their
		// own line.
		case FieldViewer.TABBED_SHAPE: // large field: label above the component
			JComponent label1 = fp.getViewer().getFactory().getLabelField(fp.getLabel());
			container.add(label1);			
			JComponent comp = fp.getViewer().getComponent(false, false);
			container.add(comp);			
							
			mapComponents.put(fp, new Components<JComponent>(label1, comp));
			return comp;
			
		}					
		
		// Any other shape adds nothing, records nothing and returns null.
		return null;		
	}
	
	@Override
	public JComponent getPanel() {
		return col;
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
