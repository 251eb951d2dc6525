/*
 * Commits an edited route field and refreshes the route and route code views for both route and
 * route1, as well as the edited field, so the related displays follow the change; nothing happens
 * while initializing is set.
 */
package ru.raltezo.vms.ui.route;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeRoute extends ActionCalculatedObject {
    @Override
    public void actionPerformed(Object message) {
        if (!initializing) {

            FieldPresentation fp = getContext().getPresentator();
            // The value is committed before the refresh, so the dependent fields show it.
            getContext().getParentContext().getPanel().updateField(fp);
        getContext().getParentContext().getPanel().updateUIForPresentatorName("route");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("codeRoute");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("route1");
            getContext().getParentContext().getPanel().updateUIForPresentatorName("codeRoute1");
            getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
        }
    }
}
