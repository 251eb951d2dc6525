/*
 * Responds to a change of the transport field by first writing the edited value into the panel's
 * object. When that object is a ReplaceWaybillTransportForm whose transport has an id, the nearest
 * route-to-checkpoint link for that transport at the form's date is fetched through a web-service
 * proxy, and its stop becomes the form's stop11. The edited field is redrawn at the end of every
 * call that passes the initializing check.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.Route2CheckPointNearestLinkParams;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;

/**
 * When change transport field, fill field Stop11
 * 
 */
public class ChangeNewTransport extends ActionCalculatedObject {
	RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);

	@Override
	public void actionPerformed(Object message) {
            if (!initializing) {
                // This runs before the null checks below, so getContext() and the panel must
                // already be present at this point.
                FieldPresentation fp = getContext().getPresentator();
                getContext().getParentContext().getPanel().updateField(fp);

                if (getContext() != null && getContext().getParentContext() != null &&
                        getContext().getParentContext().getPanel() != null &&
                        getContext().getParentContext().getPanel().getObject() != null &&
                        getContext().getParentContext().getPanel().getObject() instanceof ReplaceWaybillTransportForm) {
                    ReplaceWaybillTransportForm form = (ReplaceWaybillTransportForm) getContext().getParentContext().getPanel().getObject();
                    if (form.getTransport() != null && form.getTransport().getId() != null) {
                        Route2CheckPointLinkWSProxy r2cpProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);

                        Route2CheckPointNearestLinkParams params = new Route2CheckPointNearestLinkParams();
                        params.setTransportId(form.getTransport().getId());
                        params.setDateTime(form.getDate());

                        // Only the link's stop is used; with no link or no stop, stop11 keeps its
                        // current value.
                        Route2CheckPointLink link = r2cpProxy.getNearestLink(InitializedVariable.context, params);
                        if (link != null && link.getStop() != null) {
                            form.setStop11(link.getStop());
                            getContext().getParentContext().getPanel().updateUIForPresentatorName("stop11");
                        }
                    }
                }
                // For any other panel object, such as NewTransportForm, this redraw and the
                // updateField call above are all that happen.
                getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
            }
    }
}
