/*
 * Extends a device parameter calibration with its list of calibration items, and makes new items
 * bound to it.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.vms.entities.CalibrationItem;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;

public class DeviceParameterCalibrationExt extends DeviceParameterCalibration {
	private static final long serialVersionUID = -6045619541124499220L;
	List<CalibrationItem> calibrationItem;

	public List<CalibrationItem> getCalibrationItem() {
		return calibrationItem;
	}

	public void setCalibrationItem(List<CalibrationItem> calibrationItem) {
		this.calibrationItem = calibrationItem;
	}

	public CalibrationItem createCalibrationItem() {
		CalibrationItem ci = new CalibrationItem();
		// Item gets this calibration's id, which is null if this calibration has none yet. The
		// item is not added to the list.
		ci.setCalibrationId(this.getId());
		return ci;
	}
}
