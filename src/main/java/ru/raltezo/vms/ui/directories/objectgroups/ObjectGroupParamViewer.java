/*
 * Asynchronous directory viewer fixed to ObjectGroup that shows each group by its description,
 * both in table cells and in text form.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;

public class ObjectGroupParamViewer<T> extends FRCAsyncDirectoryViewer<T> {
	
	public Class getTableCellViewerClass() {
		return ObjectGroupCellViewer.class;
	}
	
	public static class ObjectGroupCellViewer<T> extends DefaultTableCellViewer<T> {
		public ObjectGroupCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			// A null cell value becomes an empty string; any value that is not an ObjectGroup
			// throws ClassCastException here.
			super.setValue(object == null ? "" : ((ObjectGroup) object).getDescription());
		}
	}
	
	public ObjectGroupParamViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> contentClass) {
		// The passed class is ignored, so the content class is always ObjectGroup.
		super.setContentClass(ObjectGroup.class);		
	}
	
	@Override
	public String objectToString(Object o) {
		// Null is left to the parent's formatting; otherwise the description is used, and it may
		// itself be null.
		if(o==null)return super.objectToString(o);
		return ((ObjectGroup)o).getDescription();
	}
}
