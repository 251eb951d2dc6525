/*
 * Holds one spreadsheet row of a schedule run as sixteen raw strings, one per column, before they
 * are turned into a RouteScheduleRun. tcFieldFill stores each cell by its column index, and only
 * the departure and return columns are converted from numeric cells. The annotated getters show
 * the columns in that same order in the import list. equals and hashCode compare just these
 * sixteen strings, so rows with the same texts count as duplicates.
 */
package ru.raltezo.vms.ui.route.routeimport;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.common.ui.importutils.Obj4Import;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;

/**
 * One imported spreadsheet row of a schedule run (16 columns, the order of the run file import
 * without the route columns): 0 schedule type, 1 shift, 2 run type, 3 departure, 4 return, 5 first
 * stop, 6 last stop, 7 idle minutes, 8 idle run minutes, 9..15 weekday flags Monday..Sunday.
 */
@ListView(views = {@View(title = "Импортируемые рейсы", keyView = "", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = PanelContext.CancelButton.class) }),
		@View(title = "Импортируемые рейсы", keyView = "list", layoutKeys = "tabSplitPercentLayoutManager", actions = { @ActionViewer(clazz = PanelContext.CancelButton.class) })})
public class RSRun4Import extends Obj4Import {

	// filled by the superclass constructor, so the fields have no initializers
	private String rsTypeName, shiftTypeName, runTypeName, runAtName, returnAtName, firstStopName, lastStopName,
			idleTimeInMin, idleRunTimeInMin, runOnMonday, runOnTuesday, runOnWednesday, runOnThursday, runOnFriday,
			runOnSaturday, runOnSunday;

	// All cell values are stored by the superclass; this constructor adds no logic of its own.
	public RSRun4Import(CellData[] data) {
		super(data);
	}

	// This initializer runs after super(data) returns, so the object is new for every row. Nothing
	// in this class copies the row's strings into it, and it takes no part in equals or hashCode.
	private RouteScheduleRun run = new RouteScheduleRun();

	public RouteScheduleRun getRun() {
		return run;
	}

	// One formatter is shared by every row and by subclasses. Because getDateFormat returns this
	// same instance, changing its pattern changes how all rows format times.
	protected static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

	public SimpleDateFormat getDateFormat() {
		return sdf;
	}

