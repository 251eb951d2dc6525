/*
 * Holds the frame for flows that keep a fixed window title. The constructor sets the title once,
 * and setPath ignores every path.
 */
package ru.branerix.beanviewer.swing;

import javax.swing.JFrame;

import ru.branerix.beanviewer.core.flow.FlowNavigator;

public class SwingSimpleFlowNavigator implements FlowNavigator {

    private JFrame window;

    public SwingSimpleFlowNavigator(JFrame window, String defaultTitle) {
        this.window = window;
        this.window.setTitle(defaultTitle);
    }

    @Override
    public void setPath(Object path) {
    }

    @Override
    public Object getFrame() {
        return window;
    }
}
