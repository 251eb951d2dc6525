package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.GovernmentContractSearchCriteria;
import ru.branerix.ws.objects.vms.entities.GovernmentContract;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy for the GovernmentContractWS SOAP service. It has the same layout as the other proxies,
 * except that single-object lookup goes through the list operation.
 */
public class GovernmentContractWSProxy implements UniversalListProxy {
	protected SOAPConnection con;
	
	/**
	 * The operation QNames below repeat this namespace with "xsd/" appended. Keep the two in step.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/", "GovernmentContractWS");

	public GovernmentContractWSProxy() {
		// Delegates so the namespace registration in the other constructor always runs.
		this("http://localhost:9393/vms-ws/services/");
	}

	public GovernmentContractWSProxy(String endPointURL) {
		// Only the base, core and vms packages are mapped. The criteria and entity classes used
		// here come from the vms packages.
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
		// Values are bound to "param0", "param1" by position. A null result class means the reply
		// is not read.
		this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/","delete"),new String[]{"param0","param1"},new Object[]{context,id}, null);
	}

	/**
     * 
     * @param {ru.branerix.ws.objects.InvocationContext} context
     * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
     * @param {ru.branerix.ws.objects.vms.entities.GovernmentContract} governmentContract
     * 		Объект, который нужно сохранить
     */
	public GovernmentContract save(InvocationContext context, GovernmentContract governmentContract) throws SOAPException {
		// The connection decodes the reply as GovernmentContract, which makes the cast safe only
		// for replies of that type.
		Object so = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/","save"),new String[]{"param0","param1"},new Object[]{context,governmentContract}, GovernmentContract.class
		);
		return (GovernmentContract)so;
	}

	/**
	 * 
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {Long} id
	 * 		ИД объекта, который нужно удалить
	 */
	public void erase(InvocationContext context, Long id) throws SOAPException {
		this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/","erase"),new String[]{"param0","param1"},new Object[]{context,id}, null);
	}

	/**
	 * Получить общее количество строк в списке в соответствии с установленным фильтром
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.vms.GovernmentContractSearchCriteria} sc
	 * 		Критерий поиска
	 */
	public Integer getCount(InvocationContext context, GovernmentContractSearchCriteria sc) throws SOAPException {
		// A null reply is returned as a null Integer, not as zero.
		Object o = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/","getCount"),new String[]{"param0","param1"},new Object[]{context,sc}, Integer.class
		);
		return (Integer)o;
	}

	/**
	 * Получить список справочных данных в соответствии с установленным фильтром.
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.vms.GovernmentContractSearchCriteria} sc
	 * 		Критерий поиска
	 */
	public SearchResultList getList(InvocationContext context, GovernmentContractSearchCriteria sc) throws SOAPException {
		Object so = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/","getList"),new String[]{"param0","param1"},new Object[]{context,sc}, SearchResultList.class
				);
		return (SearchResultList)so;
	}

	/**
	 * Получить индекс строки запрашиваемого объекта в списке.
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.vms.GovernmentContractSearchCriteria} sc
	 * 		Критерий поиска
	 * @param {Long} id
	 * 		ИД запрашиваемого объекта
	 */
	public Integer getRowIndex(InvocationContext context, GovernmentContractSearchCriteria sc, Long id) throws SOAPException {
		// The id goes as "param2", after the criteria, matching the order of the name array.
		Object o = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/","getRowIndex"),new String[]{"param0","param1","param2"},new Object[]{context,sc,id}, Integer.class
		);
		return (Integer)o;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate(){return new GovernmentContractSearchCriteria();}
	 public Long _universalGetId(Object object)
	{
		 return ((GovernmentContract)object).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria filter) throws SOAPException
	{
		// The interface context is cast through Object because the two context types are
		// unrelated. A context of any other run-time class throws ClassCastException.
		return this.getCount((InvocationContext)(Object)context, (GovernmentContractSearchCriteria)filter);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria filter, Long id) throws SOAPException
	{
		return this.getRowIndex((InvocationContext)(Object)context, (GovernmentContractSearchCriteria)filter, id);
	}public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria filter) throws SOAPException
	{
		return this.getList((InvocationContext)(Object)context, (GovernmentContractSearchCriteria)filter);
	}
	@Override
	public GovernmentContract _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
	     // Объект запрашивается через список, отфильтрованный по одному ИД
	     CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
         // The filter holds just this one id, so the list holds at most the matching object. A
         // null id is passed into the array as is.
         sc.setIdList(new Long[] { id });
         // Goes through _universalLoadList, so the template criteria pass the cast to
         // GovernmentContractSearchCriteria.
         ISearchResultList srl = this._universalLoadList(context, sc);
         // An empty list gives null rather than an exception. Otherwise the first element is taken
         // and cast, and a list that is not empty but has no objects would fail here.
         return (GovernmentContract) (srl.isEmpty() ? null : srl.getObjList()[0]);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException
	{
		// Throws ClassCastException unless obj is a GovernmentContract.
		return this.save((InvocationContext)(Object)context, (GovernmentContract)obj);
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
