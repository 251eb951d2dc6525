/*
 * Opens a route's geometry for editing in the embedded JOSM editor. init hands the frame, the
 * route and the context's key page to JosmMainRoute.init, which builds the editor window and its
 * data set. actionPerformed takes the route being edited in the current big-content viewer and
 * warns the user when route elements already exist for it. It then starts the geometry edit
 * through the inherited editGeomObject.
 */
package ru.raltezo.vms.ui.route.routeinjosm;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.RouteElementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteElement;

public class EditorRouteInJosm extends EditorObjectInJosm  {


	@Override
	protected void init( Object object) {
		JosmMainRoute.init(frame, (Route)object, getContext().getKeyPage());

		 
	}

	
	
	/**
	 * Looked up once per instance from the proxy factory by the Route class, and used here only to
	 * query route elements.
	 */
	RouteWSProxy proxy = (RouteWSProxy)CurrentProxyFactory.getProxy(Route.class);
	@Override
	public void actionPerformed(Object message) {
		try {
			
			if (getContext().getPresentator().getViewer() instanceof BigContentViewer<?>) {
				BigContentViewer<?>  bg = (BigContentViewer<?>)getContext().getPresentator().getViewer();
				Object object = bg.getEditInstance();
				if (object!=null) {
					RouteElementSearchCriteria sc = new RouteElementSearchCriteria(); 
	    			// Integer.MAX_VALUE asks for every element of this one route, although only
	    			// whether any exist is used below.
	    			sc.setCount(Integer.MAX_VALUE);
	    			sc.setRouteIdList(new Long[]{((Route)object).getId()});
	    			RouteElement[] rr = proxy.getRouteElements(InitializedVariable.context, sc);
	    			if (rr != null && rr.length > 0) {
	    				// The warning only informs: it offers just an OK button, and editing
	    				// continues below whatever the user clicks.
	    				InitializedVariable.factory.runMessageEx(new WarningMessage("Данный маршрут был построен с помощью построителя. При редактировании его геометрии через Josm в дальнейшем возможно несоответствие с участками маршрута в интерфейсе контроля скорости движения транспортного средства по маршруту."),
	    						new BeanViewerAction<?>[] {new MessageOKButton()});
	    				
	    			}
					editGeomObject( object);
					
					
				}
			}
		}
		catch (Exception e1) {
			// Any exception from the lookup, the warning or the edit is printed and swallowed, so
			// the action ends without a message to the user.
			e1.printStackTrace();
		}
	}

 

}
