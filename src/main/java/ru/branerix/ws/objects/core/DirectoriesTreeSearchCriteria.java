package ru.branerix.ws.objects.core;

/**
 * Критерий для поиска справочников определенного типа
 * и с определенными родителями
 * @see ru.branerix.ws.objects.core.DirectoriesSearchCriteria
 *
 */
public class DirectoriesTreeSearchCriteria extends DirectoriesSearchCriteria {

	private static final long serialVersionUID = 2998457970116547562L;

	/**
	 * Набор id-ов справочников, являющихся родителями
	 */
	private Long[] parentIdList;

	/**
	 * Набор id-ов справочников, относящихся к одному и тому же
	 * дереву
	 */
	private Long[] rootIdList;
	
	/**
	 * An Integer flag, separate from the parentIdList array, so a null array and a value here can
	 * be set independently.
	 */
	private Integer parentIdListIsNull;
	
	public Long[] getParentIdList() {
		return parentIdList;
	}

	/**
	 * The array reference is kept as passed; later changes to the caller's array show through.
	 */
	public void setParentIdList(Long[] parentIdList) {
		this.parentIdList = parentIdList;
	}

	public Long[] getRootIdList() {
		return rootIdList;
	}

	public void setRootIdList(Long[] rootIdList) {
		this.rootIdList = rootIdList;
	}

	public Integer getParentIdListIsNull() {
		return parentIdListIsNull;
	}

	public void setParentIdListIsNull(Integer parentIdListIsNull) {
		this.parentIdListIsNull = parentIdListIsNull;
	}

}
