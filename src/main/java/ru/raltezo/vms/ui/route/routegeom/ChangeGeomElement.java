/*
 * Provides a small form with a radius field and a button that replaces the area geometry of the
 * selected route elements of type 1 with a default station polygon from
 * RouteGeomBuilder.getDefaultPolygonStation. The action reaches its data through the context
 * chain: the parent panel supplies the edited radius, the grandparent's presentator supplies the
 * selection, and the great-grandparent panel is refreshed afterwards.
 */
package ru.raltezo.vms.ui.route.routegeom;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteElement;

@ListView (views = @View (title = ""))
public class ChangeGeomElement {

	// Starts at RouteGeomBuilder.defaultRadius; the action rejects only zero, and any other value,
	// negative included, is passed on as given.
	private int radius = RouteGeomBuilder.defaultRadius;
	
	@ListField (fields = @Field (title = "Радиус", order = 100, showInManagerPanel = true, 
		propertiesUI = {"minsize=30x24", "size=30x24"}
		))
	public int getRadius() {
		return radius;
	}
	public void setRadius(int radius) {
		this.radius = radius;
	}

	private BeanViewerAction<ViewerContext> changeSpeed = 
		new BeanViewerAction<ViewerContext>(){

		@Override
		public String getHint() {
			return "Установить радиус";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btEditGeomNew;
		}

		@Override
		public void actionPerformed(Object message) {
			// Runs before getRadius so that the zero check and the polygons use the value held
			// after the panel has updated its main object.
			getContext().getParentContext().getPanel().updateMainObject();
			if (getRadius() == 0) {
				InitializedVariable.factory.runMessageEx(
						new WarningMessage("Введите радиус"),
						new MessageOKButton());	
				return;
								
			}
			List<Object> lists = getContext().
					getParentContext().getParentContext().getPresentator().getSelectedItems();
			int k = 0;
			// With no selection list nothing changes and no message appears; otherwise each item
			// is cast to RouteElement, non-type-1 items are skipped, and k counts only changed
			// ones, so three selected elements of which two are type 1 report 2.
			if (lists != null) {
				for (Object o: lists) {
					RouteElement e = (RouteElement)o;
					if (e.getType() == 1) {
						k++;
						e.setAreaGeom(RouteGeomBuilder.getDefaultPolygonStation(e, radius).toString());
					}
				}
				InitializedVariable.factory.runMessageEx(
						new InfoMessage("Новая геометрия установлена. Изменено объектов "+k+" шт."),
						new MessageOKButton());	
				
				getContext().
						getParentContext().getParentContext().getParentContext().getPanel().updateMainObject();
				getContext().
						getParentContext().getParentContext().getParentContext().getPanel().updateUI();
			}
		}
		
	};
	
	@ListField (fields = @Field (title = "", order = 200, showInManagerPanel = true,
			viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getChangeSpeed () {
		return changeSpeed;
	}
	
	
}
