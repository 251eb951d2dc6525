package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.GravityOfCrash;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy for the GravityOfCrashWS reference service. Its filters are the generic
 * DirectoriesSearchCriteria, not a type of their own.
 */
public class GravityOfCrashWSProxy implements UniversalListProxy {
	protected SOAPConnection con;
	
	/**
	 * The operation QNames below repeat this namespace with "xsd/" appended. Keep the two in step.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/", "GravityOfCrashWS");

	public GravityOfCrashWSProxy() {
		// Delegates so the namespace registration always runs.
		this("http://localhost:9393/vms-ws/services/");
	}

	public GravityOfCrashWSProxy(String endPointURL) {
		// Registers the base, core and vms mappings. DirectoriesSearchCriteria sits in the core
		// package, so that mapping is required.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * 
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {Long} id
	 * 		ИД объекта, который нужно удалить
	 */
	public void delete(InvocationContext context, Long id) throws SOAPException {
		// The name and value arrays are paired by position. A null result class means the reply is
		// not read.
		this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/","delete"),new String[]{"param0","param1"},new Object[]{context,id}, null);
	}

	/**
     * 
     * @param {ru.branerix.ws.objects.InvocationContext} context
     * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
     * @param {ru.branerix.ws.objects.vms.entities.GravityOfCrash} gravityOfCrash
     * 		Объект, который нужно сохранить
     */
	 public GravityOfCrash save(InvocationContext context, GravityOfCrash gravityOfCrash) throws SOAPException {
		// The reply is decoded as GravityOfCrash to match the cast below.
		Object so = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/","save"),new String[]{"param0","param1"},new Object[]{context,gravityOfCrash}, GravityOfCrash.class
		);
		return (GravityOfCrash) so;
	}
	
    /**
	 * 
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {Long} id
	 * 		ИД объекта, который нужно удалить
	 */
	public void erase(InvocationContext context, Long id) throws SOAPException {
		this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/","erase"),new String[]{"param0","param1"},new Object[]{context,id}, null);
	}

	/**
	 * Получить общее количество строк в списке в соответствии с установленным фильтром
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.core.DirectoriesSearchCriteria} sc
	 * 		Критерий поиска
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria sc) throws SOAPException {
		// A null reply is returned as a null Integer, not as zero.
		Object o = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/","getCount"),new String[]{"param0","param1"},new Object[]{context,sc}, Integer.class
		);
		return (Integer)o;
	}

	/**
	 * Получить список справочных данных в соответствии с установленным фильтром.
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.core.DirectoriesSearchCriteria} sc
	 * 		Критерий поиска
	 */
	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria sc) throws SOAPException {
		Object so = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/","getList"),new String[]{"param0","param1"},new Object[]{context,sc}, SearchResultList.class
				);
		return (SearchResultList)so;
	}

	/**
	 * Получить индекс строки запрашиваемого объекта в списке.
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.core.DirectoriesSearchCriteria} sc
	 * 		Критерий поиска
	 * @param {Long} id
	 * 		ИД запрашиваемого объекта
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria sc, Long id) throws SOAPException {
		// The id is sent third, as "param2".
		Object o = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/","getRowIndex"),new String[]{"param0","param1","param2"},new Object[]{context,sc,id}, Integer.class
		);
		return (Integer)o;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate(){return new DirectoriesSearchCriteria();}
	 public Long _universalGetId(Object object)
	{
		 // Throws ClassCastException for objects of any other type.
		 return ((GravityOfCrash)object).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria filter) throws SOAPException
	{
		// The interface context is cast through Object because the two context types are
		// unrelated. It fails at run time unless it is the concrete InvocationContext.
		return this.getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)filter);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria filter, Long id) throws SOAPException
	{
		return this.getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)filter, id);
	}public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria filter) throws SOAPException
	{
		return this.getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)filter);
	}
	@Override
	public GravityOfCrash _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
	     // Объект запрашивается через список, отфильтрованный по одному ИД
	     CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
         // Filtering by this single id leaves at most the one matching row.
         sc.setIdList(new Long[] { id });
         ISearchResultList srl = this._universalLoadList(context, sc);
         // An empty result gives null. Otherwise the first element is cast to GravityOfCrash.
         return (GravityOfCrash) (srl.isEmpty() ? null : srl.getObjList()[0]);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException
	{
		// Throws ClassCastException unless obj is a GravityOfCrash.
		return this.save((InvocationContext)(Object)context, (GravityOfCrash)obj);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		this.delete((InvocationContext)(Object)context, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		this.erase((InvocationContext)(Object)context, id);
	}
	}
