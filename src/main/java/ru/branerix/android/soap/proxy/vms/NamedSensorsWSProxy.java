/*
 * Client proxy for the named-sensors service: typed methods each send one SOAP operation over a
 * shared connection, and the _universal methods adapt them to the generic UniversalListProxy
 * contract. The constructor sets up the connection and its namespace registrations, which every
 * later call depends on. Beyond the list and edit operations, getNamedSensorsByDeviceId fetches
 * all sensors of one device as an array. Generic callers reach records through the criteria
 * template and the list load, with _universalGetCurrentObject combining the two to find a single
 * record by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.NamedSensorsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NamedSensors;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class NamedSensorsWSProxy implements UniversalListProxy 
{
	/**
	 * Shared by all operations of this proxy; it carries the endpoint given to the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * The service namespace; each operation QName reuses it with an xsd/ segment appended.
	 */
	protected QName	serviceQName	= new QName("http://ws.branerix.ru/business/vms/namedsensors/", "NamedSensorsWS" );
	public NamedSensorsWSProxy() {
		// Falls back to a fixed default endpoint by calling the URL constructor, so the namespace
		// setup is not duplicated.
		this ("http://localhost:9393/vms-ws/services/");
	}
	public NamedSensorsWSProxy(String endPointURL) {
		// Registrations pair transfer-object packages with their XML namespace URIs and must
		// precede any invoke on this connection.
		this.con = new SOAPConnection(endPointURL);
	  this.con.registerNamespace("ru.branerix.ws.objects",             "http://ws.branerix.ru/objects/");
	  this.con.registerNamespace("ru.branerix.ws.objects.core",        "http://ws.branerix.ru/objects/core/");
	  this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms",         "http://ws.branerix.ru/objects/vms/");
	  this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	/**
	 * Перевести объект в состояние \"удален\".
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param namedSensorsId 'namedSensorsId'.
	 * returns 'Нет'.
	 */
	public void delete(InvocationContext context, Long namedSensorsId)
		throws SOAPException
	{
		// Two positional arguments named param0 and param1; passing null as the result type and
		// ignoring the return value fits a void operation.
		this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {context, namedSensorsId}, null);
		return ;
	}
	/**
	 * Сохранить объект в БД.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param namedSensors 'Объект для сохранения'.
	 * returns 'Сохраненный объект'.
	 */
	public NamedSensors save(InvocationContext context, NamedSensors namedSensors)
		throws SOAPException
	{
		// The saved record comes back from the service and is cast to NamedSensors, matching the
		// class passed as the expected result type.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {context, namedSensors}, NamedSensors.class);
		return (NamedSensors)result;
	}
	/**
	 * Удалить запись из БД.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param namedSensorsId 'namedSensorsId'.
	 * returns 'Нет'.
	 */
	public void erase(InvocationContext context, Long namedSensorsId)
		throws SOAPException
	{
		// Built exactly like delete except for the operation name, so swapping the two names would
		// swap their effect.
		this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {context, namedSensorsId}, null);
		return ;
	}
	/**
	 * Получить количество объектов.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param namedSensorsSearchCriteria 'Критерий поиска'.
	 * returns 'Количество записей'.
	 */
	public Integer getCount(InvocationContext context, NamedSensorsSearchCriteria namedSensorsSearchCriteria)
		throws SOAPException
	{
		// The criteria object is sent as param1; an Integer is requested and returned without
		// further checks.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {context, namedSensorsSearchCriteria}, Integer.class);
		return (Integer)result;
	}
	/**
	 * Получить список объектов по критерию поиска.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param namedSensorsSearchCriteria 'Критерий поиска'.
	 * returns 'Список объектов'.
	 */
	public SearchResultList getList(InvocationContext context, NamedSensorsSearchCriteria namedSensorsSearchCriteria)
		throws SOAPException
	{
		// The returned SearchResultList is also what _universalLoadList hands to generic callers,
		// typed as ISearchResultList.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {context, namedSensorsSearchCriteria}, SearchResultList.class);
		return (SearchResultList)result;
	}
	/**
	 * Получить индекс записи по ИД.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param namedSensorsSearchCriteria 'Критерий поиска'.
	 * param namedSensorsId 'namedSensorsId записи'.
	 * returns 'Индекс записи в резалт листе'.
	 */
	public Integer getRowIndex(InvocationContext context, NamedSensorsSearchCriteria namedSensorsSearchCriteria, Long namedSensorsId)
		throws SOAPException
	{
		// Sends three arguments, context, criteria and the record id in that order, as param0 to
		// param2.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {context, namedSensorsSearchCriteria, namedSensorsId}, Integer.class);
		return (Integer)result;
	}
	/**
	 * Получить поименованные датчики по ID устройства БД.
	 * remarks 
	 * param context 'Бизнес-контекст вызова'.
	 * param deviceId 'ID - записи в БД'.
	 * returns 'массив датчиков, по указанному устройству'.
	 */
	public NamedSensors[] getNamedSensorsByDeviceId(InvocationContext context, Long deviceId)
		throws SOAPException
	{
		// Requests an array type, NamedSensors[].class, so the result is cast to an array rather
		// than a list; this operation has no counterpart among the generic methods.
		Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/namedsensors/xsd/", "getNamedSensorsByDeviceId"), new String[] {"param0", "param1"}, new Object[] {context, deviceId}, NamedSensors[].class);
		return (NamedSensors[])result;
	}
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// NamedSensorsSearchCriteria is the concrete criteria type the generic methods below cast
		// back to, so the template and those casts must stay in step.
		return new NamedSensorsSearchCriteria();
	}
	public Long _universalGetId(Object connectedObject)
	{
		// Accepts only NamedSensors instances; any other object throws ClassCastException.
		return ((NamedSensors)connectedObject).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
	throws SOAPException
	{
		// The casts through Object compile for any argument, but at run time the context must be
		// the ws.objects InvocationContext and the criteria a NamedSensorsSearchCriteria.
		return this.getCount((InvocationContext)(Object)context, (NamedSensorsSearchCriteria)(Object)searchCriteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long recordId)
	throws SOAPException
	{
		// recordId is already a Long, so that cast leaves the value unchanged; it is forwarded as
		// the row index lookup id.
		return this.getRowIndex((InvocationContext)(Object)context, (NamedSensorsSearchCriteria)(Object)searchCriteria, (Long)(Object)recordId);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
	throws SOAPException
	{
		return this.getList((InvocationContext)(Object)context, (NamedSensorsSearchCriteria)(Object)searchCriteria);
	}
	@Override
	public NamedSensors _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
		throws SOAPException
	{
		// Single-record lookup: the template's id list is set to just this id, for example 7
		// becomes {7}, the list is loaded through _universalLoadList, and its first element is
		// returned, or null if nothing matched.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {id});
		ISearchResultList list = _universalLoadList(context, sc);
		return (NamedSensors) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object connectedObject)
	throws SOAPException
	{
		// connectedObject is cast to NamedSensors before saving, and the service's returned object
		// is given back as Object.
		return this.save((InvocationContext)(Object)context, (NamedSensors)connectedObject);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long ObjectId)
	throws SOAPException
	{
		// Routes to delete; erasing is reached through _universalErase instead.
		this.delete((InvocationContext)(Object)context, ObjectId);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long ObjectId)
	throws SOAPException
	{
		this.erase((InvocationContext)(Object)context, ObjectId);
	}
}
