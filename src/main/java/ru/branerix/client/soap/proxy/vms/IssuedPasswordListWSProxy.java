/*
 * Client-side SOAP proxy for the IssuedPasswordListWS service. Each typed method packs its
 * arguments into an Object array and calls the shared ServicesConnection with the service QName
 * and an operation QName in the xsd namespace. It then returns element 0 of the result. The
 * underscored methods implement UniversalListProxy: they cast generic arguments to the concrete
 * types and delegate to the typed methods, so generic list code can count, page, load, save,
 * delete and erase these entities without knowing their classes. The only mutable state is the
 * last criteria template created.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.IssuedPasswordListSearchCriteria;
import ru.branerix.ws.objects.vms.entities.IssuedPasswordList;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class IssuedPasswordListWSProxy implements UniversalListProxy {

	/**
	 * Qualified name of the service endpoint. Every call passes it together with a per-operation
	 * QName whose namespace is this one with an xsd/ suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/issuedpassword/", "IssuedPasswordListWS");

	/**
	 * Connection used for every remote call. It is not checked here, so a null connection shows up
	 * as a NullPointerException on the first call, not in the constructor.
	 */
	protected ServicesConnection con;
	/**
	 * Holds the criteria most recently made by _getSearchCriteriaTemplate; each call there
	 * replaces it.
	 */
	private IssuedPasswordListSearchCriteria searchCriteria;

	public IssuedPasswordListWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Non-generic subclass so that invoke can be given a Class literal with the element type
	 * fixed. Type erasure leaves no SearchResultList<IssuedPasswordList>.class that could be
	 * written instead.
	 */
	public static final class SearchResultListIssuedPasswordList extends SearchResultList<IssuedPasswordList> {
	}

	/**
	 * 
	 * @ru.branerix.ws.proxy.annotation.DeleteMethod()
	 * 
	 * @param - context (InvocationContext)
	 * @param - id (Long)
	 */
	public void delete(InvocationContext context, Long id) {
		// Void operation: the trailing null sits where invoke takes the expected result class.
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "delete"),
				new Object[] {context, id},
				null);
	}

	/**
	 * 
	 * @ru.branerix.ws.proxy.annotation.SaveMethod()
	 * 
	 * @param - context (InvocationContext)
	 * @param - entity (IssuedPasswordList)
	 * 
	 * @return (IssuedPasswordList)
	 * 
	 */
	public IssuedPasswordList save(InvocationContext context, 
									IssuedPasswordList entity) {
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "save"),
				new Object[] {context, entity},
				IssuedPasswordList.class);
		
		// A null or empty result array gives null rather than an exception. Only element 0 is
		// used, and any further elements are ignored.
		if (result == null || result.length == 0) return null;
		
		return (IssuedPasswordList)result[0];
	}

	/**
	 * 
	 * @ru.branerix.ws.proxy.annotation.EraseMethod()
	 * 
	 * @param - context (InvocationContext)
	 * @param - id (Long)
	 */
	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "erase"),
				new Object[] {context, id},
				null);
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (IssuedPasswordListSearchCriteria)
	 * 
	 * @return (Integer)
	 * 
	 */
	public Integer getCount(InvocationContext context, 
			IssuedPasswordListSearchCriteria searchCriteria) {
		// Same unwrapping as save, with Integer as the expected result class, so callers must be
		// ready for a null count.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "getCount"),
				new Object[] {context, searchCriteria},
				Integer.class);
		
		if (result == null || result.length == 0) return null;
		
		return (Integer)result[0];
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - id (Long)
	 * @param - status (Integer)
	 */
	public void updateStatus(InvocationContext context, Long id, Integer status) {
		// Sends three arguments in declaration order: context, id, status.
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "updateStatus"),
				new Object[] {context, id, status},
				null);
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - entity (IssuedPasswordList)
	 * 
	 * @return (String)
	 * 
	 */
	public String checkData(InvocationContext context, 
									IssuedPasswordList entity) {
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "checkData"),
				new Object[] {context, entity},
				String.class);
		
		if (result == null || result.length == 0) return null;
		
		return (String)result[0];
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (IssuedPasswordListSearchCriteria)
	 * 
	 * @return (SearchResultListIssuedPasswordList)
	 * 
	 */
	public SearchResultListIssuedPasswordList getList(InvocationContext context, 
			IssuedPasswordListSearchCriteria searchCriteria) {
		// Expects the whole page as one SearchResultListIssuedPasswordList in element 0 of the
		// result.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "getList"),
				new Object[] {context, searchCriteria},
				SearchResultListIssuedPasswordList.class);
		
		if (result == null || result.length == 0) return null;
		
		return (SearchResultListIssuedPasswordList)result[0];
	}

	/**
	 * 
	 * @param - context (InvocationContext)
	 * @param - searchCriteria (IssuedPasswordListSearchCriteria)
	 * @param - id (Long)
	 * 
	 * @return (Integer)
	 * 
	 */
	public Integer getRowIndex(InvocationContext context, 
			IssuedPasswordListSearchCriteria searchCriteria, Long id) {
		// The id is sent after the criteria, in that order, with Integer as the expected result
		// class.
		Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/issuedpassword/xsd/", "getRowIndex"),
				new Object[] {context, searchCriteria, id},
				Integer.class);
		
		if (result == null || result.length == 0) return null;
		
		return (Integer)result[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object is made on every call, so a caller can change the returned
		// template without affecting templates handed out earlier.
		searchCriteria = new IssuedPasswordListSearchCriteria();
		return searchCriteria;
		
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException if the object is not an IssuedPasswordList.
		return ((IssuedPasswordList)object).getId();	
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) {
		// Casting through Object lets the compiler accept the conversion from the interface
		// context type to the ws.objects class. At runtime the argument must be an instance of
		// that class, and sc an IssuedPasswordListSearchCriteria, or a ClassCastException is
		// thrown.
		return getCount((InvocationContext)(Object)context, (IssuedPasswordListSearchCriteria)sc);	
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (IssuedPasswordListSearchCriteria)sc, id);	
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria sc) {
		return getList((InvocationContext)(Object)context, (IssuedPasswordListSearchCriteria)sc);
	}

	@Override
	public IssuedPasswordList _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) {
		// Fetches one entity through the list call. For id 42 the fresh template gets count 1 and
		// id list {42}, and the page is loaded with it. The cast requires the template class to
		// extend CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});

		SearchResultList list = (SearchResultList)_universalLoadList(
			context,
			_sc
		);

		// A null or empty page gives null; otherwise the first element of getObjList() is
		// returned.
		if (list == null || list.isEmpty()) return null; 

		return (IssuedPasswordList)list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
		// Generic save delegates to the typed save and returns whatever it returns, which may be
		// null.
		return save((InvocationContext)(Object)context,(IssuedPasswordList)obj); 
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context,id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context,id);
	}

}
