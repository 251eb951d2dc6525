/*
 * Directory drop-down items shown as "Name (code)".
 */
package ru.raltezo.common.ui.directories;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Выбор из справочника сервера, пункты - наименование и код записи: "Наименование (код)".
 */
public class FRCBaseDirectoryViewerNameCode<T> extends FRCBaseDirectoryViewer<T> {

	public FRCBaseDirectoryViewerNameCode(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected String getStringDirectory(Directories d) {
		// Example: the description "Moscow" with the code "77" gives "Moscow (77)". A null or
		// blank code leaves the description alone.
		return d.getCode() == null || d.getCode().trim().isEmpty() ? d.getDescription() : d.getDescription() + " (" + d.getCode() + ")";
	}
}
