/*
 * Provides shared persistence operations for entity managers over one open Hibernate session
 * carried by a ServerInvocationContext: saving, soft or hard deletion, lookup, paged listing and
 * counting. Subclasses supply the entity class and buildCriteria, and getCount, getList and
 * getRowIndex all start from buildCriteria. getCriteriaWrapper offers a base query with
 * deleted-item, id-list, field-value and audit-date filters. save and delete stamp creator and
 * changer audit fields through updateChangerInfo before merging and flushing. getRowIndex finds
 * where a record falls in a sorted listing by counting the rows that sort ahead of it, reading the
 * record's sort values by reflection.
 */
package ru.branerix.db.common;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.Id;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

import ru.branerix.common.SysProperties;
import ru.branerix.ws.core.MessageReceiverUtils;
import ru.branerix.ws.core.ValidationUtils;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.ServerInvocationContext;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.ChangerInfo;
import ru.branerix.ws.objects.core.entities.ChangerInfoThin;
import ru.branerix.ws.objects.core.entities.LazyRemoveable;
import ru.branerix.ws.objects.core.entities.LowlevelEntity;
import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.User;

public abstract class CommonManagerCr {
	
	/**
	 * Character class that splits an expression into terms at +, -, * or /; used by
	 * getExpresstionPropValue.
	 */
	static final private String ARITHMETIC = "[\\+\\-\\*/]";

	static protected final CommonSearchCriteria FAKE_SEARCH_CRITERIA = new CommonSearchCriteria() { };

	/**
	 * Set once by a constructor, which validates it; every other method reaches the session only
	 * through this context.
	 */
	private ServerInvocationContext context;

	protected Logger logger = Logger.getLogger(this.getClass());

	public ServerInvocationContext getContext() {
		return this.context;
	}

	public Session getSession() {
		return context != null ? context.getSession() : null;
	}

	public User getUser() {
		return context != null ? context.getUser() : null;
	}

	/**
	 * Wraps the session and user in a fresh context, then validates that the session is present
	 * and open.
	 */
	protected CommonManagerCr(Session session, User user) {
		final ServerInvocationContext context = new ServerInvocationContext(new InvocationContext(), user);
		context.setSession(session);
		this.context = context;

		validateContext(context);
	}

	protected CommonManagerCr(ServerInvocationContext context) {
		this.context = context;

		validateContext(context);
	}

	/**
	 * Presence is checked before openness, because isOpen is called on the session the first check
	 * inspected.
	 */
	private void validateContext(final ServerInvocationContext context) {
		ValidationUtils.notNull(context.getSession(), "session can't be null");
		ValidationUtils.isTrue(context.getSession().isOpen(), "session was closed");

	}

