/*
 * Client-side wrapper for the SOAP service that manages ObjectPathInform records. Each typed
 * method sends a named operation in the service's xsd namespace to the shared ServicesConnection,
 * with the invocation context always first in the positional argument array. Methods that return a
 * value take the first element of the reply or return null. The underscored methods let generic
 * list code drive the service through UniversalListProxy by casting interface-typed arguments and
 * delegating. _universalGetCurrentObject fetches a single record by id via the template, then the
 * list load.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.ObjectPathInform;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для сервиса получения текстовой справочной информации по маршрутам к объектам
 * 
 *
 */
public class  ObjectPathInformWSProxy implements UniversalListProxy {
	
		/** Имя сервиса */
		public static final QName SERVICE_QNAME = 
			new QName("http://ws.branerix.ru/business/cartography/directories/objectpathinform/","ObjectPathInformWS");
		
		/**
		 * The connection shared by every call; it is set in the constructor and not reassigned
		 * elsewhere in this class.
		 */
		protected ServicesConnection con;
		
		public ObjectPathInformWSProxy(ServicesConnection con) {
			this.con = con;
		}
		
		/**
		 * Результирующий список
		 * 
		 *
		 */
		public static final class SearchResultListObjectPathInform
			extends SearchResultList<ObjectPathInform> {
	    }
		
		/**
		 * Удаление
		 * @param context
		 * @param id
		 */
	    public void delete(InvocationContext context, Long id) {
	        // Passes null as the result type because nothing is read back; the id travels second,
	        // after the context.
	        con.invokeVoid(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpathinform/xsd/","delete"),
	            new Object[]{context, id}, 
	            null
	        );
	    }

	    /**
	     * Сохранение
	     * @param context
	     * @param objectPathInform
	     * @return
	     */
	    public ObjectPathInform save(InvocationContext context, ObjectPathInform objectPathInform) {
	        // The reply is requested as ObjectPathInform and returned as an Object array that may
	        // be null or empty.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpathinform/xsd/","save"),
	            new Object[]{context, objectPathInform}, 
	            ObjectPathInform.class
	        );
	        // On a null or zero-length reply the method returns null; otherwise only element 0 is
	        // used and cast, so a reply of another type would raise ClassCastException.
	        if((outObjects != null) && !(outObjects.length == 0))
	            return (ObjectPathInform)outObjects[0];
	        else
	            return null;
	    }
	    /**
	     * Удаление без возможности восстановления
	     * @param context
	     * @param id
	     */
	    public void erase(InvocationContext context, Long id) {
	        // Identical to delete apart from the operation name erase; both send only the context
	        // and the id.
	        con.invokeVoid(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpathinform/xsd/","erase"),
	            new Object[]{context, id}, 
	            null
	        );
	    }
	    /**
	     * Возвращает количество объектов, удовлетворяющих условиям поиска
	     * @param context
	     * @param searchCriteria
	     * @return
	     */
	    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
	        // No default is substituted, so a caller unboxing the result must handle null from an
	        // empty reply.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpathinform/xsd/","getCount"),
	            new Object[]{context, searchCriteria}, 
	            Integer.class
	        );
	        if((outObjects != null) && !(outObjects.length == 0))
	            return (Integer)outObjects[0];
	        else
	            return null;
	    }
	    /**
	     * Возвращает список объектов
	     * @param context
	     * @param searchCriteria
	     * @return
	     */
	    public SearchResultListObjectPathInform getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
	        // The nested SearchResultListObjectPathInform class supplies a concrete, non-generic
	        // type the connection can read the list reply into.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpathinform/xsd/","getList"),
	            new Object[]{context, searchCriteria}, 
	            SearchResultListObjectPathInform.class
	        );
	        if((outObjects != null) && !(outObjects.length == 0))
	            return (SearchResultListObjectPathInform)outObjects[0];
	        else
	            return null;
	    }

	    /**
	     * Возвращает позицию объекта с учётом порядка сортировки
	     * @param context
	     * @param searchCriteria
	     * @param id
	     * @return
	     */
	    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id) {
	        // Criteria and id are sent together, so the same id may get a different position under
	        // different sort settings in the criteria.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpathinform/xsd/","getRowIndex"),
	            new Object[]{context, searchCriteria, id}, 
	            Integer.class
	        );
	        if((outObjects != null) && !(outObjects.length == 0))
	            return (Integer)outObjects[0];
	        else
	            return null;
	    }


	    //поле для хранения объектов критериев поиска
	    private DirectoriesSearchCriteria searchCriteria;
	    /**
	     * Пустой поисковый запрос
	     * @see ISearchCriteria
	     * @see CommonSearchCriteria
	     * @return поисковый запрос
	     */
		public ISearchCriteria _getSearchCriteriaTemplate() {
			// Replaces the stored criteria with a new empty instance on each call; callers get
			// their own object, and the field holds only the most recent one.
			searchCriteria = new DirectoriesSearchCriteria();
			return searchCriteria;
		}
		/**
		 * Получение ID у объекта
		 * @param obj объект
		 * @return ID объекта
		 */
		public Long _universalGetId(Object obj) {
			// Throws ClassCastException for any object that is not an ObjectPathInform, and
			// NullPointerException for null.
			return ((ObjectPathInform)obj).getId();
		}

		public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) {
			// The criteria must be a DirectoriesSearchCriteria and the context the ws.objects
			// InvocationContext, or the casts throw ClassCastException.
			return this.getList((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria);
		}
		public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria, Long id) {
			// Same cast rules as the list load, with the id passed through unchanged.
			return this.getRowIndex((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria, id);
		}
		public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) {
			// Returns the count or null, as getCount does.
			return this.getCount((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria);
		}
	
		public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) {
			// The argument must be an ObjectPathInform; the saved entity, or null, comes back as
			// Object.
			return this.save((InvocationContext)ctx, (ObjectPathInform)obj);
		}
		public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
			// Delegates to delete with only the context cast.
			this.delete((InvocationContext)ctx, id);
		}
		public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
			this.erase((InvocationContext)ctx, id);
		}
	
		@Override
		public ObjectPathInform _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
			// Example: for id 7 the fresh template gets count 1 and id list {7} before the list is
			// loaded; it is treated as CommonSearchCriteria to call those setters.
			CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
			_sc.setCount(1);
			_sc.setIdList(new Long[]{id});
			SearchResultList rlist = (SearchResultList)_universalLoadList(ctx, _sc);
			// Returns element 0 of getObjList when the list exists and is not empty, and null in
			// both other cases.
			if (rlist!=null && !rlist.isEmpty()) {
				return (ObjectPathInform)rlist.getObjList()[0];
			}
			return null;
		}
}
