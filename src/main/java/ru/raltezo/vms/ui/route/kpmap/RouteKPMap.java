/*
 * Bean form for a route that pairs a direction radio selector with a map of that route. Picking a
 * direction writes 0 or 1 into the route's dir. It then refreshes the route field, so the map
 * viewer reads dir again and shows the checkpoints for that direction.
 */
package ru.raltezo.vms.ui.route.kpmap;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

@ListView(views=
@View(title="Маршрут", actions=
@ActionViewer(clazz=OKButtonLocate.class),
layoutKeys="tabSplitPercentLayoutManager"
))

public class RouteKPMap {
	
	static String d0 = "Прямое";
	static String d1 = "Обратное";
	
	String direction = d0;
	
	
	public static class DViewer<T> extends RadioButtonViewer<T> {
		
		/**
		 * Radio options, d0 first and then d1, filled once when the class loads.
		 */
		static List<String> elements = new ArrayList<>();

		static {
			elements.add(d0);
			elements.add(d1);
		}

		public DViewer(UIFactory<T> factory) {
			super(factory);
		}

		public List<?> getRadioElement() {
			return elements;
		}
	}
	
	public static class DChange extends ActionCalculatedObject {
		/**
		 * Does nothing while the form is still initializing. Otherwise it refreshes the direction
		 * field and then the routeExt field, so the map is redrawn for the new direction.
		 */
		public void actionPerformed(Object message) {
			if (!initializing) {
				FieldPresentation fp = getContext().getPresentator();
				getContext().getParentContext().getPanel().updateField(fp);		
				getContext().getParentContext().getPanel().updateUIForPresentatorName("routeExt");		
			}
		}
	}
	
	
	
	
	@ListField(fields=
			@Field(title="Направление маршрута", order=0, viewer=DViewer.class, 
				propertiesLayout="Split1/v/l/0.1", changeAction=DChange.class)
			)
	public String getD() {
		return direction;
	}
	
	// Only text equal to d0 maps to 0, and any other text maps to 1. routeExt must be set before
	// this is called, because it is used without a null check.
	public void setD(String d) {
		direction = d;
		routeExt.setDir(d0.equals(d) ? 0 : 1);
	}
	
	private RouteExt routeExt;
	
	
	@ListField(fields=
			@Field(title="", order=10, viewer=MapViewer.class, 
			propertiesLayout="Split1/v/r/0.1")
		)
	public RouteExt getRouteExt() {
		return routeExt;
	}
	
	public void setRouteExt(RouteExt routeExt) {
		this.routeExt = routeExt;
	}
}
