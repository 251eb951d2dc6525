/*
 * Client-side proxy for records that link a sown area to agricultural plants, forwarding typed
 * calls as SOAP operations through a ServicesConnection. Each typed method sends the context and
 * its arguments under an operation QName in the xsd namespace and returns the first element of the
 * reply, or null for a null or empty reply. The underscore-prefixed UniversalListProxy methods
 * cast generic arguments to the concrete context and SownArea2AgriculturePlantsLinkSearchCriteria
 * types before delegating. _universalGetCurrentObject reuses the template and list methods to
 * fetch a single link by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.SownArea2AgriculturePlantsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SownArea2AgriculturePlantsLinkWSProxy implements UniversalListProxy {

	/**
	 * Service name used by every call; the operation QNames use this namespace with an extra xsd/
	 * segment.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.company.example/business/vms/sownarea/", "SownArea2AgriculturePlantsLinkWS");

	protected ServicesConnection con;

	public SownArea2AgriculturePlantsLinkWSProxy(ServicesConnection con) {
		super();
		this.con = con;
	}


	/**
	 * Concrete subclass that fixes the element type to SownArea2AgriculturePlantsLink, giving
	 * getList a class literal to pass to invoke.
	 */
	public final static class SearchResultListSownArea2AgriculturePlantsLink extends SearchResultList<SownArea2AgriculturePlantsLink> {
	}

	public void delete(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/sownarea/xsd/", "delete"),
				new Object[] {context , id } , null);

	}

	/**
	 * Returns what the reply carried in its first slot, not the argument object, or null when the
	 * reply is null or empty.
	 */
	public SownArea2AgriculturePlantsLink save(InvocationContext context, SownArea2AgriculturePlantsLink entity) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/sownarea/xsd/", "save"),
				new Object[] { context, entity } ,SownArea2AgriculturePlantsLink.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SownArea2AgriculturePlantsLink)result[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/sownarea/xsd/", "erase"),
				new Object[] {context , id } , null);

	}

	/**
	 * Uses the link-specific criteria type rather than a directory criteria; a null or empty reply
	 * gives null, not zero.
	 */
	public Integer getCount(InvocationContext context, SownArea2AgriculturePlantsLinkSearchCriteria sc) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/sownarea/xsd/", "getCount"),
				new Object[] { context, sc } ,Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}

	public SearchResultListSownArea2AgriculturePlantsLink getList(InvocationContext context, SownArea2AgriculturePlantsLinkSearchCriteria sc) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/sownarea/xsd/", "getList"),
				new Object[] { context, sc } ,SearchResultListSownArea2AgriculturePlantsLink.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (SearchResultListSownArea2AgriculturePlantsLink)result[0];
	}

	/**
	 * Sends the criteria and the object id together; the Integer in the first reply slot is
	 * returned as is, and a null or empty reply gives null.
	 */
	public Integer getRowIndex(InvocationContext context, SownArea2AgriculturePlantsLinkSearchCriteria sc, Long objectId) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/sownarea/xsd/", "getRowIndex"),
				new Object[] { context, sc, objectId } ,Integer.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (Integer)result[0];
	}

	/**
	 * Replaced by a new instance on every template call, so each caller of the template gets its
	 * own criteria object.
	 */
	private SownArea2AgriculturePlantsLinkSearchCriteria searchCriteria;
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new SownArea2AgriculturePlantsLinkSearchCriteria();
		return searchCriteria;
	}
	public Long _universalGetId(final Object object) {
		final SownArea2AgriculturePlantsLink entity = (SownArea2AgriculturePlantsLink) object;
		return entity.getId();
	}
	public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) {
		return getCount((InvocationContext) (Object) context, (SownArea2AgriculturePlantsLinkSearchCriteria) sc);
	}
	/**
	 * The double cast through Object bridges two unrelated InvocationContext types; a context or
	 * criteria of the wrong run-time class throws ClassCastException.
	 */
	public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ru.branerix.ws.proxy.interfaces.ISearchCriteria sc,
			final Long objectId) {
		return getRowIndex((InvocationContext) (Object) context, (SownArea2AgriculturePlantsLinkSearchCriteria) sc, objectId);
	}
	public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) {
		return getList((InvocationContext) (Object) context, (SownArea2AgriculturePlantsLinkSearchCriteria) sc);
	}
	/**
	 * Loads one link by id: fresh criteria with count 1 and idList [id] go through getList, and
	 * the first object is returned, or null if the list is null or empty. For id 5 the request
	 * carries idList [5] and count 1. The cast to CommonSearchCriteria fails unless the template
	 * object is one.
	 */
	public SownArea2AgriculturePlantsLink _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		final CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		final SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
		if (list != null && !list.isEmpty()) {
			return (SownArea2AgriculturePlantsLink) list.getObjList()[0];
		}
		return null;
	}
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
		return save((InvocationContext) (Object) context, (SownArea2AgriculturePlantsLink) entity);
	}
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	/**
	 * Delegates to erase, which calls a server operation distinct from delete under the same
	 * service name.
	 */
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