	/**
	 * The merge result is the session-managed instance, which need not be the argument, so callers
	 * should use the returned object; flushing sends the SQL at once, so constraint errors appear
	 * here.
	 */
	public Object save (Object obj) {
		ValidationUtils.notNull(obj, "saved objecgt can't be null");
		updateChangerInfo(obj);
		obj = getSession ().merge (obj);
		getSession ().flush();
		return obj;
	}
	@SuppressWarnings("unused")
	private void updateChangerInfo(Object obj) {
		if (ChangerInfo.class.isAssignableFrom(obj.getClass()) || ChangerInfoThin.class.isAssignableFrom(obj.getClass())) {
			if (obj instanceof User) {
				final User u = (User) obj;
				if (MessageReceiverUtils.isAdminUser(u)) {
					return;
				}
			}

			final User currentUser = getContext().getUser();
			if(currentUser == null) {
				logger.error("[updateChangerInfo]: no User in InvocationContext", new Exception());
			}
			
			// ChangerInfo is tested first, so an object of both kinds takes this branch, which
			// stores User references, whereas the thin branch stores only user ids.
			if (ChangerInfo.class.isAssignableFrom(obj.getClass())) {
				ChangerInfo info = (ChangerInfo) obj;
				if (!info.isStored()) {
					info.setCreatedBy(currentUser);
					info.setCreatedDateTime(new Date());
					info.setChangedBy(null);
					info.setChangedDateTime(null);
				} else {
					// An incoming stored object may lack creation data; it is reloaded from the
					// row found through the first public method annotated with @Id.
					if (info.getCreatedBy() == null || info.getCreatedDateTime() == null) {
						Method getIdMtd = null;
						// getMethods lists public methods only, so an @Id placed on a field or a
						// non-public getter is not found and the reload is skipped.
						for (Method mtd : info.getClass().getMethods()) {
							if (mtd.getAnnotation(Id.class) != null) {
								getIdMtd = mtd;
								break;
							}
						}
						if (getIdMtd != null) {
							try {
								Serializable id = (Serializable) getIdMtd.invoke(info);
								ChangerInfo infoDB = (ChangerInfo) getSession ().get(info.getClass(), id);
								// The loaded copy is evicted so it does not stay attached to the
								// session once its values have been read.
								getSession().evict(infoDB);
								
								// createdBy is filled only when missing, but createdDateTime is
								// always replaced by the stored value.
								if (info.getCreatedBy() == null) 
									info.setCreatedBy(infoDB.getCreatedBy());
								info.setCreatedDateTime(infoDB.getCreatedDateTime());
							} catch (Exception ex) {
							}
						}
					}
					info.setChangedBy(currentUser);
					info.setChangedDateTime(new Date());
				}
			} else if (currentUser != null) {
				ChangerInfoThin info = (ChangerInfoThin) obj;
				// Unlike ChangerInfo, a stored thin record always reloads createdDateTime from the
				// database, whether or not the incoming object carries one.
				if (info.isStored()) {
					Method getIdMtd = null;
					for (Method mtd : info.getClass().getMethods()) {
						if (mtd.getAnnotation(Id.class) != null) {
							getIdMtd = mtd;
							break;
						}
					}
					if (getIdMtd != null) {
						try {
							Serializable id = (Serializable) getIdMtd.invoke(info);
							ChangerInfoThin infoDB = (ChangerInfoThin) getSession ().get(info.getClass(), id);
							getSession().evict(infoDB);
							
							info.setCreatedDateTime(infoDB.getCreatedDateTime());
						} catch (Exception ex) {
						}
					}
					info.setChangedById(currentUser.getId());
					info.setChangedDateTime(new Date());
				} else {
					info.setCreatedById(currentUser.getId());
					info.setCreatedDateTime(new Date());
					info.setChangedById(null);
					info.setChangedDateTime(null);
				}
			}
		}
	}

	/**
	 * LazyRemoveable entities are soft-deleted by setting isDeleted to 1, stamping audit fields
	 * and merging; any other entity is removed from the database. The flush applies either change
	 * at once.
	 */
	public void delete(Object obj) {
		if (obj == null)
			throw new NullPointerException("obj can't be NULL!");

		if (LazyRemoveable.class.isAssignableFrom(obj.getClass())) {
			LazyRemoveable lr = (LazyRemoveable) obj;
			lr.setIsDeleted(1);
			
			updateChangerInfo(obj);
			
			getSession().merge(lr);
		} else {
			getSession().delete(obj);
		}

		getSession().flush();

	}

	/**
	 * Loads by id first; an unknown id only logs a warning. Soft-deletable entities go through
	 * delete(Object), the rest through erase.
	 */
	public void delete(Long id) {
		Object obj = this.getSession().get(this.getEntityClass(), id);
		if (obj == null) {
			logger.warn("invalid object: " + getEntityClass().getName() + "{id=" + id + "}");
			return;
		}

		if (LazyRemoveable.class.isAssignableFrom(obj.getClass())) {
			this.delete(obj);
		} else {
			this.erase(id);
		}
	}

	@SuppressWarnings("unchecked")
	public Object create() throws Exception {
		Class entityClass = this.getEntityClass();
		Object entity = entityClass.newInstance();

		return entity;
	}

	/**
	 * Removes the row by id even for LazyRemoveable entities; an unknown id logs a warning instead
	 * of failing.
	 */
	public void erase(Long id) throws HibernateException {
		Object obj = this.getSession().get(this.getEntityClass(), id);

		if (obj == null) {
			logger.warn("invalid object: " + getEntityClass().getName() + "{id=" + id + "}");
			return;
		}

		this.getSession().delete(obj);
		this.getSession().flush();
	}

	public Object get(Long id) {
		return this.getSession().get(this.getEntityClass(), id);
	}

	/**
	 * Returns every entity whose uniqueKey property equals the given value exactly.
	 */
	public List<?> lookup(String uniqueId) {

		Criteria c = this.getSession().createCriteria(this.getEntityClass());
		c.add(Restrictions.eq("uniqueKey",uniqueId));
		return c.list();
	}

	protected CriteriaWrapper getCriteriaWrapper(CommonSearchCriteria searchCriteria) {
		return this.getCriteriaWrapper(this.getEntityClass (), searchCriteria);
	}

