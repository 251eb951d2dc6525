/*
 * Route geometry builder variant bound to an already chosen route. It extends RouteGeomBuilder and
 * adds an OKButtonLocate action to the view. The route identifier, number and name are exposed as
 * read-only fields at the top of the layout. The identifier field reads from the inherited route
 * cast to RouteExt. The other getters only delegate to the superclass.
 */
package ru.raltezo.vms.ui.route.routegeom;

import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

/**
 * Построитель геометрии для заданного маршрута.
 */

@ListView(

	views = {

		@View(

		title = "Построитель геометрии маршрута",

		actions = {

			@ActionViewer(clazz = OKButtonLocate.class)

		},
		layoutKeys = {
			"tabSplitPercentLayoutManager"
		}

		)

	}

)

public class RouteGeomBuilderFromRoute extends RouteGeomBuilder {

	
	public RouteGeomBuilderFromRoute(String keyPage) {
		super(keyPage);
	
	}

	// Re-declared only to delegate; it carries no field annotation.
	public Route getRoute() {

		return super.getRoute();

	}
	
	
	@ListField(

		fields = {

			@Field(

				title = "Маршрут",
				readOnly = true,
				order = 100,
				propertiesLayout = "Split1/h/l/0.3:0/wrap 1, fillx:m1/wrap 4/Маршрут/growx#w 300, spanx 3"
			)

		}

	)

	
	public String getRouteNameNum() {

		// The held route must be a RouteExt: a plain Route throws ClassCastException and a missing
		// route throws NullPointerException.
		return ((RouteExt) super.getRoute()).getIdentifierRoute();

	}
	
	
	@ListField(

		fields = {

			@Field(

				title = "Номер",
				readOnly = true,
				order = 200,
				propertiesLayout = "Split1/h/l/0.3:0:m1"
			)

		}

	)

	
	public String getRouteNum() {

		return super.getRouteNum();

	}
	
	
	@ListField(

		fields = {

			@Field(

				title = "Название",
				readOnly = true,
				order = 400,
				propertiesLayout = "Split1/h/l/0.3:0:m1# spanx 3"
			)

		}

	)

	
	public String getRouteName() {

		return super.getRouteName();

	}
	
		// Delegates the inherited load action without adding any annotation.
		public BeanViewerAction<ViewerContext> getLoadDateRoute() {

			return super.getLoadDateRoute();

		}
	
	
}
