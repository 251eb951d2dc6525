/*
 * A directory viewer for DeviceParameterCondition values that shows each value, in the editor and
 * in table cells, as the parameter's description and its condition joined by " - ".
 */
package ru.raltezo.vms.ui.deviceparameter;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCondition;

public class DeviceParameterConditionViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public Class getTableCellViewerClass() {
		return DeviceParameterConditionCellViewer.class;
	}

	public static class DeviceParameterConditionCellViewer<T> extends DefaultTableCellViewer<T> {

		public DeviceParameterConditionCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// Null becomes an empty cell instead of reaching showLinkInfo.
			super.setValue(object == null ? "" : showLinkInfo((DeviceParameterCondition) object));
		}

	}

	public DeviceParameterConditionViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> cls) {
		// cls is ignored, so the content class is always DeviceParameterCondition.
		super.setContentClass(DeviceParameterCondition.class);
	}

	@Override
	public String objectToString(Object o) {
		if (o == null)
			return super.objectToString(o);
		return showLinkInfo((DeviceParameterCondition) o);
	}

	public String valueToString(Object o) {
		// Gives the same result as objectToString for every input.
		if (o == null)
			return super.objectToString(o);
		return showLinkInfo((DeviceParameterCondition) o);
	}

	public static String showLinkInfo(DeviceParameterCondition o) {
		// For example, description "Speed" and condition ">60" give "Speed - >60". If
		// getParameterNames() returns null this throws NullPointerException.
		return o.getParameterNames().getDescription() + " - " + o.getCondition();
	}

}
