/*
 * Carries the generic filters of a search request (ids, a page window, sort order, allowed values
 * of one field, creation and change date ranges and a deleted-rows flag) and offers static
 * Calendar helpers that move a date to the start, middle or end of its day or month. Fields are
 * set through plain setters; appendSorting grows the sort array instead of replacing it.
 */
package ru.branerix.ws.objects;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;

/**
 * Общий критерий поиска: id-ы объектов, страница (beginIndex, count), сортировка,
 * отбор по значениям одного поля и по датам создания/изменения.
 */
public class CommonSearchCriteria implements Serializable, ISearchCriteria {

	private static final long serialVersionUID = -6101938473712850276L;

	private Long[] idList;

	/**
	 * Номер первой записи страницы (с 0) и число записей на странице.
	 */
	private Integer beginIndex;
	/**
	 * Both are boxed and may be left null, unlike loadDeletedItems, which defaults to 0.
	 */
	private Integer count;

	private SortObject[] listSort;

	/**
	 * Имя поля и допустимые значения этого поля.
	 */
	private String fieldName;
	private Object[] fieldValues;

	/**
	 * Four separate bounds on creation and change time; beginOfDay and endOfDay below give
	 * whole-day limits.
	 */
	private Date createdDateTimeFrom;
	private Date createdDateTimeTill;
	private Date changedDateTimeFrom;
	private Date changedDateTimeTill;

	/**
	 * 1 - отдавать и удаленные (isDeleted=1) записи.
	 */
	private int loadDeletedItems;

	public Long[] getIdList() {
		return idList;
	}

	public void setIdList(Long[] idList) {
		this.idList = idList;
	}

	public Integer getBeginIndex() {
		return beginIndex;
	}

	public void setBeginIndex(Integer beginIndex) {
		this.beginIndex = beginIndex;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public SortObject[] getListSort() {
		return listSort;
	}

	public void setListSort(SortObject[] listSort) {
		this.listSort = listSort;
	}

	/**
	 * Добавляет сортировку последней (после уже заданных).
	 */
	public void appendSorting(SortObject sort) {
		// The first call on a null list makes a one-element array; later calls copy to length n+1
		// and put sort at index n, so two sorts become three with the new one last. The array is
		// replaced, so one obtained earlier from getListSort keeps its old length.
		if (listSort == null) {
			listSort = new SortObject[] { sort };
		} else {
			listSort = Arrays.copyOf(listSort, listSort.length + 1);
			listSort[listSort.length - 1] = sort;
		}
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public Object[] getFieldValues() {
		return fieldValues;
	}

	public void setFieldValues(Object[] fieldValues) {
		this.fieldValues = fieldValues;
	}

	public Date getCreatedDateTimeFrom() {
		return createdDateTimeFrom;
	}

	public void setCreatedDateTimeFrom(Date createdDateTimeFrom) {
		this.createdDateTimeFrom = createdDateTimeFrom;
	}

	public Date getCreatedDateTimeTill() {
		return createdDateTimeTill;
	}

	public void setCreatedDateTimeTill(Date createdDateTimeTill) {
		this.createdDateTimeTill = createdDateTimeTill;
	}

	public Date getChangedDateTimeFrom() {
		return changedDateTimeFrom;
	}

	public void setChangedDateTimeFrom(Date changedDateTimeFrom) {
		this.changedDateTimeFrom = changedDateTimeFrom;
	}

	public Date getChangedDateTimeTill() {
		return changedDateTimeTill;
	}

	public void setChangedDateTimeTill(Date changedDateTimeTill) {
		this.changedDateTimeTill = changedDateTimeTill;
	}

	public int getLoadDeletedItems() {
		return loadDeletedItems;
	}

	public void setLoadDeletedItems(int loadDeletedItems) {
		this.loadDeletedItems = loadDeletedItems;
	}

	/**
	 * Начало суток (00:00:00.000) даты d; null для null.
	 */
	public static Date beginOfDay(Date d) {
		return d == null ? null : atTime(d, 0, 0, 0, 0);
	}

	/**
	 * Конец суток (23:59:59.999) даты d; null для null.
	 */
	public static Date endOfDay(Date d) {
		// Uses the last millisecond, so a till bound from endOfDay covers the whole day: 10:20 on
		// any day becomes 23:59:59.999 of that day.
		return d == null ? null : atTime(d, 23, 59, 59, 999);
	}

	/**
	 * Полдень (12:00:00.000) даты d; null для null.
	 */
	public static Date middleOfDay(Date d) {
		return d == null ? null : atTime(d, 12, 0, 0, 0);
	}

	/**
	 * Начало первого дня месяца даты d.
	 */
	public static Date firstDayOfMonth(Date d) {
		if (d == null)
			return null;
		Calendar c = Calendar.getInstance();
		// Clearing the time first makes the result midnight; 14:30 on the 15th becomes 00:00 on
		// the 1st of the same month.
		c.setTime(beginOfDay(d));
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	/**
	 * Начало последнего дня месяца даты d.
	 */
	public static Date lastDayOfMonth(Date d) {
		if (d == null)
			return null;
		Calendar c = Calendar.getInstance();
		c.setTime(beginOfDay(d));
		// getActualMaximum gives this month's real length, 28 or 29 for February and 31 for
		// January; the time stays 00:00, so an inclusive month end needs endOfDay on the result.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	private static Date atTime(Date d, int hour, int minute, int second, int millis) {
		// Calendar.getInstance uses the JVM default time zone, so day boundaries follow that zone.
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, second);
		c.set(Calendar.MILLISECOND, millis);
		return c.getTime();
	}
}
