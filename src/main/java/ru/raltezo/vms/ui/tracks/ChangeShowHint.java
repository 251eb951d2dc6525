/*
 * Commits the form's edited values, including the hint flag, to the bean, then redraws the map of
 * the parent TrackInRealTime object.
 */
package ru.raltezo.vms.ui.tracks;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Показывать надписи на карте или нет
 *
 */
public class ChangeShowHint extends ActionCalculatedObject  {
	
	public void actionPerformed(Object message) {
		BeanPanel panel=(BeanPanel)getContext().getParentContext().getPanel();
		panel.updateMainObject();
		
		TrackInRealTime track = (TrackInRealTime)getContext().getParentContext().getObject();
		track.refreshMap();		
	}
}
