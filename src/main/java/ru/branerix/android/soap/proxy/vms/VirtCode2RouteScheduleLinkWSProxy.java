/*
 * Wraps a remote SOAP service for VirtCode2RouteScheduleLink records so that both typed code and
 * generic list code can read and change them. The constructor creates the single SOAPConnection
 * and registers namespace mappings. Each typed method builds an operation QName, passes positional
 * argument names and values plus the expected reply class to con.invoke, and casts the answer.
 * Generic overrides cast their interface-typed arguments to the concrete types and forward to the
 * typed methods, so both routes end in the same wire calls.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VirtCode2RouteScheduleLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VirtCode2RouteScheduleLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VirtCode2RouteScheduleLinkWSProxy implements UniversalListProxy{
   protected SOAPConnection con;
   /**
    * Service name shared by every invoke in this class; each method adds its own operation QName.
    */
   protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route/schedule-run/","VirtCode2RouteScheduleLinkWS");

    public VirtCode2RouteScheduleLinkWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }
    public VirtCode2RouteScheduleLinkWSProxy(String endPointURL) {
        // Created here before any mapping is registered, so the registrations below apply to the
        // connection all methods use.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }
    
    
      public void delete(	InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/","delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
      }

      public VirtCode2RouteScheduleLink save(	InvocationContext param0, VirtCode2RouteScheduleLink param1) throws SOAPException {
        // The reply is built as a VirtCode2RouteScheduleLink because that class is passed to
        // invoke, so the cast below matches it.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/","save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, VirtCode2RouteScheduleLink.class);
        return (VirtCode2RouteScheduleLink)res;
      }

      public void erase(	InvocationContext param0, Long param1) throws SOAPException {
        // Sends context and id as param0 and param1 and names no result class, so nothing is
        // returned to the caller.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/","erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
      }

      public Integer getCount(	InvocationContext param0, VirtCode2RouteScheduleLinkSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/","getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
        return (Integer)res;
      }

      public SearchResultList getList(	InvocationContext param0, VirtCode2RouteScheduleLinkSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/","getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
        return (SearchResultList)res;
      }

      public Integer getRowIndex(	InvocationContext param0, VirtCode2RouteScheduleLinkSearchCriteria param1, Long param2) throws SOAPException {
        // Three names for three values: adding or reordering arguments means changing both arrays
        // together.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/","getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
        return (Integer)res;
      }


	  	@Override public CommonSearchCriteria _getSearchCriteriaTemplate() {
      	    // A fresh criteria per call keeps generic callers from sharing and mutating one
      	    // instance.
      	    return new VirtCode2RouteScheduleLinkSearchCriteria();
		}
     	@Override
      	public Long		_universalGetId(Object obj) {
        	VirtCode2RouteScheduleLink o = (VirtCode2RouteScheduleLink)obj;
        	return o.getId();
      	}

	    @Override public Integer		_universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria search) throws SOAPException {
  		    return getCount((InvocationContext)(Object)ctx, (VirtCode2RouteScheduleLinkSearchCriteria)search);
        }

        @Override public Integer		_universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria search, Long id) throws SOAPException {
  		    // Both casts go unchecked by the compiler: ctx goes via Object to the ws.objects
  		    // InvocationContext, search to the concrete criteria, and a mismatch throws
  		    // ClassCastException at run time.
  		    return getRowIndex((InvocationContext)(Object)ctx, (VirtCode2RouteScheduleLinkSearchCriteria)search, id);
        }

      	@Override public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria search) throws SOAPException {
  		    return getList((InvocationContext)(Object)ctx, (VirtCode2RouteScheduleLinkSearchCriteria)search);
      	}

	  /**
	   * Single-record lookup built on the list call: for id 15 the criteria's idList becomes {15};
	   * if the list is empty the result is null, else element 0 of the object list, so extra
	   * matches would be dropped.
	   */
	  @Override
	  public VirtCode2RouteScheduleLink	_universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
			CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	  		sc.setIdList(new Long[]{id});
	  		ISearchResultList ls = _universalLoadList(ctx, sc);

	  		return (VirtCode2RouteScheduleLink)(ls.isEmpty() ? null : ls.getObjList()[0]);
	  	}

      	@Override public Object 		_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) throws SOAPException {
  		    return this.save((InvocationContext)(Object)ctx, (VirtCode2RouteScheduleLink)obj);
      	}
      	@Override public void 		_universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
  		     // Delete and erase both pass the id straight through; which one to call is the
  		     // generic caller's choice.
  		     this.delete((InvocationContext)(Object)ctx, id);
      	}
      	@Override public void 		_universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
  		     this.erase((InvocationContext)(Object)ctx, id);
      	}

}
