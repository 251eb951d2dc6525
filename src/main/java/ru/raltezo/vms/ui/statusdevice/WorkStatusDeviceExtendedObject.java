/*
 * Colours rows of a device-status table by each row's StatusDeviceExt missing level, and falls
 * back to the table's default colours when no entry applies.
 */
package ru.raltezo.vms.ui.statusdevice;

import java.awt.Color;
import java.util.HashMap;

import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.ws.objects.vms.ext.StatusDeviceExt;

public class WorkStatusDeviceExtendedObject<T> extends TableWithModel.WorkExtendedObject<T> {

	/**
	 * Static and filled once at class load. The keys 1 to 5 are levelMissing values, each mapping
	 * to a two-colour array whose second entry is the same for every key.
	 */
	static HashMap<Long, Color[]> mapColor = new HashMap<>();

	static {
		mapColor.put(1L, new Color[]{new Color(255, 220, 220), new Color(10, 36, 106)});
		mapColor.put(2L, new Color[]{new Color(255, 100, 100), new Color(10, 36, 106)});
		mapColor.put(3L, new Color[]{new Color(255, 175, 175), new Color(10, 36, 106)});
		mapColor.put(4L, new Color[]{new Color(235, 235, 235), new Color(10, 36, 106)});
		mapColor.put(5L, new Color[]{new Color(200, 255, 200), new Color(10, 36, 106)});
	}

	public WorkStatusDeviceExtendedObject(TableWithModel<T> table) {
		super(table);
	}

	@Override
	public Color[] getColorForegroundBackgroundTable(Object value, int row, int column) {
		// Casts the row object, so the table must hold StatusDeviceExt; a level with no entry,
		// such as 6, falls through to super.
		StatusDeviceExt ee = (StatusDeviceExt) getTm().list.get(row);
		if (ee != null && ee.getLevelMissing() != null) {
			Color[] colo = mapColor.get(ee.getLevelMissing());
			if (colo != null && colo.length > 0) {
				return colo;
			}
		}
		return super.getColorForegroundBackgroundTable(value, row, column);
	}

}
