/*
 * Builds nested Box containers from colon-separated field labels. Every part of a label except the
 * last names a group, and the last part is the visible label text. Groups are kept by name in one
 * map that starts with the vertical root box. Each new group's box is added to its parent with the
 * opposite orientation, so the nesting alternates between vertical and horizontal. Fields go into
 * their innermost group, wrapped in 3-pixel struts along that box's axis, and getPanel returns the
 * root box.
 */
package ru.branerix.beanviewer.swing.layout;

import java.awt.BorderLayout;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.swing.SwingItem;

/**
 * Компановщик полей, который распологает поля в зависимости от их принадлежности к группам.
 * Идентификатор группы задается в метке поля.
 */

public class GroupSwingLayoutManager extends UIGLayoutManager<JComponent> implements SwingItem{
	
	/**
	 * Pairs a Box with its orientation, so that a child group can take the opposite one and struts
	 * can follow the axis.
	 */
	private class DefBox{
		private boolean horizontal;
		private Box box;
		
		public DefBox(boolean horizontal) {
			this.horizontal = horizontal;
			this.box  = (horizontal) ? Box.createHorizontalBox() : Box.createVerticalBox();		
		}
		
		public boolean isHorizontal() {
			return horizontal;
		}
		
		public Box getBox() {
			return box;
		}		
	}
	
	public GroupSwingLayoutManager() {
		// Field initializers run after super() and before this line, so col and groups already
		// exist; addField starts every lookup from the "root" key registered here.
		super();
		groups.put("root", col);
	}
	
	DefBox col = new DefBox(false);	
	/**
	 * Keyed by the bare group name, not by its path, so the same name under two parents resolves
	 * to the box created first.
	 */
	HashMap<String, DefBox> groups = new HashMap<String,DefBox>();
	

	
	@Override
	public void addComponent(JComponent container, JComponent component) {
		container.add(component);
	}
	
	@Override
	public JComponent addField(JComponent container, FieldPresentation<JComponent> fp) {
		// For the label "A:B:Name", groups A and B are looked up or created, with B inside A, and
		// "Name" becomes the label text; a label without a colon goes straight into root.
		String[] levels = fp.getLabel().split(":");
		DefBox prev = groups.get("root");
		for (int i = 0; i < levels.length - 1; i++) {
			if (!groups.containsKey(levels[i])) {
				// Below the vertical root, first-level groups are horizontal, second-level groups
				// vertical, and so on.
				DefBox curr = new DefBox(!prev.isHorizontal());
				prev.getBox().add(curr.getBox());
				groups.put(levels[i], curr);
			}
			prev = groups.get(levels[i]);			
		}
		
		switch (fp.getViewer().getShape()) {
		case FieldViewer.SIMPLE_SHAPE: // simple field: label and component in one row
			createStrut(prev);
			Box line = Box.createHorizontalBox();
			
			JComponent ll = fp.getViewer().getFactory().getLabelField(levels[levels.length - 1]);
			line.add(ll);
			// Puts a 2-pixel gap between the label and its component.
			line.add(Box.createHorizontalStrut(2));
			JComponent c = fp.getViewer().getComponent(false, false);				
			line.add(c);
				
			prev.getBox().add(line);
			createStrut(prev);	
				
			mapComponents.put(fp, new Components<JComponent>(ll, c));
			return line;			
			
		case FieldViewer.TABBED_SHAPE: // large field: label above the component
			createStrut(prev);				
			JComponent label = fp.getViewer().getFactory().getLabelField(levels[levels.length - 1]);				
			JPanel l = new JPanel(new BorderLayout());
			// Placing the label at the line start of a BorderLayout panel keeps it at the leading
			// edge above the component.
			l.add(label, BorderLayout.BEFORE_LINE_BEGINS);
					
			prev.getBox().add(l);
					
			JComponent comp = fp.getViewer().getComponent(false, false);
			prev.getBox().add(comp);
			createStrut(prev);
			mapComponents.put(fp, new Components<JComponent>(label, comp));
			return comp;
		}					
		// Reached for any shape other than SIMPLE_SHAPE or TABBED_SHAPE; nothing is added.
		return null;		
	}
	
	private void createStrut(DefBox prev) {
		// The 3-pixel gap runs along the group's axis: horizontal in a horizontal box and vertical
		// in a vertical one.
		prev.getBox().add(prev.isHorizontal() ? Box.createHorizontalStrut(3) : Box.createVerticalStrut(3));
	}
	
	@Override
	public JComponent getPanel() {
		// Always returns the same root box, so repeated calls hand back one shared panel.
		return col.getBox();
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