	/**
	 * Combines with AND the isDeleted filter for LowlevelEntity types, the id list, the field-name
	 * values and the audit date ranges. Filters that isFilterSet judges unset are skipped.
	 */
	protected CriteriaWrapper getCriteriaWrapper(Class<?> entityClass, CommonSearchCriteria searchCriteria) {

		CriteriaWrapper c = CriteriaWrapper.getWrapper(this.getSession().createCriteria(entityClass));

		Criterion cr = getIsDeletedFilter(entityClass, searchCriteria);
		if (cr != null)
			c.add(cr);

		if (isFilterSet(searchCriteria.getIdList())) {
			c.add(Restrictions.in("id", searchCriteria.getIdList()));
		}

		// Needs both a non-blank field name and a non-empty value array; either one alone adds
		// nothing.
		if (isFilterSet(searchCriteria.getFieldName()))
			if (isFilterSet(searchCriteria.getFieldValues()))
				c.add(Restrictions.in(searchCriteria.getFieldName(), searchCriteria.getFieldValues()));

		if (LowlevelEntityWithChangerInfo.class.isAssignableFrom(entityClass)) {
			Criterion crCreate = getIsCreatedDateTime(searchCriteria);
			Criterion crChange = getIsChangedDateTime(searchCriteria);
			// With both ranges given, a row matches if either holds, so a row created inside the
			// creation range but changed outside the change range still matches.
			if (crCreate != null && crChange != null) {
				c.add(Restrictions.or(crCreate, crChange));
			} else {
				if (crCreate != null) c.add(crCreate);
				if (crChange != null) c.add(crChange);
			}
		}

		return c;
	}

	/**
	 * Inclusive range on createdDateTime: both bounds give ge AND le, one bound gives an
	 * open-ended range, none gives null.
	 */
	private Criterion getIsCreatedDateTime(CommonSearchCriteria sc) {
		if (isFilterSet(sc.getCreatedDateTimeFrom()) && isFilterSet(sc.getCreatedDateTimeTill())) {
			return Restrictions.and(Restrictions.ge("createdDateTime", sc.getCreatedDateTimeFrom()), 
					Restrictions.le("createdDateTime", sc.getCreatedDateTimeTill()));
		} else if (isFilterSet(sc.getCreatedDateTimeFrom())) {
			return Restrictions.ge("createdDateTime", sc.getCreatedDateTimeFrom());
		} else if (isFilterSet(sc.getCreatedDateTimeTill())) {
			return Restrictions.le("createdDateTime", sc.getCreatedDateTimeTill());
		} else {
			return null;
		}
	}
	
	/**
	 * Same construction as getIsCreatedDateTime, applied to changedDateTime.
	 */
	private Criterion getIsChangedDateTime(CommonSearchCriteria sc) {
		if (isFilterSet(sc.getChangedDateTimeFrom()) && isFilterSet(sc.getChangedDateTimeTill())) {
			return Restrictions.and(Restrictions.ge("changedDateTime", sc.getChangedDateTimeFrom()), 
					Restrictions.le("changedDateTime", sc.getChangedDateTimeTill()));
		} else if (isFilterSet(sc.getChangedDateTimeFrom())) {
			return Restrictions.ge("changedDateTime", sc.getChangedDateTimeFrom());
		} else if (isFilterSet(sc.getChangedDateTimeTill())) {
			return Restrictions.le("changedDateTime", sc.getChangedDateTimeTill());
		} else {
			return null;
		}
	}
	
	/**
	 * Hides soft-deleted rows unless loadDeletedItems is exactly 1; classes outside LowlevelEntity
	 * get no filter.
	 */
	protected Criterion getIsDeletedFilter(Class<?> entityClass, CommonSearchCriteria searchCriteria) {
		if (LowlevelEntity.class.isAssignableFrom(entityClass)) {
			if (searchCriteria.getLoadDeletedItems() != 1) {
				return Restrictions.eq("isDeleted", 0);
			}
		}
		return null;
	}

	/**
	 * Null, empty arrays and whitespace-only strings count as unset; any other object, a numeric
	 * zero included, counts as set.
	 */
	protected boolean isFilterSet(Object filter) {
		if (filter == null)
			return false;

		if (filter.getClass().isArray()) {
			Object[] list = (Object[]) filter;
			if (list.length > 0)
				return true;
			else
				return false;
		} else if (filter instanceof String) {
			String text = (String) filter;
			if (text.trim().length() > 0)
				return true;
			else
				return false;
		} else
			return true;
	}

