/*
 * Client-side SOAP proxy for VideoData records on the VideoDataWS service. Calls flow from the
 * _universal methods, which cast generic contexts, criteria and items, to the typed methods, which
 * call ServicesConnection with one operation QName each and unwrap element 0 of the reply. Every
 * non-void method returns null on a null or empty reply. Single-object lookup builds a one-id
 * criteria template and reuses the list path, so it makes one remote getList call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VideoDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VideoData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VideoDataWSProxy implements UniversalListProxy {
	/**
	 * Service QName; every operation below uses its namespace with "xsd/" appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/data/video/", "VideoDataWS");
	protected ServicesConnection con;

	public VideoDataWSProxy(ServicesConnection con){
		this.con = con;
	}

	/**
	 * Gives getList a concrete class literal for the reply type, which a parameterized
	 * SearchResultList cannot supply.
	 */
	public static final class SearchResultListVideoData extends SearchResultList<VideoData>{

	}
	public void delete(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "delete")
				,new Object[]{context, id}
					,null
				);
		
	}
	public VideoData save(InvocationContext context, VideoData item){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "save")
				,new Object[]{context, item}
					,VideoData.class
				);
		if(result==null||result.length==0) return null;
		return (VideoData)result[0];
	}
	/**
	 * Unlike save and the queries, this method and delete read no reply, so null is passed as the
	 * result type.
	 */
	public void erase(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "erase")
				,new Object[]{context, id}
					,null
				);
		
	}
	public Integer getCount(InvocationContext context, VideoDataSearchCriteria criteria){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "getCount")
				,new Object[]{context, criteria}
					,Integer.class
				);
		if(result==null||result.length==0) return null;
		return (Integer)result[0];
	}
	/**
	 * The typed reply is returned unchanged to _universalLoadList, which exposes it as
	 * ISearchResultList.
	 */
	public SearchResultListVideoData getList(InvocationContext context, VideoDataSearchCriteria criteria){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "getList")
				,new Object[]{context, criteria}
					,SearchResultListVideoData.class
				);
		if(result==null||result.length==0) return null;
		return (SearchResultListVideoData)result[0];
	}
	public Integer getRowIndex(InvocationContext context, VideoDataSearchCriteria criteria, Long id){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "getRowIndex")
				,new Object[]{context, criteria, id}
					,Integer.class
				);
		// Null means no reply, so callers must check it before unboxing to int.
		if(result==null||result.length==0) return null;
		return (Integer)result[0];
	}
	private VideoDataSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		 // Creates fresh criteria on each call and overwrites the field; templates handed out
		 // earlier stay with their callers.
		 searchCriteria=new VideoDataSearchCriteria();
		return searchCriteria;
	}
	@Override
	public Long _universalGetId(Object object) {
		// The cast throws ClassCastException if the object is not VideoData.
		return ((VideoData)object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getCount((InvocationContext)context, (VideoDataSearchCriteria)criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)context, (VideoDataSearchCriteria)criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext)context, (VideoDataSearchCriteria)criteria);
	}

	/**
	 * Загружает объект по id: новый шаблон критериев поиска с одним id и count = 1.
	 */
	
	@Override
	public VideoData _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Needs VideoDataSearchCriteria to extend CommonSearchCriteria; for example, id 3 becomes
		// idList [3] with count 1.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// No match gives null; otherwise the first entry of getObjList is returned and the rest
		// are ignored.
		if (list == null || list.isEmpty())
			return null;
		return (VideoData) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item) {
		// An item of the wrong type fails the cast; the value from save, possibly null, is
		// returned as Object.
		return save((InvocationContext)context, (VideoData)item);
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
