package ru.branerix.ws.objects;

import java.io.Serializable;
import java.util.Arrays;

import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Общий класс для возврата списка объектов. Служит как 
 * для возврата списка для простых объектов, так и для 
 * возврата "дерева".
 */
public class SearchResultList<T> implements Serializable, ISearchResultList<T> {

	private static final long serialVersionUID = 5584527498313339938L;
	public static final String DATA_FORMAT_JSON = "json";
	public static final String DATA_FORMAT_OBJECT = "object";
	/**
	 * Общее число записей удовлетворяющих условию поиска без учета
	 * пейджинга (limit, start).
	 */
	private Integer totalCount;
	
	/**
	 * The array is stored and returned as given, with no copy; callers share it.
	 */
	private T[] objList;

	private String key;
	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/*
	 * Формат хранения объектов: json или object.
	 */
	@Deprecated
	private String dataFormat = DATA_FORMAT_OBJECT;
	
	@Deprecated
	public String getDataFormat() {
		return dataFormat;
	}
	
	@Deprecated
	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}


	/**
	 * Counts as empty only when both the total count is missing or non-positive and the array is
	 * null or has no elements; a page with no rows but a positive total is not empty.
	 */
	@Override
	public boolean isEmpty() {
		return 
		((totalCount == null || totalCount <= 0) && (objList == null || objList.length <= 0)) ;
	}

	@Override
	public Integer getTotalCount() {
		return totalCount;
	}

	@Override
	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public T[] getObjList() {
		return objList;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for a null array, so this never throws on an unset list.
		return new StringBuilder().append("SearchResultList {totalCount = ").append(totalCount).append(", objList = ").append(Arrays.toString(objList)).append("}").toString();
	}

	@Override
	public void setObjList(T[] objList) {
		this.objList = objList;
	}

}