	/**
	 * 
	 * Converts string filter to DB filter.
	 * '*' becomes '%'; '%' is added at each end unless the filter
	 * already starts or ends with '*'. </br>
	 * 
	 * @param source
	 *            String filter
	 * @return LIKE pattern, "%" for a null or empty filter
	 */
	public static String convertString2DBFilter(String source) {
		if (source == null)
			return "%";
		// Trimming happens only when the core-ws.use.trim property is "1"; with the default "0" a
		// whitespace-only filter is kept and not treated as empty.
		if ("1".equals(SysProperties.getProperty("core-ws.use.trim", "0")))
			source = source.trim();
		String rez = source;

		if (rez.length() == 0)
			return "%";
		// Examples: "abc" becomes "%abc%"; "*abc" loses its star and becomes "abc%", a prefix
		// match; "a*c" becomes "%a%c%".
		if (rez.startsWith("*"))
			rez = rez.substring(1);
		else
			rez = "*".concat(rez);
		if (rez.endsWith("*"))
			rez = rez.substring(0, rez.length() - 1);
		else
			rez = rez.concat("*");
		rez = rez.replaceAll("\\*", "%");
		// Runs after the wildcard swap, so each backslash in the input appears twice in the
		// returned pattern.
		rez = rez.replaceAll("\\\\","\\\\\\\\");

		return rez;
	}
	
	public static void main(String[] args) throws Exception {
		String s1 = "hhh\\ddd";
		System.out.println(s1.replaceAll("\\*", "%").replaceAll("\\\\","\\\\\\\\"));
	}

	/**
	 * Writes " and (field in (1,2,3)) " straight into query text; the array must be non-empty,
	 * since an empty one yields "in ()".
	 */
	protected void appendIdListFilter(StringBuilder sb, String fieldName, Long[] list) {
		sb.append(" and (").append(fieldName).append(" in (");
		for (int i = 0; i < list.length; i++) {
			sb.append(list[i]);
			if (i != list.length - 1)
				sb.append(",");
		}
		sb.append(")) ");
	}

	/**
	 * Like appendIdListFilter but with each value trimmed and quoted, e.g. O'Neil becomes
	 * 'O''Neil'; elements must be non-null for trim.
	 */
	protected void appendStringListFilter(StringBuilder sb, String fieldName, String[] list) {
		sb.append(" and (").append(fieldName).append(" in (");
		for (int i = 0; i < list.length; i++) {
			// quotes are doubled so a value can't break out of the literal
			sb.append("'").append(list[i].trim().replace("'", "''")).append("'");
			if (i != list.length - 1)
				sb.append(",");
		}
		sb.append(")) ");
	}

	/**
	 * Must return a new criteria on each call, since getCount, getList, checkRowLocateable and
	 * getRowIndex each add projections or restrictions to it.
	 */
	protected abstract CriteriaWrapper buildCriteria(CommonSearchCriteria searchCriteria);

	/**
	 * Counts matches with a rowCount projection; an empty result counts as 0.
	 */
	public Integer getCount(CommonSearchCriteria sc) {
		Criteria c = buildCriteria(sc);
		c.setProjection(Projections.rowCount());
		final List<?> list = c.list();
		
		return list.isEmpty() ? 0 : ((Number) list.get(0)).intValue();
	}

	@SuppressWarnings("unchecked")
	public SearchResultList getList(CommonSearchCriteria sc) {
		final SearchResultList resultList = new SearchResultList ();
		CriteriaWrapper c = buildCriteria(sc);

		c.addOrders(sc.getListSort());

		c.setFirstResult(sc.getBeginIndex() == null ? 0 : sc.getBeginIndex().intValue());
		c.setMaxResults(sc.getCount() == null ? 10 : sc.getCount().intValue());
		
		List<?> list = c.list();
		if (!list.isEmpty()) {
			Class entityClass = this.getEntityClass();
			
			resultList.setObjList (list.toArray(
					(Object[]) Array.newInstance(entityClass, list.size()))
			);
		}

		return resultList;
	}

	/**
	 * True only if the selected id passes the search filters, found by counting rows that match
	 * the filters plus id = selectedId.
	 */
	private boolean checkRowLocateable(CommonSearchCriteria sc, Long selectedId) {
		
		CriteriaWrapper c = buildCriteria(sc);
		c.setProjection(Projections.rowCount());
		c.add(Restrictions.eq("id", selectedId));
		
		List<?> list = c.list();
		return list == null || list.isEmpty() ? false : ((Number) list.get(0)).intValue() > 0; // row count
	}

	abstract protected Class<?> getEntityClass();

