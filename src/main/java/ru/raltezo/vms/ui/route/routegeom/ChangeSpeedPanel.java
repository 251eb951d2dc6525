/*
 * Panel with a speed field and a button that applies that speed to selected route segments.
 * Pressing the button commits the typed value, refuses zero, and walks the selection held by the
 * list viewer two context levels up. Each qualifying segment gets the new speed and a time derived
 * from its length. The RouteGeomBuilder held three levels up then runs calcCommonTime, and its
 * panel is redrawn.
 */
package ru.raltezo.vms.ui.route.routegeom;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteElement;

/**
 * Panel that applies one speed to all selected route segments and recomputes their times.
 */
@ListView (views = @View (title = ""))
public class ChangeSpeedPanel {

	// Starts at 0, so the button warns until the user enters a value.
	private double speed;
	
	@ListField (fields = @Field (title = "Скорость", order = 100, showInManagerPanel = true, 
		propertiesUI = {"minsize=30x24", "size=30x24"}
		))
	public double getSpeed() {
		return speed;
	}
	public void setSpeed(double speed) {
		this.speed = speed;
	}

	private BeanViewerAction<ViewerContext> changeSpeed = 
		new BeanViewerAction<ViewerContext>(){

		@Override
		public String getHint() {
			return "Установить скорость";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btSetSpeed;
		}

		@Override
		public void actionPerformed(Object message) {
			// Commits the typed value into speed first; without it the check and the loop would
			// use the previous value.
			getContext().getParentContext().getPanel().updateMainObject();
			// Zero is refused; a negative speed passes and yields negative times.
			if (getSpeed() == 0) {
				InitializedVariable.factory.runMessageEx(
						new WarningMessage("Введите скрость"),
						new MessageOKButton());	
				return;
								
			}
			List<Object> lists = 
				getContext().getParentContext().
												getParentContext().getPresentator().getSelectedItems();
			// A null selection skips the segment updates, the total time and the refresh, but an
			// empty one still runs them.
			if (lists != null) {
				for (Object o: lists) {
					// The cast assumes every selected item is a RouteElement.
					RouteElement e = (RouteElement)o;
					// Only type 0 segments with a known length are changed, so other types and
					// segments without a length keep their speed.
					if (e.getType() == 0 && e.getLength() != null) {
						e.setSpeed(getSpeed());
						// Hours to milliseconds: 2 / 50 = 0.04 h = 144000 ms.
						double time = e.getLength()/e.getSpeed();
				        Double d = time*60.0*60.0*1000.0;
				        // longValue drops any fractional milliseconds.
				        e.setTime(d.longValue());
					}
				}
				((RouteGeomBuilder)getContext().
						getParentContext().getParentContext().getParentContext().
							getObject()).calcCommonTime();
				// Redraws the route builder's panel, three context levels up, after calcCommonTime
				// ran on its object.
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
