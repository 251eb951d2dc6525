/*
 * Shows an 800x600 Swing dialog holding an editor for a fresh CD form, from which a definition can
 * be built and saved as XML. The factory gets a one-panel flow manager bound to the main panel
 * before the CD panel is created and added inside it.
 */
package ru.branerix.beanviewer.core.processor.xml;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingFactory;

public class CreateXMLFromAnnotated extends JDialog {

	
    private static final long serialVersionUID = 8902091327119793475L;

	public CreateXMLFromAnnotated(Class<?>clazz) {
		UIFactory<JComponent> factory = SwingFactory.getInstance();
		JPanel main = new JPanel(new BorderLayout());
		main.setPreferredSize(new Dimension(800,600));
		getContentPane().add(main);
		factory.setFlowManager(new SwingFactory.OnePanelFlowManager(main, factory));
		CD ccd = new CD();
		main.add((Component)factory.createPanel(null, CD.class, ccd, null, "").getPanel());
		pack();
		addWindowListener(new WindowAdapter() {		
			@Override
			public void windowClosing(WindowEvent e) {
				// Closing the dialog ends the whole JVM.
				System.exit(0);
			}
		});
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
