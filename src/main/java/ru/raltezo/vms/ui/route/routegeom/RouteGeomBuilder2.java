/*
 * Route geometry coordination screen: it extends RouteGeomBuilder and re-declares inherited
 * getters only to attach @ListField annotations, so the bean viewer lays out speed, start time,
 * route width, the element list and a state label as fields. Two buttons carry Coord and dCoord
 * actions. Each action reads the builder from its parent context and asks the route web service to
 * set the coordination flag. It then re-reads the route, writes the stored flag back and refreshes
 * the "state" presenter with the matching text.
 */
package ru.raltezo.vms.ui.route.routegeom;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

/**
 * Согласование геометрии маршрута.
 */

@ListView(

	views = {

		@View(

		title = "Согласование маршрута",

		actions = {

		},
		layoutKeys = {
			"tabSplitPercentLayoutManager"
		}

		)

	}

)

public class RouteGeomBuilder2 extends RouteGeomBuilder {

	
	public RouteGeomBuilder2(String keyPage) {
		super(keyPage);
	
	}
	
	// The value comes entirely from the superclass; this override exists so the annotation can
	// place it read-only at order 900.
	@ListField(

		fields = {

			@Field(

				title = "Скорость",
				readOnly = true,
				order = 900,
				propertiesLayout = "Split1/h/l/0.3:0:m2/wrap 4//growx"
			)

		}

	)

	
	public Double getSpeed() {

		return super.getSpeed();

	}
	
	
	// The start time is a long holding milliseconds since midnight, so TimeFormatLongViewer
	// converts it to and from a time of day for display.
	@ListField(
		fields = {
			@Field(
				title = "Начало",
				readOnly = true,
				order = 950,
				propertiesLayout = "Split1/h/l/0.3:0:m2",
				viewer = TimeFormatLongViewer.class,
				changeAction = ChangeBegin.class
			)

		}

	)

	
	public long getBegin() {

		return super.getBegin();

	}
	
	@ListField(

			fields = {

				@Field(

					title = "Ширина вокруг маршрута, м",
					readOnly = true,
					order = 980,
					propertiesLayout = "Split1/h/l/0.3:0:m2#spanx 2#spanx 2"
				)

			}

		)

		
		public Double getWidthRoute() {

			return super.getWidthRoute();

		}
	
	// Elements are shown through ListViewerT, which builds its rows as RouteElementExt beans.
	@ListField(

		fields = {

			@Field(

				title = "",
				order = 1100,
				content = RouteElementExt.class,
				propertiesLayout = "Split1/h/l/0.3:0:m3/wrap 1,fillx//growx",
				viewer = ListViewerT.class
			)

		}

	)

	
	public List<RouteElement> getLists() {

		return super.getLists();

	}
	
	
	@ListField(

			fields = {

				@Field(

					title = "Состояние",
					readOnly = true,
					order = 1750,
					propertiesLayout = "Split1/h/l/0.3:0:m1#spanx 4"
				)

			}

		)

		
		public String getState() {

			return super.getState();

		}

	// The superclass refresh runs first, then the "state" presenter is refreshed explicitly so the
	// coordination text matches the current object.
	@Override
	public void updUI(UISetter<?> panel) {
		super.updUI(panel);
		panel.updateUIForPresentatorName("state");
	}

	// The coordination action: getValue supplies the target flag (1 here), and subclasses change
	// only the name and that value.
	public static class Coord extends BeanViewerAction<ViewerContext> {
		@Override
		public String getName() {
			return "Согласовать геометрию маршрута";
		}

		protected int getValue() {
			return 1;
		}

		/**
		 * Each action instance fetches its own route proxy from CurrentProxyFactory when it is
		 * constructed.
		 */
		RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);

		public void actionPerformed(Object message) {
			RouteGeomBuilder2 builder = (RouteGeomBuilder2) getContext().getParentContext().getObject();

			// With no route selected only a warning is shown and the service is never called.
			if (builder.getRoute() == null)

				InitializedVariable.factory
						.runMessageEx(new WarningMessage("Не выбран маршрут"), new MessageOKButton());

			else {
				int target = getValue();
				int state = 0;
				// A null flag or any value other than 1 counts as state 0. For example, a flag of
				// 2 with target 0 gives state 0 == 0, so "Операция не требуется" is shown.
				if (builder.getRoute().getCoordination() != null && builder.getRoute().getCoordination().intValue() == 1)
					state = 1;
				if (state == target)
					InitializedVariable.factory.runMessageEx(new WarningMessage("Операция не требуется"),
							new MessageOKButton());
				else {
					RouteSearchCriteria sc = new RouteSearchCriteria();
					sc.setIdList(new Long[] { builder.getRoute().getId() });
					// After the request the route is read back by id, so the local flag reflects
					// what the server stored rather than the requested target.
					proxy.coordinationRoute(InitializedVariable.context, sc, target);
					Route current = proxy.getCurrentObject(InitializedVariable.context, builder.getRoute().getId());
					builder.getRoute().setCoordination(current.getCoordination());

					// The label text follows the re-read flag; anything but 1, including null,
					// shows "Не согласован".
					if (builder.getRoute().getCoordination() != null && builder.getRoute().getCoordination().intValue() == 1)
						builder.setState("Согласован");
					else
						builder.setState("Не согласован");
					
					// The update goes through the parent panel because the state field lives on
					// the builder's panel, not on the action's context.
					getContext().getParentContext().getPanel().updateUIForPresentatorName("state");
				}
			}
		}

	}

	// Uncoordination action: the same flow as Coord with target 0.
	public static class dCoord extends Coord {
		@Override
		public String getName() {
			return "Рассогласовать геометрию маршрута";
		}

		protected int getValue() {
			return 0;
		}

	}
	
	// Each builder owns one instance of each action, and the getters below hand them to the
	// ActionButton fields at orders 1800 and 1900.
	private BeanViewerAction<ViewerContext> loadDateRoute2 = new Coord();
	private BeanViewerAction<ViewerContext> loadDateRoute3 = new dCoord();


	@ListField(

		fields = {

			@Field(

				title = "",
				order = 1800,
				propertiesLayout = "Split1/h/l/0.3:0:m1#spanx 4",
				viewer = ActionButton.class
			)

		}

	)

	
	public BeanViewerAction<ViewerContext> getBuildRoute2() {

		return loadDateRoute2;

	}
	
	
	@ListField(

			fields = {

				@Field(

					title = "",
					order = 1900,
					propertiesLayout = "Split1/h/l/0.3:0:m1#spanx 4",
					viewer = ActionButton.class
				)

			}

		)

		
		public BeanViewerAction<ViewerContext> getBuildRoute3() {

			return loadDateRoute3;

		}
	
		// These inherited actions are re-declared here without a field annotation.
		public BeanViewerAction<ViewerContext> getSaveDateRoute() {

			return super.getSaveDateRoute();

		}
	
	public BeanViewerAction<ViewerContext> getClearDataRoute() {

		return super.getClearDataRoute();

	}
	
		public BeanViewerAction<ViewerContext> getClearDataRoutePath() {

			return super.getClearDataRoutePath();

		}
	
	
}
