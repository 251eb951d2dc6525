/*
 * Edits a field that refers to one geo object group and shows it by its title, both in the field
 * and in table cells. Typed text becomes a quick-search key, and the X button clears the value.
 * The directory button opens a GeoObjectGroupList page in its filterInList view, with the current
 * value preselected.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.geo.GeoObjectGroupSearchCriteria;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroupExt;

public class GeoObjectGroupDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	public Class getTableCellViewerClass() {
		return GeoObjectGroupDirectoryCellViewer.class;
	}

	public static class GeoObjectGroupDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public GeoObjectGroupDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// A null cell shows an empty string; any other value must be a GeoObjectGroupExt or
			// the cast throws.
			super.setValue( object == null ? "" : ((GeoObjectGroupExt)object).getTitle());
		}
	}

	T buttonClear;

	public GeoObjectGroupDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> clazz) {
		// The passed class is ignored, so the content class is always GeoObjectGroupExt.
		super.setContentClass(GeoObjectGroupExt.class);
	}

	//Для перевода объекта в представление
	@Override
	public String objectToString(Object value) {
		if (value == null) {
			return super.objectToString(value);
		}
		else {
			return ((GeoObjectGroupExt)value).getTitle();
		}
	}

	/**
	 * The criteria must be a GeoObjectGroupSearchCriteria; the same object is changed in place and
	 * returned, with the typed key as its quick search.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String key) {
		GeoObjectGroupSearchCriteria asc = (GeoObjectGroupSearchCriteria) sc;
		asc.setQuickSearch(key);
		return asc;
	}

	@Override
	protected void initButton(T panel) {
		super.initButton(panel);
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(final Object message) {
				GeoObjectGroupDirectoryViewer.this.setValue(null);
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		// The widget already held in buttonClear is passed to getAction together with the new
		// clear action.
		buttonClear = getFactory().getAction(dirClearButton, buttonClear);

		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22" );
	}

    /**
     * Created on the first opening and then kept, so every later opening reuses the same list
     * object and the key page taken at that first opening.
     */
    GeoObjectGroupList list;
    public void buttonActionPerfomed() {
        try   {
            if(list==null)
                list = new GeoObjectGroupList(getViewerContext().getKeyPage());
            getFactory().newPage(GeoObjectGroupExt.class, GeoObjectGroupList.class, list, getViewerContext(), "filterInList");
            Object object = getValue();

            ((ObjectUIList) list.getItems()).setSelection(object);
        } catch (Exception ex)  {
            // Every exception is logged with the presentation class name and then swallowed.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(new StringBuilder("Can't create directory presentation ").
                    append(getPresentationClass().getName()).toString());
        }
    }
}
