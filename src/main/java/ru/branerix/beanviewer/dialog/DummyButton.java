/*
 * Named action whose actionPerformed does nothing, so a dialog can show a captioned button;
 * subclasses add only a caption and hot key.
 */
package ru.branerix.beanviewer.dialog;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class DummyButton extends BeanViewerAction<PanelContext> {

    private String name;

    @Override
    public String getName() {
        return name;

    }

    public DummyButton(String name) {
        this.name = name;
    }

    @Override
    public void actionPerformed(Object message) {

    }
}
