/*
 * Client proxy for the name-of-work directory service: each typed method sends one SOAP operation
 * over a connection built once in the constructor, and the _universal methods expose the same
 * operations through the generic UniversalListProxy contract. The constructor must register the
 * namespace pairs before any call. The generic methods cast their interface-typed arguments to the
 * concrete types and forward to the typed methods. _universalGetCurrentObject combines the
 * criteria template with _universalLoadList to fetch a single record by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NameOfWork;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class NameOfWorkWSProxy implements UniversalListProxy 
{
	/**
	 * Created once per proxy and reused by every operation, so all calls go to the same endpoint
	 * with the same namespace registrations.
	 */
	protected SOAPConnection con;
	/**
	 * Operation names below use this namespace with an added xsd/ segment, while the service
	 * itself is named with the bare namespace.
	 */
	protected QName	serviceQName	= new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/", "NameOfWorkWS" );
	public NameOfWorkWSProxy() {
		// Delegates to the URL constructor with a fixed default endpoint; use the other
		// constructor to reach any other server.
		this ("http://localhost:9393/vms-ws/services/");
	}
	public NameOfWorkWSProxy(String endPointURL) {
		// Each registration pairs a Java package of the transfer objects with an XML namespace
		// URI, done here so it is in place before the first invoke.
		this.con = new SOAPConnection(endPointURL);
	  this.con.registerNamespace("ru.branerix.ws.objects",             "http://ws.branerix.ru/objects/");
	  this.con.registerNamespace("ru.branerix.ws.objects.core",        "http://ws.branerix.ru/objects/core/");
	  this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms",         "http://ws.branerix.ru/objects/vms/");
	  this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	/**
	 * Удалить объект из БД/ Перевести объект в состояние \"удален\".
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param id 'ИД'.
	 * returns 'Нет'.
	 */
	public void delete(InvocationContext context, Long id)
		throws SOAPException
	{
		// Argument names and values are paired by index, param0 with the context and param1 with
		// the id; the result type is null and the return value is dropped because the method is
		// void.
		this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {context, id}, null);
		return ;
	}
	/**
	 * Сохранить объект в БД.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param nameOfWork 'Объект для сохранения'.
	 * returns 'Сохраненный объект'.
	 */
	public NameOfWork save(InvocationContext context, NameOfWork nameOfWork)
		throws SOAPException
	{
		// NameOfWork.class is passed as the expected result type, which is why the returned Object
		// can be cast; a result of another type would throw ClassCastException here.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {context, nameOfWork}, NameOfWork.class);
		return (NameOfWork)result;
	}
	/**
	 * Удалить объект из БД/ Удалить запись из БД.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param id 'ИД'.
	 * returns 'Нет'.
	 */
	public void erase(InvocationContext context, Long id)
		throws SOAPException
	{
		// Same request shape as delete with only the operation name changed, so the difference
		// between the two lies in the service.
		this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {context, id}, null);
		return ;
	}
	/**
	 * Получить количество объектов.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param searchCriteria 'Критерий поиска'.
	 * returns 'Количество записей'.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
		throws SOAPException
	{
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {context, searchCriteria}, Integer.class);
		return (Integer)result;
	}
	/**
	 * Получить список объектов по критерию поиска.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param searchCriteria 'Критерий поиска'.
	 * returns 'Список объектов'.
	 */
	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
		throws SOAPException
	{
		// SearchResultList is returned unchanged by _universalLoadList as its ISearchResultList.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {context, searchCriteria}, SearchResultList.class);
		return (SearchResultList)result;
	}
	/**
	 * Получить индекс записи по ИД.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param searchCriteria 'Критерий поиска'.
	 * param id 'ИД записи'.
	 * returns 'Индекс записи в резалт листе'.
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id)
		throws SOAPException
	{
		// The id goes as param2 after the criteria, matching the three-name array.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/nameofwork/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {context, searchCriteria, id}, Integer.class);
		return (Integer)result;
	}
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// A fresh instance on each call, so a caller that fills it, as _universalGetCurrentObject
		// does, leaves later templates untouched.
		return new DirectoriesSearchCriteria();
	}
	public Long _universalGetId(Object connectedObject)
	{
		return ((NameOfWork)connectedObject).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
	throws SOAPException
	{
		// The casts through Object only satisfy the compiler; at run time the arguments must
		// really be the ws.objects InvocationContext and a DirectoriesSearchCriteria, or
		// ClassCastException is thrown.
		return this.getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)(Object)searchCriteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long recordId)
	throws SOAPException
	{
		return this.getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)(Object)searchCriteria, (Long)(Object)recordId);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
	throws SOAPException
	{
		return this.getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)(Object)searchCriteria);
	}
	@Override
	public NameOfWork _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
		throws SOAPException
	{
		// Fetches one record by id: the template gets an id list holding only that id, for example
		// 42 gives {42}, and the first loaded element is returned, or null when the list is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (NameOfWork) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object connectedObject)
	throws SOAPException
	{
		// connectedObject must be a NameOfWork; the object the service returns from save is passed
		// back as Object.
		return this.save((InvocationContext)(Object)context, (NameOfWork)connectedObject);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long ObjectId)
	throws SOAPException
	{
		// Routes to delete, not erase; _universalErase below routes to the other operation.
		this.delete((InvocationContext)(Object)context, ObjectId);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long ObjectId)
	throws SOAPException
	{
		this.erase((InvocationContext)(Object)context, ObjectId);
	}
}
