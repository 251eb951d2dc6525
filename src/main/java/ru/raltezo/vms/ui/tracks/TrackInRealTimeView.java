/*
 * Presents the real-time track form as one titled view and gives the inherited play and stop
 * actions their places as action buttons; all loading and drawing comes from
 * TrackInRealTimeCommon.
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
				title="Отображение данных в реальном времени",
				actions={},
				layoutKeys="tabSplitPercentLayoutManager"
				)
			})


public class TrackInRealTimeView extends TrackInRealTimeCommon{

	public TrackInRealTimeView(String keyPage) {
		super(keyPage);
	}

	// Overridden only to attach the layout annotation; returns the inherited action, placed before
	// stop by order 100.
	@ListField(fields=@Field(
			title="",			
			order=100,
			propertiesLayout="Split1/h/l/0.25:52/fillx, h 700/n/##",
			viewer=ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtPlay() {
		return super.getBtPlay();
	}

	// Stop button placed after play by order 110; returns the inherited action unchanged.
	@ListField(fields=@Field(
			title="",			
			order=110,
			propertiesLayout="Split1/h/l/0.25:52",
			viewer=ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtStop() {
		return super.getBtStop();
	}


	
		
	
}
