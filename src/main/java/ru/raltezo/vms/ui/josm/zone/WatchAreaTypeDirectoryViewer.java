package ru.raltezo.vms.ui.josm.zone;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;

/**
 * Справочник типов зон.
 *
 * @param <T>
 */
public class WatchAreaTypeDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	public Class getTableCellViewerClass() {
		return WatchAreaTypeCellViewer.class;
	}

	public static class WatchAreaTypeCellViewer<T> extends
			DefaultTableCellViewer<T> {
		public WatchAreaTypeCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(object == null ? ""
					: ((WatchAreaType) object).getDescription());
		}
	}

	public WatchAreaTypeDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * Содержимое справочника всегда - типы зон, переданный класс игнорируется.
	 */

	public void setContentClass(Class<?> cls) {
		super.setContentClass(WatchAreaType.class);
	}

	/**
	 * Возвращает описание объекта, который лежит в виде
	 * 
	 * @param o
	 *            Значение в виде.
	 * @return Строковое представление объекта.
	 */
	public String objectToString(Object o) {
		if (o == null)
			return super.objectToString(o);
		return (((WatchAreaType) o).getDescription());
	}

}
