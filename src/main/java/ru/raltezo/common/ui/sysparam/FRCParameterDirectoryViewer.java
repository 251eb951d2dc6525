/*
 * Labels each entry as its description followed by its code in parentheses, for example "Port
 * (port)", or as the description alone when the code is null.
 */
package ru.raltezo.common.ui.sysparam;

import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Выбор системного параметра: пункт - описание параметра и его код.
 */
public class FRCParameterDirectoryViewer<T> extends FRCBaseDirectoryViewer<T> {

	public FRCParameterDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected String getStringDirectory(Directories d) {
		return d.getCode() == null ? d.getDescription() : d.getDescription() + " (" + d.getCode() + ")";
	}
}
