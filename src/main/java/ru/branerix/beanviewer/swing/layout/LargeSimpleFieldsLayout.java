/*
 * Arranges fields in a vertical split pane. Simple fields fill a MigLayout grid in the top half.
 * Tabbed fields share one JTabbedPane, which becomes the bottom half when the first such field
 * arrives. Subclasses set the number of label/component pairs per row through getColumns. The
 * panels are built once in the constructor, and getPanel returns the same outer panel each time,
 * so addField does not use its container argument.
 */
package ru.branerix.beanviewer.swing.layout;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import net.miginfocom.swing.MigLayout;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.swing.SwingItem;

public abstract class LargeSimpleFieldsLayout extends UIGLayoutManager<JComponent> implements SwingItem {

	private JPanel main;

	private JPanel simple;

	private JTabbedPane jtp;

	private JSplitPane sp;

	/**
	 * The constructor calls this, so an implementation must not depend on the subclass's own
	 * instance fields, which are not yet set at that point.
	 */
	public abstract int getColumns();

	public LargeSimpleFieldsLayout() {
		this.main = new JPanel(new BorderLayout());
		this.sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

		// Each field takes two cells, so wrapping after 2*getColumns cells gives getColumns fields
		// per row. With 4 columns the grid wraps every 8 cells, with a 5-pixel gap after each
		// column and no gap between rows.
		this.simple = new JPanel(new MigLayout("wrap " + 2*getColumns(), "[]5", "[]0"));
		
		sp.setLeftComponent(simple);		
		main.add(sp, BorderLayout.CENTER);
	}

	@Override
	public void addComponent(JComponent container, JComponent component) {
		container.add(component);
	}

	@Override
	public void setFocusOnComponent(FieldPresentation<JComponent> fp) {
		fp.getViewer().setFocus();
	}

	@Override
	public JComponent addField(JComponent container, FieldPresentation<JComponent> fp) {
		JComponent comp = null;

		switch (fp.getViewer().getShape()) {
		case FieldViewer.SIMPLE_SHAPE: // simple field: goes into the column grid
			JComponent label = fp.getViewer().getFactory().getLabelField(fp.getLabel());

			// Integer grow weights split each pair roughly 1:2 between label and component; with 4
			// columns, 100/8 = 12, 12/3 = 4, and 4*2 gives a label weight of 8.
			int g1 = (100 / (2 * getColumns())) / 3 * 2;

			simple.add(label, "align right, grow " + g1);

			// Same base times 4; with 4 columns, 12/3*4 = 16, twice the label's weight.
			int g2 = (100 / (2 * getColumns())) / 3 * 4;

			comp = fp.getViewer().getComponent(false, false);
			simple.add(comp,"align left, grow " + g2);

			mapComponents.put(fp, new Components<JComponent>(label, comp));
			break;

		case FieldViewer.TABBED_SHAPE: // large field: placed in its own tab
			if (jtp == null) {
				jtp = new JTabbedPane();
				// Until a tabbed field appears, the bottom side of the split stays empty.
				sp.setRightComponent(jtp);
			}

			comp = fp.getViewer().getComponent(false, false);
			jtp.insertTab(fp.getLabel(), null, comp, null, jtp.getTabCount());

			mapComponents.put(fp, new Components<JComponent>(null, comp));
			break;

		}

		return comp;
	}

	@Override
	public JComponent getPanel() {

		return main;
	}

	@Override
	public boolean getComparableToOnlyOrder() {
		return false;
	}

}
