/*
 * Directory viewer for CoordinateTransformParameters records that shows each record by its name
 * and uses DirectoryPresentationCTP as its list presentation.
 */
package ru.raltezo.cartography.coordinatemanager;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.ws.objects.cartography.entities.CoordinateTransformParameters;

public class CoordinateTransformParametersDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public CoordinateTransformParametersDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public Class<? extends DirectoryListPresentation> getPresentationClass() {
		return DirectoryPresentationCTP.class;
	}

	public String getKeyViewDirectory() {
		return "filterInList";
	}

	@Override
	public String objectToString(Object object) {
		if (object == null)
			return super.objectToString(object);
		// A non-null object must be a CoordinateTransformParameters, or the cast throws.
		return ((CoordinateTransformParameters) object).getName();
	}

}
