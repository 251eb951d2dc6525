/*
 * A directory picker for device testing reports that shows each report by its report number, both
 * in its table cells and as plain text.
 */
package ru.raltezo.vms.ui.transport.report;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;

public class DeviceTestingReportDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{
	@SuppressWarnings("unchecked")
	public Class getTableCellViewerClass() {
		return DeviceTestingReportCellViewer.class;
	}

	@SuppressWarnings("unchecked")
	public static class DeviceTestingReportCellViewer<T> extends DefaultTableCellViewer<T>{


		public DeviceTestingReportCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object value){
			// A null cell shows an empty string; any other value is cast to DeviceTestingReport.
			super.setValue((value == null)?(""):(((DeviceTestingReport)value).getReportNum()));

		}

	}
	@Override
	public void setContentClass(Class<?> content){
		super.setContentClass(DeviceTestingReport.class);
	}
	@Override
	public String objectToString(Object object) {
		// Null is left to the parent's conversion.
		if (object == null) return super.objectToString(object);
		DeviceTestingReport dtr = (DeviceTestingReport)object;
		return dtr.getReportNum();
	}
	public DeviceTestingReportDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
}