	/**
	 * Any arithmetic sign marks an expression, so a name containing '-' is treated as one too.
	 */
	private boolean isExpression(String name) {
		if (name.contains("+") || name.contains("-") || name.contains("*") || name.contains("/") ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Substitutes each term's property value into the original text and returns that string
	 * without computing it. E.g. with price 5 and qty 2, "(price*qty)" splits into price and qty
	 * and becomes "(5*2)".
	 */
	private String getExpresstionPropValue(Object obj, String name) {
		String tmp = name.replaceAll("[()]", "");
		String[] terms = tmp.split(ARITHMETIC);
		logger.debug("expression terms: " + Arrays.toString(terms));
		
		
		for (String term : terms) {
			Object value = null;
			if ( term.indexOf(".") > 0 ) {
				value = getComplexPropValue(obj, term);
			} else {
				value = getSimplePropValue(obj, term);
			}
			
			name = name.replaceFirst(term, String.valueOf( value ) );
		}
		
		logger.debug("expression value: " + name);
		
		return name;
	}

	/**
	 * The expression check comes first, so dotted names inside an expression are resolved term by
	 * term; otherwise a dot after the first character means a property path.
	 */
	private Object getPropValue(Object obj, String so_name) {
		if (isExpression(so_name) ) {
			return getExpresstionPropValue(obj, so_name);
		}
		if ( so_name.indexOf(".") > 0 ) {
			return getComplexPropValue(obj, so_name);
		} else {
			return getSimplePropValue(obj, so_name);
		}
	}

	/**
	 * Walks a dotted path one getter at a time, e.g. "owner.name" calls getOwner() and then
	 * getName() on its result; a null link ends the walk with null.
	 */
	protected Object getComplexPropValue(Object obj, String name) {
		String[] props = name.split("\\.");
		for (String prop : props) {
			obj = getSimplePropValue(obj, prop);
			if (obj == null)
				return null;
		}
		return obj;
	}

	/**
	 * Builds the getter name by capitalising the first letter ("name" gives getName) and calls it;
	 * a missing or failing public getter is logged and yields null, the same result as a null
	 * property.
	 */
	protected Object getSimplePropValue(Object obj, String name) {
		final String methodName = "get" + name.substring(0, 1).toUpperCase() + name.substring(1);
		Object res = null;
		try {
			final Method mtd = obj.getClass().getMethod(methodName);
			res = mtd.invoke(obj);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		logger.debug("object: " + obj + " property: " + name + " getter name: " + methodName + " value: " + res);

		return res;
	}

	@SuppressWarnings("unchecked")
	public Integer getRowIndex(CommonSearchCriteria sc, Long selectedId) {
		if (!checkRowLocateable(sc, selectedId)) {
			return -1;
		}

		Object obj = getSession().get(getEntityClass(), selectedId);
		logger.debug("selected item: " + obj);

		ValidationUtils.notNull(obj, "unable to locate object: " + getEntityClass().getName() + "{id = " + selectedId + "}");

		// A final id-descending sort makes the order total, so each row ahead is counted in
		// exactly one pass; this changes sc itself.
		sc.appendSorting(SortObject.getInstance("id", SortObject.DIRECTION_DESC));
		SortObject[] filters = sc.getListSort();
		
		Integer index = 0;
		
		for (int i = 0; i < filters.length; i++) {

			{ /* Create counter */
				CriteriaWrapper c = buildCriteria(sc);
				c.setProjection(Projections.rowCount());
				c.setMaxResults(1);

				// Example with sorts name ASC then id DESC and a record with name B and id 7: pass
				// one counts names below B, pass two counts name B with id above 7.
				for (int j = 0; j <= i; j++) {
					SortObject so = filters[j];
					String so_name = so.getName();
					
					c.createRequiredJoins(so_name);
					Object so_value =  getPropValue(obj, so_name);
					
					if (j != i) {
						// Earlier keys must equal the record's values, using isNull when the
						// record's value is null.
						c.add(so_value == null ? Restrictions.isNull(so_name) : Restrictions.eq(so_name, so_value));
					} else {
						// Any direction other than ASC, compared case-insensitively, is handled as
						// descending.
						if (SortObject.DIRECTION_ASC.equalsIgnoreCase(so.getDirection())) {
							c.add(Restrictions.lt(so_name, so_value));
						} else {
							c.add(Restrictions.gt(so_name, so_value));
						}
					}
				}
				
				final List<?> list = c.list(); // count rows
				index += list.isEmpty() ? 0 : ((Number) list.get(0)).intValue();
			}
		}

		return index;
	}
}
