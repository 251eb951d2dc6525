/*
 * Client-side proxy that turns each material-types operation into one SOAP call through the shared
 * ServicesConnection. Every call names the operation by a QName in the xsd namespace and packs the
 * arguments into an Object array in parameter order. The typed methods delete, save, erase,
 * getCount, getList and getRowIndex make the calls. The underscore-prefixed UniversalListProxy
 * methods narrow generic arguments and forward to them, so generic list code can drive this
 * service. _universalGetCurrentObject chains _getSearchCriteriaTemplate and _universalLoadList to
 * fetch a single row by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.MaterialTypesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MaterialTypes;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MaterialTypesWSProxy implements UniversalListProxy
{
    /**
     * Service QName shared by every call below; only the per-operation QName changes between
     * methods.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/", "MaterialTypesWS");

    protected ServicesConnection con;

    /**
     * Holds the last criteria object handed out by _getSearchCriteriaTemplate; each template
     * request overwrites it, and no other member reads it.
     */
    private MaterialTypesSearchCriteria searchCriteria;

    public MaterialTypesWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    /**
     * Concrete subclass so getList can pass a plain Class to the connection for decoding, since
     * Java erasure rules out writing SearchResultList<MaterialTypes>.class.
     */
    public static final class SearchResultListMaterialTypes extends SearchResultList<MaterialTypes> {

	}

    public void delete

    (InvocationContext arg0,
    Long arg1)
     {

      // invokeVoid gets null as the result type because no reply value is read.
      con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "delete"), new Object[] {arg0,arg1}, null);

    }

    public MaterialTypes save

    (InvocationContext arg0,
    MaterialTypes arg1)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "save"), new Object[] {arg0,arg1}, MaterialTypes.class);

      // A null or empty reply array yields null, so callers must handle null as well as an entity;
      // only the first element is used.
      if (result != null && result.length!=0)
      {
        return (MaterialTypes)result[0];
      }

      return null;
    }

    public void erase

    (InvocationContext arg0,
    Long arg1)
     {

      con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "erase"), new Object[] {arg0,arg1}, null);

    }

    public Integer getCount

    (InvocationContext arg0,
    MaterialTypesSearchCriteria arg1)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "getCount"), new Object[] {arg0,arg1}, Integer.class);

      if (result != null && result.length!=0)
      {
        return (Integer)result[0];
      }

      return null;
    }

    public SearchResultListMaterialTypes getList

    (InvocationContext arg0,
    MaterialTypesSearchCriteria arg1)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "getList"), new Object[] {arg0,arg1}, SearchResultListMaterialTypes.class);

      if (result != null && result.length!=0)
      {
        return (SearchResultListMaterialTypes)result[0];
      }

      return null;
    }

    public Integer getRowIndex

    (InvocationContext arg0,
    MaterialTypesSearchCriteria arg1,
    Long arg2)
     {

      Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/materialtypes/xsd/", "getRowIndex"), new Object[] {arg0,arg1,arg2}, Integer.class);

      if (result != null && result.length!=0)
      {
        return (Integer)result[0];
      }


      return null;
    }



    @Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// A fresh object per call keeps one caller's filled-in template from changing another's.
		searchCriteria = new MaterialTypesSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		return ((MaterialTypes)object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1)
	{
		// Casting through Object lets the compiler accept a cast between the two unrelated
		// InvocationContext types; at runtime it succeeds only if arg0 is a
		// ru.branerix.ws.objects.InvocationContext, otherwise ClassCastException. arg1 must be a
		// MaterialTypesSearchCriteria, which the template provides.
		return getCount((InvocationContext) (Object) arg0, (MaterialTypesSearchCriteria) arg1);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1, Long arg2)
	{
		return getRowIndex((InvocationContext) (Object) arg0, (MaterialTypesSearchCriteria) arg1, arg2);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext arg0,
			ISearchCriteria arg1)
	{
		return getList((InvocationContext) (Object) arg0, (MaterialTypesSearchCriteria) arg1);
	}

	@Override
	public MaterialTypes _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1)
	{
		// Example: id 42 gives criteria with count 1 and id list [42]; the first object of the
		// returned list comes back, or null for a null or empty list. This also replaces the
		// searchCriteria field.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{arg1});

		SearchResultList list = (SearchResultList) _universalLoadList(arg0, _sc);

		if(list != null && !list.isEmpty())
			return (MaterialTypes) list.getObjList()[0];

		return null;
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1)
	{
		return save((InvocationContext) (Object) arg0, (MaterialTypes) arg1);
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
