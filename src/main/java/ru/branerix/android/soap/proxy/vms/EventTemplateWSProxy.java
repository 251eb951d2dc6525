/*
 * Calls the remote event-template service over SOAP and adapts those calls to the
 * UniversalListProxy contract. The constructor builds one SOAPConnection and registers
 * package-to-namespace pairs on it, and every later call goes through that connection. Each typed
 * method sends its arguments under positional names, passes invoke the class the response should
 * be read as, and casts the result. The underscore-prefixed methods downcast their generic
 * arguments and delegate to the typed methods, so a generic list component can drive this proxy
 * without knowing the entity type.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventTemplateWSProxy implements UniversalListProxy {

	 	/* служебные объекты для связи с веб-сервисом */
	  protected SOAPConnection con;

	  /**
	   * Qualified name of the remote service, the first argument of every invoke; the operation
	   * names below use a separate namespace, this one with an xsd/ suffix.
	   */
	  protected QName serviceQName = new javax.xml.namespace.QName("http://ws.branerix.ru/business/events/directories/eventtemplate/", "EventTemplateWS"); 

		/**
		 * Конструктор по умолчанию. Позволяет обратиться к сервису, работающему на данной Android-машине.
		 * Однако если служба сервиса не развернута, все методы класса будут возвращать
		 * исключение.
		 */
		public EventTemplateWSProxy() {
			// Delegates to the URL constructor, so both constructors end with the same connection
			// and the same registered namespaces.
			this("http://localhost:9393/vms-ws/services/");
		}

		/**
		 * Конструктор принимает явное указание сервиса Web-служб, на котором
		 * установлен VMS.
		 * @param endPointURL - адрес сервис-сервера.
		 */
		public EventTemplateWSProxy(String endPointURL) {
			con = new SOAPConnection(endPointURL);
			// Pairs each Java package of the exchanged objects with an XML namespace on this
			// connection; InvocationContext and SearchResultList come from the first package, the
			// criteria and EventTemplate from the events packages.
			con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
			con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
			con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
			con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
			con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
		}

		/**
		 * Void operation: null is passed as the result class and the value returned by invoke is
		 * not read.
		 */
		public void delete(InvocationContext param0, Long param1)
			throws SOAPException 
		{
			// Names and values are positional: param0 carries the context, param1 the id, and both
			// arrays must keep the same length and order.
			con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
		}
		/**
		 * The cast returns null if invoke returns null and throws ClassCastException if the
		 * response is not an EventTemplate.
		 */
		public ru.branerix.ws.objects.events.entities.EventTemplate save(InvocationContext param0, ru.branerix.ws.objects.events.entities.EventTemplate param1)
			throws SOAPException 
		{
			Object     res = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, ru.branerix.ws.objects.events.entities.EventTemplate.class);
			return (ru.branerix.ws.objects.events.entities.EventTemplate)res;
		}
		public void erase(InvocationContext param0, Long param1)
			throws SOAPException 
		{
			con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
		}
		/**
		 * A null response gives a null Integer, so a caller that unboxes it to int gets
		 * NullPointerException.
		 */
		public Integer getCount(InvocationContext param0, EventTemplateSearchCriteria param1)
			throws SOAPException 
		{
			Object     res = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
			return (Integer)res;
		}
		public ru.branerix.ws.objects.events.entities.EventTemplate getCurrentObject(InvocationContext param0, Long param1)
			throws SOAPException 
		{
			Object     res = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "getCurrentObject"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, ru.branerix.ws.objects.events.entities.EventTemplate.class);
			return (ru.branerix.ws.objects.events.entities.EventTemplate)res;
		}
		public ru.branerix.ws.objects.SearchResultList getList(InvocationContext param0, EventTemplateSearchCriteria param1)
			throws SOAPException 
		{
			Object     res = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
			return (ru.branerix.ws.objects.SearchResultList)res;
		}
		/**
		 * The only three-argument call: the id goes last as param2, after the criteria.
		 */
		public Integer getRowIndex(InvocationContext param0, EventTemplateSearchCriteria param1, Long param2)
			throws SOAPException 
		{
			Object     res = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
			return (Integer)res;
		}
		public ru.branerix.ws.objects.events.entities.EventTemplate checkEventTemplate(InvocationContext param0, String param1, String param2, Integer param3)
			throws SOAPException 
		{
			Object     res = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/events/directories/eventtemplate/xsd/", "checkEventTemplate"), new String[]{"param0", "param1", "param2", "param3"}, new Object[]{param0, param1, param2, param3}, ru.branerix.ws.objects.events.entities.EventTemplate.class);
			return (ru.branerix.ws.objects.events.entities.EventTemplate)res;
		}

		/**
		 * A new criteria object on each call, so callers can fill it in without affecting one
		 * another; the universal count, row-index and list methods cast it back to
		 * EventTemplateSearchCriteria.
		 */
		@Override
		public CommonSearchCriteria _getSearchCriteriaTemplate() {
			return new ru.branerix.ws.objects.events.EventTemplateSearchCriteria();
		}

		/**
		 * Precondition: o must be an EventTemplate, otherwise the cast throws ClassCastException.
		 */
		public Long _universalGetId(Object o) {
			return ((ru.branerix.ws.objects.events.entities.EventTemplate) o).getId();
		}

		/**
		 * Passing criteria not made by _getSearchCriteriaTemplate, or a context of another type,
		 * fails with ClassCastException before any request is sent.
		 */
		public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) throws SOAPException {
			return getCount((InvocationContext) ctx, (EventTemplateSearchCriteria) sc);
		}

		public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, Long id) throws SOAPException {
			return getRowIndex((InvocationContext) ctx, (EventTemplateSearchCriteria) sc, id);
		}

		public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) throws SOAPException {
	    	return getList((InvocationContext)ctx, (EventTemplateSearchCriteria)sc);
	    }

		@Override
		public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
			return getCurrentObject((InvocationContext) ctx, id);
		}

		public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object o) throws SOAPException {
			return save((InvocationContext) ctx, (ru.branerix.ws.objects.events.entities.EventTemplate) o);
		}

		public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
			delete((InvocationContext) ctx, id);
		}

		public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
			erase((InvocationContext) ctx, id);
		}
		
		
} // class EventTemplateWSProxy
