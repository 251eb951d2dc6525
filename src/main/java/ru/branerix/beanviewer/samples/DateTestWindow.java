/*
 * Demo window that embeds a DateTest page in a plain JFrame, using the shared SwingFactory with a
 * flow manager that draws pages into a single panel.
 */
package ru.branerix.beanviewer.samples;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DateTestWindow extends JFrame {


    private static final long serialVersionUID = 3663977122353948065L;

    public DateTestWindow() {
        super("Date viewer test");

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        SwingFactory factory = SwingFactory.getInstance();
        JPanel main = new JPanel();
        add(main);
        // Installed before newPage, so the page opened next goes into the main panel.
        factory.setFlowManager(new SwingFactory.OnePanelFlowManager(main, factory));
        factory.newPage(DateTest.class, DateTest.class, new DateTest(), new ViewerContext());

        // Packed after the page is created, so the frame's size fits the generated content.
        pack();
        setLocationRelativeTo(null);
    }

    public static void main(String[] args) {
        // The frame is built on the calling thread; only setVisible is handed to the Swing event
        // thread.
        final DateTestWindow dtw = new DateTestWindow();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                dtw.setVisible(true);
            }
        });


    }
}
