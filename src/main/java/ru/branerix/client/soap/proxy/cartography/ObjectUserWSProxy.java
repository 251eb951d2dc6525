/*
 * Client-side wrapper for the SOAP service behind the ObjectUser directory. The typed methods each
 * name one operation in the service's xsd namespace and pass a positional argument array, context
 * first, to the shared ServicesConnection. They return element 0 of the reply when one exists. The
 * underscored UniversalListProxy methods convert interface-typed arguments to the concrete types
 * and forward to those typed methods. In _universalGetCurrentObject, a template from
 * _getSearchCriteriaTemplate is narrowed to a single id and loaded through _universalLoadList.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.ObjectUser;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для справочника пользователей объектов
 *
 */
public class ObjectUserWSProxy implements UniversalListProxy {
	
		/** Имя сервиса */
		public static final QName SERVICE_QNAME = 
			new QName("http://ws.branerix.ru/business/cartography/directories/objectuser/","ObjectUserWS");
		
		/**
		 * Every call in the class is made through this connection, which is set in the
		 * constructor.
		 */
		protected ServicesConnection con;
		
		public ObjectUserWSProxy(ServicesConnection con) {
			this.con = con;
		}
		
		/**
		 * Результирующий список
		 *
		 */
		public static final class SearchResultListObjectUser
			extends SearchResultList<ObjectUser> {
	    }
		
		/**
		 * Удаление
		 * @param context
		 * @param id
		 */
	    public void delete(InvocationContext context, Long id) {
	        // Sends only the context and the id; null stands where result-returning calls give the
	        // expected reply type.
	        con.invokeVoid(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectuser/xsd/","delete"),
	            new Object[]{context, id}, 
	            null
	        );
	    }

	    /**
	     * Сохранение
	     * @param context
	     * @param objectUser
	     * @return
	     */
	    public ObjectUser save(InvocationContext context, ObjectUser objectUser) {
	        // Passes ObjectUser.class so the connection reads the reply as that type inside an
	        // Object array.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectuser/xsd/","save"),
	            new Object[]{context, objectUser}, 
	            ObjectUser.class
	        );
	        // A null or empty array returns null; otherwise only element 0 is cast to ObjectUser.
	        if((outObjects != null) && !(outObjects.length == 0))
	            return (ObjectUser)outObjects[0];
	        else
	            return null;
	    }
	    /**
	     * Удаление без возможности восстановления
	     * @param context
	     * @param id
	     */
	    public void erase(InvocationContext context, Long id) {
	        // Same call as delete, with erase as the operation name.
	        con.invokeVoid(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectuser/xsd/","erase"),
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
	        // An empty reply gives null, which throws NullPointerException if a caller unboxes it
	        // to int.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectuser/xsd/","getCount"),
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
	    public SearchResultListObjectUser getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria) {
	        // The nested SearchResultListObjectUser class gives the connection a concrete list
	        // type whose elements are ObjectUser.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectuser/xsd/","getList"),
	            new Object[]{context, searchCriteria}, 
	            SearchResultListObjectUser.class
	        );
	        if((outObjects != null) && !(outObjects.length == 0))
	            return (SearchResultListObjectUser)outObjects[0];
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
	        // The criteria precede the id in the array, and the position returned depends on the
	        // ordering those criteria define.
	        Object[] outObjects = con.invoke(
	            SERVICE_QNAME, 
	            new QName("http://ws.branerix.ru/business/cartography/directories/objectuser/xsd/","getRowIndex"),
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
			// A new empty DirectoriesSearchCriteria replaces the field on each call, so only the
			// last template is kept there while each caller receives its own.
			searchCriteria = new DirectoriesSearchCriteria();
			return searchCriteria;
		}
		/**
		 * Получение ID у объекта
		 * @param obj объект
		 * @return ID объекта
		 */
		public Long _universalGetId(Object obj) {
			// Any argument that is not an ObjectUser throws ClassCastException; null throws
			// NullPointerException.
			return ((ObjectUser)obj).getId();
		}

		public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) {
			// Only the ws.objects InvocationContext and DirectoriesSearchCriteria pass these
			// casts; other implementations throw ClassCastException.
			return this.getList((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria);
		}
		public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria, Long id) {
			return this.getRowIndex((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria, id);
		}
		public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria criteria) {
			return this.getCount((InvocationContext)ctx, (DirectoriesSearchCriteria)criteria);
		}
	
		public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) {
			// Requires an ObjectUser and returns the saved entity as Object, or null on an empty
			// reply.
			return this.save((InvocationContext)ctx, (ObjectUser)obj);
		}
		public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
			this.delete((InvocationContext)ctx, id);
		}
		public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
			// Forwards to erase after casting the context.
			this.erase((InvocationContext)ctx, id);
		}
	
		@Override
		public ObjectUser _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
			// Example: with id 3, the template gets count 1 and id list {3}, and is loaded as a
			// list; it is viewed as CommonSearchCriteria to reach those setters.
			CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
			_sc.setCount(1);
			_sc.setIdList(new Long[]{id});
			SearchResultList rlist = (SearchResultList)_universalLoadList(ctx, _sc);
			// When the list is present and not empty, element 0 of getObjList is returned; a null
			// or empty list gives null.
			if (rlist!=null && !rlist.isEmpty()) {
				return (ObjectUser)rlist.getObjList()[0];
			}
			return null;
		}
}
