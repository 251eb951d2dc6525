/*
 * After the base update, the RouteGeomBuilder two context levels up recomputes its common time and
 * then refreshes its common UI, in that order so the refresh shows the recomputed value.
 */
package ru.raltezo.vms.ui.route.routegeom;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OkRouteElement extends OkWithoutSave {
	
		@Override
		public void update(Object update) {
			super.update(update);
			
			((RouteGeomBuilder)(this.getContext()
			.getParentContext()
			.getParentContext().getObject())).calcCommonTime();
			((RouteGeomBuilder)(this.getContext()
			.getParentContext()
			.getParentContext().getObject())).UpdateUIForCommon(
					this.getContext()
			.getParentContext()
			.getParentContext());

		}


		}