	// For every column, order is the column index plus one, times 100, and the layout row in "cell
	// 1 k" / "cell 0 k" is the index k used in tcFieldFill. Keep both in step when a column is
	// added or moved.
	@ListField(fields = { @Field(title = "График выхода", order = 100, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 0, w 700 # cell 0 0") })
	public String getRsTypeName() {
		return rsTypeName;
	}
	public void setRsTypeName(String rsTypeName) {
		this.rsTypeName = rsTypeName;
	}

	@ListField(fields = { @Field(title = "Смена", order = 200, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 1, w 700 # cell 0 1") })
	public String getShiftTypeName() {
		return shiftTypeName;
	}
	public void setShiftTypeName(String shiftTypeName) {
		this.shiftTypeName = shiftTypeName;
	}

	@ListField(fields = { @Field(title = "Тип рейса", order = 300, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 2, w 700 # cell 0 2") })
	public String getRunTypeName() {
		return runTypeName;
	}
	public void setRunTypeName(String runTypeName) {
		this.runTypeName = runTypeName;
	}

	// Holds the value text as given, or HH:mm when the cell was numeric and tcFieldFill could
	// convert it.
	@ListField(fields = { @Field(title = "Время выхода", order = 400, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 3, w 700 # cell 0 3") })
	public String getRunAtName() {
		return runAtName;
	}
	public void setRunAtName(String runAtName) {
		this.runAtName = runAtName;
	}

	@ListField(fields = { @Field(title = "Время возвращения", order = 500, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 4, w 700 # cell 0 4") })
	public String getReturnAtName() {
		return returnAtName;
	}
	public void setReturnAtName(String returnAtName) {
		this.returnAtName = returnAtName;
	}

	@ListField(fields = { @Field(title = "Начальная остановка", order = 600, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 5, w 700 # cell 0 5") })
	public String getFirstStopName() {
		return firstStopName;
	}
	public void setFirstStopName(String firstStopName) {
		this.firstStopName = firstStopName;
	}

	@ListField(fields = { @Field(title = "Конечная остановка", order = 700, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 6, w 700 # cell 0 6") })
	public String getLastStopName() {
		return lastStopName;
	}
	public void setLastStopName(String lastStopName) {
		this.lastStopName = lastStopName;
	}

	// Stored as text: nothing in this class parses the minutes, so non-numeric input is kept as it
	// is.
	@ListField(fields = { @Field(title = "Отстой", order = 800, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 7, w 700 # cell 0 7") })
	public String getIdleTimeInMin() {
		return idleTimeInMin;
	}
	public void setIdleTimeInMin(String idleTimeInMin) {
		this.idleTimeInMin = idleTimeInMin;
	}

	@ListField(fields = { @Field(title = "Линейный отстой", order = 900, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 8, w 700 # cell 0 8") })
	public String getIdleRunTimeInMin() {
		return idleRunTimeInMin;
	}
	public void setIdleRunTimeInMin(String idleRunTimeInMin) {
		this.idleRunTimeInMin = idleRunTimeInMin;
	}

	// The weekday flags 9..15 are kept as raw cell text; this class gives no meaning to any
	// particular value.
	@ListField(fields = { @Field(title = "Пн", order = 1000, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 9, w 700 # cell 0 9") })
	public String getRunOnMonday() {
		return runOnMonday;
	}
	public void setRunOnMonday(String runOnMonday) {
		this.runOnMonday = runOnMonday;
	}

	@ListField(fields = { @Field(title = "Вт", order = 1100, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 10, w 700 # cell 0 10") })
	public String getRunOnTuesday() {
		return runOnTuesday;
	}
	public void setRunOnTuesday(String runOnTuesday) {
		this.runOnTuesday = runOnTuesday;
	}

	@ListField(fields = { @Field(title = "Ср", order = 1200, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 11, w 700 # cell 0 11") })
	public String getRunOnWednesday() {
		return runOnWednesday;
	}
	public void setRunOnWednesday(String runOnWednesday) {
		this.runOnWednesday = runOnWednesday;
	}

	@ListField(fields = { @Field(title = "Чт", order = 1300, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 12, w 700 # cell 0 12") })
	public String getRunOnThursday() {
		return runOnThursday;
	}
	public void setRunOnThursday(String runOnThursday) {
		this.runOnThursday = runOnThursday;
	}

	@ListField(fields = { @Field(title = "Пт", order = 1400, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 13, w 700 # cell 0 13") })
	public String getRunOnFriday() {
		return runOnFriday;
	}
	public void setRunOnFriday(String runOnFriday) {
		this.runOnFriday = runOnFriday;
	}

	@ListField(fields = { @Field(title = "Сб", order = 1500, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 14, w 700 # cell 0 14") })
	public String getRunOnSaturday() {
		return runOnSaturday;
	}
	public void setRunOnSaturday(String runOnSaturday) {
		this.runOnSaturday = runOnSaturday;
	}

	@ListField(fields = { @Field(title = "Вс", order = 1600, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 15, w 700 # cell 0 15") })
	public String getRunOnSunday() {
		return runOnSunday;
	}
	public void setRunOnSunday(String runOnSunday) {
		this.runOnSunday = runOnSunday;
	}

	// The array order matches the column indexes 0..15. equals and hashCode both depend on it,
	// which keeps the two consistent.
	private String[] values() {
		return new String[] { rsTypeName, shiftTypeName, runTypeName, runAtName, returnAtName, firstStopName, lastStopName,
				idleTimeInMin, idleRunTimeInMin, runOnMonday, runOnTuesday, runOnWednesday, runOnThursday, runOnFriday,
				runOnSaturday, runOnSunday };
	}

	// A column index outside 0..15 falls through the switch and is ignored. A null value is stored
	// as null, because the conversion is skipped. If excelDateNum2Date returns null, the raw
	// numeric text is stored instead of a time. For example, a numeric cell in column 3 whose
	// value converts to a Date at 08:30 is stored in runAtName as "08:30".
	public void tcFieldFill(int numField, String valueField, ImportUtils.CellType cellType) {
		// numeric time cells hold an Excel date serial: keep its time of day in the parse format
		if ((numField == 3 || numField == 4) && valueField != null && !valueField.isEmpty() && cellType == ImportUtils.CellType.ctNumeric) {
			Date dd = ImportUtils.excelDateNum2Date(valueField);
			if (dd != null) valueField = sdf.format(dd);
		}
		switch (numField) {
		case 0: rsTypeName = valueField; break;
		case 1: shiftTypeName = valueField; break;
		case 2: runTypeName = valueField; break;
		case 3: runAtName = valueField; break;
		case 4: returnAtName = valueField; break;
		case 5: firstStopName = valueField; break;
		case 6: lastStopName = valueField; break;
		case 7: idleTimeInMin = valueField; break;
		case 8: idleRunTimeInMin = valueField; break;
		case 9: runOnMonday = valueField; break;
		case 10: runOnTuesday = valueField; break;
		case 11: runOnWednesday = valueField; break;
		case 12: runOnThursday = valueField; break;
		case 13: runOnFriday = valueField; break;
		case 14: runOnSaturday = valueField; break;
		case 15: runOnSunday = valueField; break;
		}
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values());
	}

	@Override
	public boolean equals(Object obj) {
		// Comparing with getClass means that an instance of a subclass never equals an
		// RSRun4Import. Arrays.equals treats two null entries as equal.
		return obj != null && getClass() == obj.getClass() && Arrays.equals(values(), ((RSRun4Import) obj).values());
	}

	@Override
	public String toString() {
		// Only the schedule type, shift and departure appear here, so two rows with the same text
		// can still differ in other columns.
		return "RSRun4Import [График выхода=" + rsTypeName + ", Смена=" + shiftTypeName + ", Время выхода=" + runAtName + "]";
	}
}
