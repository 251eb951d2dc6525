/*
 * Client-side proxy for the measurement-units directory that sends each operation as one SOAP call
 * through ServicesConnection, using DirectoriesSearchCriteria rather than a units-specific
 * criteria class. Typed methods build the operation QName and argument array and unwrap the reply.
 * The UniversalListProxy methods cast generic context and criteria to the typed forms and
 * delegate, which lets shared list code count, page, locate, save, delete and erase units.
 * _universalGetCurrentObject looks up one entity by id through the template and list path.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MeasurementUnits;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MeasurementUnitsWSProxy implements UniversalListProxy
{
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/Mmeasurementunits/", "MeasurementUnitsWS");

    protected ServicesConnection con;

    /**
     * Last template created by _getSearchCriteriaTemplate, overwritten on every call and not read
     * elsewhere in this class.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public MeasurementUnitsWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    /**
     * Non-generic subclass so getList has a concrete class to hand the connection for decoding the
     * list reply.
     */
    public static final class SearchResultListMeasurementUnits extends SearchResultList<MeasurementUnits> {

	}

    public void delete

    (InvocationContext arg0,
    Long arg1)
     {

      // No reply is expected, so invokeVoid receives null as its result type.
      con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/", "delete"), new Object[] {arg0,arg1}, null);

    }

    public MeasurementUnits save

    (InvocationContext arg0,
    MeasurementUnits arg1)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/", "save"), new Object[] {arg0,arg1}, MeasurementUnits.class);

      // Returns the first reply element cast to MeasurementUnits, or null when the reply array is
      // null or empty.
      if (result != null && result.length!=0)
      {
        return (MeasurementUnits)result[0];
      }

      return null;
    }

    public void erase

    (InvocationContext arg0,
    Long arg1)
     {

      con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/", "erase"), new Object[] {arg0,arg1}, null);

    }

    public Integer getCount

    (InvocationContext arg0,
    DirectoriesSearchCriteria arg1)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/", "getCount"), new Object[] {arg0,arg1}, Integer.class);

      if (result != null && result.length!=0)
      {
        return (Integer)result[0];
      }

      return null;
    }

    public SearchResultListMeasurementUnits getList

    (InvocationContext arg0,
    DirectoriesSearchCriteria arg1)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/", "getList"), new Object[] {arg0,arg1}, SearchResultListMeasurementUnits.class);

      if (result != null && result.length!=0)
      {
        return (SearchResultListMeasurementUnits)result[0];
      }

      return null;
    }

    public Integer getRowIndex

    (InvocationContext arg0,
    DirectoriesSearchCriteria arg1,
    Long arg2)
     {

      // Three arguments travel in order: context, criteria, id. The Integer reply is null when
      // nothing came back.
      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/measurementunits/xsd/", "getRowIndex"), new Object[] {arg0,arg1,arg2}, Integer.class);

      if (result != null && result.length!=0)
      {
        return (Integer)result[0];
      }


      return null;
    }



    @Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// New object on each call so templates given to different callers are independent.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		return ((MeasurementUnits)object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1)
	{
		// The double cast compiles because Object can be cast to any type; it throws
		// ClassCastException at runtime unless arg0 is really a
		// ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) arg1);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1, Long arg2)
	{
		return getRowIndex((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) arg1, arg2);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1)
	{
		return getList((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) arg1);
	}

	@Override
	public MeasurementUnits _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1)
	{
		// Example: id 7 yields criteria with count 1 and id list [7], sent through getList; the
		// first entry of a non-empty result is returned, otherwise null.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{arg1});

		SearchResultList list = (SearchResultList) _universalLoadList(arg0, _sc);

		if(list != null && !list.isEmpty())
			return (MeasurementUnits) list.getObjList()[0];

		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1)
	{
		return save((InvocationContext) (Object) arg0, (MeasurementUnits) arg1);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1)
	{
		delete((InvocationContext) (Object) arg0, arg1);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1)
	{
		erase((InvocationContext) (Object) arg0, arg1);
	}
}
