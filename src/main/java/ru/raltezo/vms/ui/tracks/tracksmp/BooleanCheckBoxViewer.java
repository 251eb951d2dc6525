/*
 * A boolean viewer that returns its own class as the viewer class for table cells, so table cells
 * use this same viewer type.
 */
package ru.raltezo.vms.ui.tracks.tracksmp;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;

public class BooleanCheckBoxViewer<T> extends BooleanViewer<T> {

	public BooleanCheckBoxViewer(UIFactory<T> aFactory) {
		super(aFactory);
	}


	
	public Class getTableCellViewerClass() {
		return BooleanCheckBoxViewer.class;
	}
	
}
