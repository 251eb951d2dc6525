/*
 * Client stub for a remote SOAP service handling ViewCarADIS records, usable both through typed
 * methods and through the generic UniversalListProxy contract. One SOAPConnection is created per
 * instance and given namespace mappings for the shared object packages. Each typed method forwards
 * to con.invoke with the service QName, an operation QName, parallel arrays of argument names and
 * values, and the expected reply class. The generic overrides cast their arguments to the
 * ViewCar-specific types and delegate to those typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ViewCarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ViewCarADIS;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ViewCarADISWSProxy implements UniversalListProxy{
   protected SOAPConnection con;
   /**
    * Fixed per instance; every operation below is sent to this service under its own operation
    * QName.
    */
   protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/adis/viewcar","ViewCarADISWS");

    public ViewCarADISWSProxy() {
        // Chains to the String constructor with a built-in default endpoint, so connection setup
        // lives in one place.
        this("http://localhost:9393/vms-ws/services/");
    }
    public ViewCarADISWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // These mappings are in place before the constructor returns, so every later invoke sees
        // the same package-to-namespace table.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }
    
    
      public void delete(	InvocationContext param0, Long param1) throws SOAPException {
        // Only the context and the id travel; null is passed where the other calls name the type
        // they expect back, and nothing is returned.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/","delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
      }

      public ViewCarADIS save(	InvocationContext param0, ViewCarADIS param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/","save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, ViewCarADIS.class);
        return (ViewCarADIS)res;
      }

      public void erase(	InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/","erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
      }

      public Integer getCount(	InvocationContext param0, ViewCarSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/","getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
        return (Integer)res;
      }

      public SearchResultList getList(	InvocationContext param0, ViewCarSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/","getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
        return (SearchResultList)res;
      }

      /**
       * Same criteria as getCount plus an id sent as param2; the reply is read as an Integer.
       */
      public Integer getRowIndex(	InvocationContext param0, ViewCarSearchCriteria param1, Long param2) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/","getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
        return (Integer)res;
      }

      public void clearMap(	InvocationContext param0, Integer param1, Integer param2) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/","clearMap"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, null);
      }


	  	@Override public CommonSearchCriteria _getSearchCriteriaTemplate() {
      	    return new ViewCarSearchCriteria();
		}
     	@Override
      	public Long		_universalGetId(Object obj) {
        	ViewCarADIS o = (ViewCarADIS)obj;
        	return o.getId();
      	}

	    @Override public Integer		_universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria search) throws SOAPException {
  		    // ctx is cast through Object so the conversion between the two context types compiles;
  		    // a wrong runtime type for ctx or search surfaces here as ClassCastException.
  		    return getCount((InvocationContext)(Object)ctx, (ViewCarSearchCriteria)search);
        }

        @Override public Integer		_universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria search, Long id) throws SOAPException {
  		    return getRowIndex((InvocationContext)(Object)ctx, (ViewCarSearchCriteria)search, id);
        }

      	@Override public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria search) throws SOAPException {
  		    return getList((InvocationContext)(Object)ctx, (ViewCarSearchCriteria)search);
      	}

	  /**
	   * Reuses the list call to fetch a single record: with id 7 the template criteria gets idList
	   * {7}, getList runs, and the method yields null when nothing matched or the first element of
	   * the object list otherwise.
	   */
	  @Override
	  public ViewCarADIS	_universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
			CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	  		sc.setIdList(new Long[]{id});
	  		ISearchResultList ls = _universalLoadList(ctx, sc);

	  		return (ViewCarADIS)(ls.isEmpty() ? null : ls.getObjList()[0]);
	  	}

      	@Override public Object 		_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) throws SOAPException {
  		    // Hands back the object returned by save on the server side, not obj itself.
  		    return this.save((InvocationContext)(Object)ctx, (ViewCarADIS)obj);
      	}
      	@Override public void 		_universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
  		     this.delete((InvocationContext)(Object)ctx, id);
      	}
      	@Override public void 		_universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
  		     this.erase((InvocationContext)(Object)ctx, id);
      	}

}
