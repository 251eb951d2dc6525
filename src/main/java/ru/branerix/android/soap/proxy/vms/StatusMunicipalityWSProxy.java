/*
 * Client stub for a remote SOAP directory service of StatusMunicipality records, limited to save,
 * delete, erase, count, list and row index. Each operation pairs its arguments with the element
 * names param0 through param2, sends them through one shared SOAPConnection, and casts the reply
 * to its declared type. Searches use the general DirectoriesSearchCriteria rather than a criteria
 * class of their own. The underscore-prefixed methods expose the same operations through the
 * UniversalListProxy contract by downcasting.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StatusMunicipality;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StatusMunicipalityWSProxy implements UniversalListProxy {
    /**
     * Assigned in the URL constructor, reached by both constructors, and shared by every
     * operation.
     */
    protected SOAPConnection con = null;
	/**
	 * Service name; each operation's QName sits in this namespace with an xsd/ suffix appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/", "StatusMunicipalityWS");
	
    public StatusMunicipalityWSProxy(){
        // Uses a fixed local endpoint and still registers the namespaces by delegating.
        this("http://localhost:9393/vms-ws/services/");
    }
    /**
     * Registers the same five package mappings as the station proxy, covering the ws.objects, core
     * and vms.entities packages of the types used here.
     */
    public StatusMunicipalityWSProxy(String endPointURL){
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }
    
	/**
	 * The reply type is null and the return value of invoke is dropped.
	 */
	public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "delete"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, null );
	}

	public StatusMunicipality save(InvocationContext param0, StatusMunicipality param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "save"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, StatusMunicipality.class );
		// A null reply becomes null, and a reply of the wrong type throws ClassCastException.
		return (StatusMunicipality)o;
	}

	public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "erase"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, null );
	}

	/**
	 * Criteria come from the core package's DirectoriesSearchCriteria; unboxing a null count
	 * throws NullPointerException.
	 */
	public java.lang.Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "getCount"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class );
		return (java.lang.Integer)o;
	}

	public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "getList"), 
				new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class );
		return (SearchResultList)o;
	}

	/**
	 * Adds the record id as param2 after the criteria.
	 */
	public java.lang.Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, java.lang.Long param2) throws SOAPException{
		Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/statusmunicipality/xsd/", "getRowIndex"), 
				new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class );
		return (java.lang.Integer)o;
	}


///////////// Universal proxy implementation w/o InvocationContext and StatusMunicipality

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A plain DirectoriesSearchCriteria, which must extend CommonSearchCriteria for this
        // return to compile.
        return new DirectoriesSearchCriteria();
    }
    
    public Long _universalGetId(Object object) {
        // ClassCastException for other types and NullPointerException for null.
        StatusMunicipality dictItem = (StatusMunicipality) object;
        return dictItem.getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invc, ISearchCriteria searchCriteria) throws SOAPException {
        // The criteria must be a DirectoriesSearchCriteria, such as the template above, or the
        // cast fails.
        return getCount((InvocationContext) invc, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invc, ISearchCriteria searchCriteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) invc, (DirectoriesSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invc, ISearchCriteria searchCriteria) throws SOAPException {
        // The SearchResultList reply is returned as an ISearchResultList.
        return getList((InvocationContext) invc, (DirectoriesSearchCriteria) searchCriteria);
    }

    @Override
    public StatusMunicipality _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Long id) throws SOAPException {
        // Looks up one record by id through getList, using a template that passes the
        // DirectoriesSearchCriteria cast.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // For id 3 the id list is {3}.
        sc.setIdList(new Long[] {id});
        ISearchResultList currRes = _universalLoadList(invc, sc);
        // Null when the result is empty; otherwise only the first element is returned.
        return (StatusMunicipality) (currRes.isEmpty() ? null : currRes.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Object object) throws SOAPException {
        StatusMunicipality dictItem = (StatusMunicipality) object;
        // Returns the saved StatusMunicipality typed as Object.
        return save((InvocationContext) invc, dictItem);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Long id) throws SOAPException {
        // Goes to the remote delete operation, distinct from the erase call below.
        delete((InvocationContext) invc, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invc, Long id) throws SOAPException {
        erase((InvocationContext) invc, id);
    }
}
