/*
 * Client-side SOAP proxy for VideoCameraUrl records. The typed methods each wrap one operation of
 * the VideoCameraUrlWS service: they build an operation QName, pass the context and arguments to
 * ServicesConnection, and unwrap the first element of the reply, or return null when there is
 * none. The _universal methods cast generic arguments to the concrete types and call the typed
 * methods, so generic list code drives the same operations. The only instance state is the
 * connection and the last criteria template created.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VideoCameraUrlSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VideoCameraUrl;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VideoCameraUrlWSProxy implements UniversalListProxy {
	/**
	 * Operations live under this namespace plus "xsd/", as each QName below spells out.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/data/videocamera/", "VideoCameraUrlWS");
	protected ServicesConnection con;

	public VideoCameraUrlWSProxy(ServicesConnection con){
		this.con = con;
	}

	/**
	 * Empty subclass that gives the generic list a concrete class literal, used as the expected
	 * reply type in getList.
	 */
	public static final class SearchResultListVideoCameraUrl extends SearchResultList<VideoCameraUrl>{

	}
	/**
	 * invokeVoid receives null as the result type because no reply value is read.
	 */
	public void delete(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "delete")
				,new Object[]{context, id}
					,null
				);
		
	}
	public VideoCameraUrl save(InvocationContext context, VideoCameraUrl item){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "save")
				,new Object[]{context, item}
					,VideoCameraUrl.class
				);
		// Null or empty replies become null; otherwise element 0 is cast, so a reply of another
		// type raises ClassCastException.
		if(result==null||result.length==0) return null;
		return (VideoCameraUrl)result[0];
	}
	public void erase(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "erase")
				,new Object[]{context, id}
					,null
				);
		
	}
	/**
	 * Returns null rather than 0 when the reply is empty, so check it before unboxing to avoid a
	 * NullPointerException.
	 */
	public Integer getCount(InvocationContext context, VideoCameraUrlSearchCriteria criteria){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "getCount")
				,new Object[]{context, criteria}
					,Integer.class
				);
		if(result==null||result.length==0) return null;
		return (Integer)result[0];
	}
	public SearchResultListVideoCameraUrl getList(InvocationContext context, VideoCameraUrlSearchCriteria criteria){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "getList")
				,new Object[]{context, criteria}
					,SearchResultListVideoCameraUrl.class
				);
		if(result==null||result.length==0) return null;
		return (SearchResultListVideoCameraUrl)result[0];
	}
	public Integer getRowIndex(InvocationContext context, VideoCameraUrlSearchCriteria criteria, Long id){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "getRowIndex")
				,new Object[]{context, criteria, id}
					,Integer.class
				);
		if(result==null||result.length==0) return null;
		return (Integer)result[0];
	}
	private VideoCameraUrlSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		 // Creates a new instance on each call and overwrites the field, so no two callers share a
		 // template.
		 searchCriteria=new VideoCameraUrlSearchCriteria();
		return searchCriteria;
	}
	@Override
	public Long _universalGetId(Object object) {
		return ((VideoCameraUrl)object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getCount((InvocationContext)context, (VideoCameraUrlSearchCriteria)criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)context, (VideoCameraUrlSearchCriteria)criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// A criteria object of another class fails this cast before any remote call is made.
		return getList((InvocationContext)context, (VideoCameraUrlSearchCriteria)criteria);
	}

	/**
	 * Загружает объект по id: новый шаблон критериев поиска с одним id и count = 1.
	 */
	
	@Override
	public VideoCameraUrl _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Relies on VideoCameraUrlSearchCriteria being a CommonSearchCriteria; id 15 yields idList
		// [15] with count 1.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null list or one with no entries means the id matched nothing, so null is returned;
		// any extra entries are ignored.
		if (list == null || list.isEmpty())
			return null;
		return (VideoCameraUrl) list.getObjList()[0];
	}
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item) {
		return save((InvocationContext)context, (VideoCameraUrl)item);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)context, id);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)context, id);
	}
}
