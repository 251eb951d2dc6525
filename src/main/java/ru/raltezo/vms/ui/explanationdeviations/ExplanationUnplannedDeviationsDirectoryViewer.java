/*
 * Shows explanation records in an asynchronous directory viewer as text. Both the table cells and
 * objectToString render a record by its getListTSAsText value, so the cell display and the string
 * conversion always match.
 */
package ru.raltezo.vms.ui.explanationdeviations;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;

public class ExplanationUnplannedDeviationsDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return ExplanationUnplannedDeviationsDirectoryCellViewer.class;
	}

	public static class ExplanationUnplannedDeviationsDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public ExplanationUnplannedDeviationsDirectoryCellViewer(
				UIFactory<T> factory) {
			super(factory);
		}

		// Отображаем в ячейке список ТС в виде текста
		@Override
		public void setValue(Object object) {
			super.setValue(object == null ? "" :  ((ExplanationUnplannedDeviations) object).getListTSAsText());
		}

	}

	public ExplanationUnplannedDeviationsDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> contentClass) {
		// The passed class is ignored. The content class is always fixed to
		// ExplanationUnplannedDeviations, and the casts in setValue and objectToString rely on
		// that.
		super.setContentClass(ExplanationUnplannedDeviations.class);
	}

	@Override
	public String objectToString(Object o) {
		// Null goes to the parent's conversion. Any non-null value must be an
		// ExplanationUnplannedDeviations, or the cast throws ClassCastException.
		if (o == null)
			return super.objectToString(o);
		return ((ExplanationUnplannedDeviations) o).getListTSAsText();
	}
}
