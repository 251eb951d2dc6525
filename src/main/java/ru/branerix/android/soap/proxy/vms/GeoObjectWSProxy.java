package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.GeoObjectSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Proxy for the GeoObjectWS SOAP service. Every call goes through one SOAPConnection, and the
 * service name plus an operation name under the ".../xsd/" namespace pick the remote method.
 */
public class GeoObjectWSProxy implements UniversalListProxy {
	protected SOAPConnection con;
	
	/**
	 * Shared by every call from this proxy. The operation QNames below use this namespace with
	 * "xsd/" appended, so changing one means changing the other.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/geo/geoobject/", "GeoObjectWS");

	public GeoObjectWSProxy() {
		// Delegates so the namespace registration in the other constructor always runs.
		this("http://localhost:9393/vms-ws/services/");
	}

	public GeoObjectWSProxy(String endPointURL) {
		// Namespaces must be registered before the first invoke. Each line maps a Java package to
		// the XML namespace its objects are written under.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.geo","http://ws.branerix.ru/objects/geo/");
		// Only this proxy registers the two geo packages, because GeoObjectSearchCriteria and
		// GeoObject live there. Without them those objects have no namespace mapping.
		con.registerNamespace("ru.branerix.ws.objects.geo.entities","http://ws.branerix.ru/objects/geo/entities/");
	}

	/**
	 * 
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {Long} id
	 * 		ИД объекта, который нужно удалить
	 */
	public void delete(InvocationContext context, Long id) throws SOAPException {
		// Arguments are bound by position to "param0", "param1", so the order of the name array
		// and the value array must match. A null result class means no return value is read.
		this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/","delete"),new String[]{"param0","param1"},new Object[]{context,id}, null);
	}

	/**
		   * 
	 * @param {ru.branerix.ws.objects.InvocationContext} context
		   * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.geo.entities.GeoObject} geoObject
		   * 		Объект, который нужно сохранить
	 */
	public GeoObject save(InvocationContext context, GeoObject geoObject) throws SOAPException {
		// The result class tells the connection what type to read from the reply. The cast below
		// holds only if that is the type returned.
		Object so = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/","save"),new String[]{"param0","param1"},new Object[]{context,geoObject}, GeoObject.class
		);
		return (GeoObject)so;
	}

	/**
	 * 
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {Long} id
	 * 		ИД объекта, который нужно удалить
	 */
	public void erase(InvocationContext context, Long id) throws SOAPException {
		this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/","erase"),new String[]{"param0","param1"},new Object[]{context,id}, null);
	}

	/**
	 * Получить общее количество строк в списке в соответствии с установленным фильтром
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.geo.GeoObjectSearchCriteria} sc
	 * 		Критерий поиска
	 */
	public Integer getCount(InvocationContext context, GeoObjectSearchCriteria sc) throws SOAPException {
		// The reply is read as Integer and passed on unchanged. A null reply gives a null Integer,
		// not zero.
		Object o = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/","getCount"),new String[]{"param0","param1"},new Object[]{context,sc}, Integer.class
		);
		return (Integer)o;
	}

	
	/**
	 * 
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param id
	 * 		ИД запрашиваемого объекта
	 */
	public GeoObject getCurrentObject(InvocationContext context, Long id) throws SOAPException {
		// Unlike the other two proxies, this one fetches a single object through its own remote
		// operation rather than through a filtered list.
		Object so = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/","getCurrentObject"),new String[]{"param0","param1"},new Object[]{context,id}, GeoObject.class
				);
		return (GeoObject)so;
	}
		   
	/**
	 * Получить список справочных данных в соответствии с установленным фильтром.
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.geo.GeoObjectSearchCriteria} sc
	 * 		Критерий поиска
	 */
	public SearchResultList getList(InvocationContext context, GeoObjectSearchCriteria sc) throws SOAPException {
		Object so = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/","getList"),new String[]{"param0","param1"},new Object[]{context,sc}, SearchResultList.class
				);
		return (SearchResultList)so;
	}

	/**
	 * Получить индекс строки запрашиваемого объекта в списке.
	 * @param {ru.branerix.ws.objects.InvocationContext} context
	 * 		Объект, содержащий в себе информацию о сессии, от имени которой происходит обращение к методу
	 * @param {ru.branerix.ws.objects.geo.GeoObjectSearchCriteria} sc
	 * 		Критерий поиска
	 * @param {Long} id
	 * 		ИД запрашиваемого объекта
	 */
	public Integer getRowIndex(InvocationContext context, GeoObjectSearchCriteria sc, Long id) throws SOAPException {
		// Three positional parameters. The id is sent as "param2" after the criteria.
		Object o = this.con.invoke(this.serviceQName,new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/","getRowIndex"),new String[]{"param0","param1","param2"},new Object[]{context,sc,id}, Integer.class
		);
		return (Integer)o;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate(){return new GeoObjectSearchCriteria();}
	 public Long _universalGetId(Object object)
	{
		 // Throws ClassCastException for anything that is not a GeoObject, and
		 // NullPointerException for null.
		 return ((GeoObject)object).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria filter) throws SOAPException
	{
		// The interface context type is unrelated to the concrete InvocationContext, so it is cast
		// through Object. This compiles, but it fails at run time unless the passed object really
		// is the concrete type.
		return this.getCount((InvocationContext)(Object)context, (GeoObjectSearchCriteria)filter);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria filter, Long id) throws SOAPException
	{
		return this.getRowIndex((InvocationContext)(Object)context, (GeoObjectSearchCriteria)filter, id);
	}public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria filter) throws SOAPException
	{
		return this.getList((InvocationContext)(Object)context, (GeoObjectSearchCriteria)filter);
	}
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		return this.getCurrentObject((InvocationContext)(Object)context, id);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException
	{
		return this.save((InvocationContext)(Object)context, (GeoObject)obj);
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
