/*
 * A second titled variant of the real-time track view. It places the inherited play and stop
 * actions as action buttons and adds one boolean option to the form. Loading, drawing and the
 * play/stop logic all come from TrackInRealTimeCommon.
 */
package ru.raltezo.vms.ui.tracks;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@ListView(views={		
@View(
		title="Отображение данных в реальном времени3",
		actions={},
		layoutKeys="tabSplitPercentLayoutManager"
		)
})

public class TrackInRealTimeViewTest extends TrackInRealTimeCommon{

	public TrackInRealTimeViewTest(String keyPage) {
		super(keyPage);
		
	}

	// Both buttons here use the same layout string and are ordered 100 and 110; each override only
	// adds the annotation and returns the inherited action.
	@ListField(fields=@Field(
			title="",			
			order=100,
			propertiesLayout="Split1/h/l/0.25:51",
			viewer=ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtPlay() {
		return super.getBtPlay();
	}

	@ListField(fields=@Field(
			title="",			
			order=110,
			propertiesLayout="Split1/h/l/0.25:51",
			viewer=ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtStop() {
		return super.getBtStop();
	}
	
	// Form option, false by default, exposed at order 170 through the getter and setter below.
	private boolean withDeviation=false;
	
	/**
	 * Отслеживать/не отслеживать отклонения отхода/прихода транспорта
	 */
	@ListField(fields=@Field(
			title="Отслеживать запаздывание/опережение",
			order=170,
			propertiesLayout="Split1/h/l/0.25:52/fillx, h 700/n/##")			
			)
	public boolean isWithDeviation() {
		return withDeviation;
	}

	public void setWithDeviation(boolean withDeviation) {
		this.withDeviation = withDeviation;
	}	
		
}
