/*
 * Client-side wrapper for the SOAP service holding the ObjectPurposes directory. Typed methods for
 * save, delete, erase, count, list and row index each name an operation in the xsd namespace. They
 * hand the context plus arguments to ServicesConnection, and those that return a value unwrap the
 * first element of the reply. The UniversalListProxy methods prefixed with an underscore cast
 * generic arguments to the concrete types and forward to the typed methods. This lets shared list
 * handling work with this directory without knowing its entity class.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.ObjectPurposes;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для справочника "Назначение объектов"
 *
 */
public class ObjectPurposesWSProxy implements UniversalListProxy {
	
		/** Имя сервиса */
		public static final QName SERVICE_QNAME = 
			new QName("http://ws.branerix.ru/business/cartography/directories/objectpurposes/","ObjectPurposesWS");
		
		/**
		 * All remote calls in this class share this connection, which only the constructor assigns
		 * here.
		 */
		protected ServicesConnection con;
		
		public ObjectPurposesWSProxy(ServicesConnection con) {
			this.con = con;
		}
		
		/**
		 * Результирующий список
		 *
		 */
		public static final class SearchResultListObjectPurposes
			extends SearchResultList<ObjectPurposes> {
	    }
		
		/**
		 * Удаление
		 * @param context
		 * @param id
		 */
	    public void delete(InvocationContext context, Long id) {
	        // The id goes second in the positional array after the context; the null last argument
	        // means no result type is requested.
	        con.invokeVoid(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpurposes/xsd/","delete"),
	            new Object[]{context, id}, 
	            null
	        );
	    }

	    /**
	     * Сохранение
	     * @param context
	     * @param objectPurposes
	     * @return
	     */
	    public ObjectPurposes save(InvocationContext context, ObjectPurposes objectPurposes) {
	        // ObjectPurposes.class tells the connection how to read the reply, which comes back as
	        // an Object array.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpurposes/xsd/","save"),
	            new Object[]{context, objectPurposes}, 
	            ObjectPurposes.class
	        );
	        // Returns null for a null or empty reply; otherwise element 0 is cast to
	        // ObjectPurposes and the rest is ignored.
	        if((outObjects != null) && !(outObjects.length == 0))
	            return (ObjectPurposes)outObjects[0];
	        else
	            return null;
	    }
	    /**
	     * Удаление без возможности восстановления
	     * @param context
	     * @param id
	     */
	    public void erase(InvocationContext context, Long id) {
	        // Differs from delete only in sending the operation name erase.
	        con.invokeVoid(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpurposes/xsd/","erase"),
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
	        // The result is not defaulted, so an empty reply gives null rather than 0 to callers
	        // that unbox it.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpurposes/xsd/","getCount"),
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
	    public SearchResultListObjectPurposes getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
	        // The reply type is the nested SearchResultListObjectPurposes, which gives the
	        // connection a concrete class with ObjectPurposes as the element type.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpurposes/xsd/","getList"),
	            new Object[]{context, searchCriteria}, 
	            SearchResultListObjectPurposes.class
	        );
	        if((outObjects != null) && !(outObjects.length == 0))
	            return (SearchResultListObjectPurposes)outObjects[0];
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
	        // The id is sent third, after the criteria, so the returned position depends on the
	        // ordering those criteria carry.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectpurposes/xsd/","getRowIndex"),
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
	     * Пустой  поисковый запрос
	     * @see ISearchCriteria
	     * @see CommonSearchCriteria
	     * @return поисковый запрос
	     */
		public ISearchCriteria _getSearchCriteriaTemplate() {
			// Stores a new empty DirectoriesSearchCriteria in the field on every call and returns
			// it, overwriting whatever the field held before.
			searchCriteria = new DirectoriesSearchCriteria();
			return searchCriteria;
		}
		/**
		 * Получение ID у объекта
		 * @param obj объект
		 * @return ID объекта
		 */
		public Long _universalGetId(Object obj) {
			// Casting fails with ClassCastException for other types, and a null argument gives
			// NullPointerException.
			return ((ObjectPurposes)obj).getId();
		}

		public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) {
			// The context must be the ws.objects InvocationContext and the criteria a
			// DirectoriesSearchCriteria, or ClassCastException is thrown.
			return this.getList((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria);
		}
		public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria, Long id) {
			return this.getRowIndex((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria, id);
		}
		public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) {
			return this.getCount((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria);
		}
	
		public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) {
			// Accepts only an ObjectPurposes; it returns what save returns, including null on an
			// empty reply.
			return this.save((InvocationContext)ctx, (ObjectPurposes)obj);
		}
		public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
			this.delete((InvocationContext)ctx, id);
		}
		public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
			// Delegates to erase, which sends the context and the id only.
			this.erase((InvocationContext)ctx, id);
		}
	
		@Override
		public ObjectPurposes _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
			// Example: for id 15 the new template receives count 1 and id list {15}, and then goes
			// through _universalLoadList; CommonSearchCriteria is the type used for those setters.
			CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
			_sc.setCount(1);
			_sc.setIdList(new Long[]{id});
			SearchResultList rlist = (SearchResultList)_universalLoadList(ctx, _sc);
			// A null or empty list yields null; otherwise the first element of getObjList is cast
			// and returned.
			if (rlist!=null && !rlist.isEmpty()) {
				return (ObjectPurposes)rlist.getObjList()[0];
			}
			return null;
		}
}
