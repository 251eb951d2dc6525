/*
 * Collects parameter-name string constants in an interface, so any class can refer to them as
 * SystemParameterNames.X or inherit them by implementing it.
 */
package ru.branerix.ws.objects.vms;

public interface SystemParameterNames {
	/**
	 * The values mix leading upper and lower case, and string keys compare by exact characters, so
	 * each value must be kept as written.
	 */
	public static final String CHECK_POINT_DELTA = "CheckPointDelta";  
	public static final String FIRST_SHIFT_TYPE_CODE = "firstShiftTypeCode";
	public static final String SECOND_SHIFT_TYPE_CODE = "secondShiftTypeCode";
	public static final String IMPORTANCE_EVENT_CODE = "ImportanceEventCode";
	public static final String RUN_REGULARITY_RATE = "RunRegularityRate";
	public static final String RUN_IRREGULARITY_RATE = "RunIrregularityRate";
	public static final String TIME_LEFT_FOR_ARRIVAL_TIME = "TimeLeftForArrivalTime";
	public static final String SUBDIVISION_FROM_TRANSPORT = "subdivisionFromTransport";
	public static final String EXTRA_TIME_BEFORE_START_RUN_IN_SEC = "extraTimeBeforeStartRunInSec";
}
