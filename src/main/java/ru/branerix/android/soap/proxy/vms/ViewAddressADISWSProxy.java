/*
 * Client stub that turns Java calls into SOAP operations on a remote service for ViewAddressADIS
 * records, and also serves them through the generic UniversalListProxy contract. The constructor
 * builds one SOAPConnection and registers package-to-namespace mappings on it. Each typed method
 * hands con.invoke the service name, an operation name, positional argument names and values, and
 * the class to build from the reply, then casts the result. The underscore-prefixed overrides
 * narrow the generic context and criteria by cast and call the typed methods, so both kinds of
 * caller share one connection.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ViewAddressSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ViewAddressADIS;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ViewAddressADISWSProxy implements UniversalListProxy{
   /**
    * Built once in the constructor and reused by every call, so all operations of one proxy go to
    * the same endpoint.
    */
   protected SOAPConnection con;
   protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/adis/viewaddress","ViewAddressADISWS");

    public ViewAddressADISWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }
    public ViewAddressADISWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Each call pairs a Java package of the exchanged types with an XML namespace; they run
        // before the constructor returns, so no invoke can happen without them.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }
    
    
      public void delete(	InvocationContext param0, Long param1) throws SOAPException {
        // Names and values are matched by position, so param0 and param1 must stay in step with
        // the value array; the null result class means no reply value is read.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/","delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
      }

      public ViewAddressADIS save(	InvocationContext param0, ViewAddressADIS param1) throws SOAPException {
        // Passing ViewAddressADIS.class lets the connection build that type from the reply, which
        // is what the cast on the next line relies on.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/","save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, ViewAddressADIS.class);
        return (ViewAddressADIS)res;
      }

      public void erase(	InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/","erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
      }

      public Integer getCount(	InvocationContext param0, ViewAddressSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/","getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
        return (Integer)res;
      }

      public SearchResultList getList(	InvocationContext param0, ViewAddressSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/","getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
        return (SearchResultList)res;
      }

      public Integer getRowIndex(	InvocationContext param0, ViewAddressSearchCriteria param1, Long param2) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/","getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
        return (Integer)res;
      }

      /**
       * Sends the context and two Integer values as param0 to param2 and, like delete and erase,
       * asks for no result.
       */
      public void clearMap(	InvocationContext param0, Integer param1, Integer param2) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/","clearMap"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, null);
      }


	  	/**
	  	 * Returns a new criteria object on every call, so a caller that fills in fields never
	  	 * changes another caller's criteria.
	  	 */
	  	@Override public CommonSearchCriteria _getSearchCriteriaTemplate() {
      	    return new ViewAddressSearchCriteria();
		}
     	@Override
      	public Long		_universalGetId(Object obj) {
        	ViewAddressADIS o = (ViewAddressADIS)obj;
        	return o.getId();
      	}

	    @Override public Integer		_universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria search) throws SOAPException {
  		    // The detour through Object lets the cast compile whatever the relation between the
  		    // two context types; at run time ctx must be the ws.objects InvocationContext and
  		    // search a ViewAddressSearchCriteria, or ClassCastException is thrown.
  		    return getCount((InvocationContext)(Object)ctx, (ViewAddressSearchCriteria)search);
        }

        @Override public Integer		_universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria search, Long id) throws SOAPException {
  		    return getRowIndex((InvocationContext)(Object)ctx, (ViewAddressSearchCriteria)search, id);
        }

      	@Override public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria search) throws SOAPException {
  		    return getList((InvocationContext)(Object)ctx, (ViewAddressSearchCriteria)search);
      	}

	  /**
	   * Looks one record up through the list call: for id 42 a fresh criteria with idList {42}
	   * goes to getList, an empty result gives null, and otherwise the first element of the object
	   * list is returned, any others being ignored.
	   */
	  @Override
	  public ViewAddressADIS	_universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
			CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	  		sc.setIdList(new Long[]{id});
	  		ISearchResultList ls = _universalLoadList(ctx, sc);

	  		return (ViewAddressADIS)(ls.isEmpty() ? null : ls.getObjList()[0]);
	  	}

      	@Override public Object 		_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) throws SOAPException {
  		    return this.save((InvocationContext)(Object)ctx, (ViewAddressADIS)obj);
      	}
      	@Override public void 		_universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
  		     this.delete((InvocationContext)(Object)ctx, id);
      	}
      	@Override public void 		_universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
  		     this.erase((InvocationContext)(Object)ctx, id);
      	}

}
