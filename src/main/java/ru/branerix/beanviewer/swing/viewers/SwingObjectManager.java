/*
 * Holds a panel that action components are added to; the title becomes the panel's tooltip.
 */
package ru.branerix.beanviewer.swing.viewers;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.ObjectManager;

/**
 * Row of action buttons and panels above a list; its title is shown as a hint.
 */
public class SwingObjectManager extends ObjectManager<JComponent> {
	/**
	 * Components are placed left-aligned with a 2-pixel horizontal gap and no vertical gap.
	 */
	private JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));

	public SwingObjectManager() {
		// All managers of this type share the singleton Swing factory.
		super(SwingFactory.getInstance());
	}

	@Override
	public JComponent getComponent() {
		return panel;
	}

	@Override
	public void setTitle(String title) {
		panel.setToolTipText(title);
	}

	@Override
	public void add(JComponent item) {
		panel.add(item);
	}
}
