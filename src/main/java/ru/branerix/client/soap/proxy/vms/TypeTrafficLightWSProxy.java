/*
 * Maps calls on TypeTrafficLight entries to the remote TypeTrafficLightWS SOAP service. Each typed
 * operation builds its QName, sends the invocation context first and then the operation's own
 * arguments through the ServicesConnection, and returns the first element of the reply cast to the
 * expected type, or null for a null or empty reply. Generic list code uses the _universal methods,
 * which cast the interface types and delegate to the typed ones; lookup of a single entity by id
 * reuses the list operation. A search-criteria template field is the only state besides the
 * connection.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeTrafficLight;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class TypeTrafficLightWSProxy implements UniversalListProxy {
	
	/**
	 * Service name sent with every call; operation names live in this namespace extended by xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/", "TypeTrafficLightWS");
	
	/**
	 * Held as passed in; no call checks it for null before use.
	 */
	protected ServicesConnection con;	
	
	public TypeTrafficLightWSProxy(ServicesConnection con) {
		this.con = con;		
	}
	
	/**
	 * Non-generic subclass whose class literal tells the connection how to read list replies,
	 * which a parameterized type cannot express because of erasure.
	 */
	public static final class SearchResultListTypeTrafficLight extends SearchResultList<TypeTrafficLight> {}	
	
	/**
	 * invokeVoid is given null where value-returning calls give the reply class, since no result
	 * is read.
	 */
	public void delete(InvocationContext invocationContext, Long id) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/", "delete");
	    con.invokeVoid(SERVICE_QNAME, operationQName, new Object[] { invocationContext, id }, null);
	}

	public TypeTrafficLight save(InvocationContext invocationContext, TypeTrafficLight object) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/", "save");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, object }, TypeTrafficLight.class);
	    // Null for a missing or zero-length reply; otherwise element 0, which throws
	    // ClassCastException if the reply holds a different type.
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((TypeTrafficLight)invocationResult[0]);
	}

	/**
	 * Identical arguments to delete; only the remote operation name differs.
	 */
	public void erase(InvocationContext invocationContext, Long id) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/", "erase");
	    con.invokeVoid(SERVICE_QNAME, operationQName, new Object[] { invocationContext, id }, null);
	}

	/**
	 * A boxed Integer that is null when the reply is null or empty, not zero.
	 */
	public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/", "getCount");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria }, Integer.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((Integer)invocationResult[0]);
	}

	/**
	 * Returns the typed result list for the criteria, or null for an empty reply; this is the
	 * operation the _universal list methods use.
	 */
	public SearchResultListTypeTrafficLight getList(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/", "getList");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria }, SearchResultListTypeTrafficLight.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((SearchResultListTypeTrafficLight)invocationResult[0]);
	}

	/**
	 * Both criteria and id are sent, so the returned position depends on the criteria as well as
	 * the id.
	 */
	public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria, Long id) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/", "getRowIndex");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria, id }, Integer.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((Integer)invocationResult[0]);
	}

	/**
	 * Same inputs and reply type as getList but a different operation; no _universal method calls
	 * it.
	 */
	public SearchResultListTypeTrafficLight getListWithUrl(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficlight/xsd/", "getListWithUrl");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria }, SearchResultListTypeTrafficLight.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((SearchResultListTypeTrafficLight)invocationResult[0]);
	}
	
	/**
	 * Returns a newly created DirectoriesSearchCriteria each time and records it in
	 * searchCriteria, discarding the previous one.
	 */
	@Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    searchCriteria = new DirectoriesSearchCriteria();
    return searchCriteria;
  }

  /**
   * A null value throws NullPointerException and a value of another class throws
   * ClassCastException.
   */
  public Long _universalGetId(Object value) {
    return ((TypeTrafficLight)value).getId();
  }

  /**
   * The double cast is needed because the interface and object InvocationContext types are
   * unrelated. It fails at runtime unless the passed object is
   * ru.branerix.ws.objects.InvocationContext.
   */
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
    return getCount((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria);
  }

  /**
   * Casts as _universalGetCount does, then forwards the id unchanged.
   */
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) {
    return getRowIndex((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria, id);
  }

  /**
   * Always reaches getList, so the SearchResultList cast in _universalGetCurrentObject holds.
   */
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
    return getList((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria);
  }
	/**
	 * Overwritten on each template request and not read by any method shown.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	/**
	 * Looks up one entity via the list operation: id 3 becomes criteria with count 1 and id list
	 * [3], and the result is element 0 of the object list.
	 */
	@Override
  public TypeTrafficLight _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    // Throws ClassCastException unless DirectoriesSearchCriteria extends CommonSearchCriteria,
    // which the two setters below need.
    CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
    _sc.setCount(1);
    _sc.setIdList(new Long[] {id});
    SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
    // Null for a null or empty list; rows after the first are ignored.
    return (list==null || list.isEmpty()) ? null : (TypeTrafficLight)list.getObjList()[0];
  }

  /**
   * Returns save's unwrapped reply as Object, null when the reply was empty.
   */
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object value) {
    return save((InvocationContext)(Object)invocationContext, (TypeTrafficLight)value);
  }

  /**
   * Delegates to delete after the context cast.
   */
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    delete((InvocationContext)(Object)invocationContext, id);
  }

  /**
   * Delegates to erase after the context cast.
   */
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    erase((InvocationContext)(Object)invocationContext, id);
  }
	
}
