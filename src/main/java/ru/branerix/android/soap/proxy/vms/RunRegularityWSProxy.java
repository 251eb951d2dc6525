/*
 * SOAP proxy for the run regularity service. Every public method sends its arguments as positional
 * param0..paramN pairs to the matching RunRegularityWS operation through one shared
 * SOAPConnection, then casts the reply to the declared type. The underscore-prefixed methods let
 * generic UniversalListProxy code count, page, locate, fetch, save, delete and erase RunRegularity
 * records. Each one casts the generic context and criteria and delegates one-to-one to the typed
 * operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RunRegularitySearchCriteria;
import ru.branerix.ws.objects.vms.entities.RunRegularity;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * transport package : ru.branerix.android.soap
 *
 * Bean ru.branerix.ws.business.vms.data.regularity.RunRegularityWSI
 * @Name: Редактировать Регулярность ТС
 */

@SuppressWarnings({"unchecked","rawtypes"})
public class RunRegularityWSProxy implements UniversalListProxy {
    // Created and configured only in the constructor; every operation reuses it.
    protected SOAPConnection con;
    // Sent as the service name with each call; the operation names use the data/regularity/xsd/
    // namespace instead.
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/data/regularity/", "RunRegularityWS");

    public RunRegularityWSProxy() {
        // Chains to the URL constructor, so the default localhost instance is set up the same way.
        this("http://localhost:9393/vms-ws/services/");
    }

    public RunRegularityWSProxy(String endPointURL) {
        // The namespace registrations below finish before the constructor returns, so they apply
        // to every later call.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    /**
    * @Name: Удалить
    * @Description: Операция удаления помечает объект как удаленный
    */
    public void delete(InvocationContext in0, Long in1) throws SOAPException {
    // No result class is given and nothing is returned; a failure surfaces only as an exception
    // from invoke.
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "delete"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        null);
    }


    /**
    * @Name: Сохранить
    * @Description: Операция сохранения объекта
    */
    public RunRegularity save(InvocationContext in0, RunRegularity in1) throws SOAPException {
    // The RunRegularity returned is the one cast from the reply; a null reply yields null.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "save"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        RunRegularity.class);
        return (RunRegularity) obj;

    }


    /**
    * @Name: Удалить (фактическое)
    * @Description: Операция стирки записи из БД
    */
    public void erase(InvocationContext in0, Long in1) throws SOAPException {
    // Sends the same two parameters as delete; only the operation name differs.
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "erase"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        null);
    }


    /**
    * @Name: Получить количество Регулярность ТС по заданным критериям
    */
    public Integer getCount(InvocationContext in0, RunRegularitySearchCriteria in1) throws SOAPException {
    // The count comes back as an Integer and may be null if the reply is null, so unboxing it
    // without a check can throw NullPointerException.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "getCount"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        Integer.class);
        return (Integer) obj;

    }


    /**
    * @Name: Получить Регулярность ТС по идентификатору
    */
    public RunRegularity getCurrentObject(InvocationContext in0, Long in1) throws SOAPException {
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "getCurrentObject"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        RunRegularity.class);
        return (RunRegularity) obj;

    }


    /**
    * @Name: Получить список Регулярность ТС по заданным критериям
    */
    public SearchResultList getList(InvocationContext in0, RunRegularitySearchCriteria in1) throws SOAPException {
    // The result is returned through _universalLoadList as ISearchResultList, so SearchResultList
    // must be assignable to that interface.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "getList"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        SearchResultList.class);
        return (SearchResultList) obj;

    }


    /**
    * @Name: Получить индекс объекта в списке по критериям поиска
    */
    public Integer getRowIndex(InvocationContext in0, RunRegularitySearchCriteria in1, Long in2) throws SOAPException {
    // in2 is the id whose position among the criteria's results is requested, sent as param2.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "getRowIndex"),
        new String[]{"param0", "param1", "param2"},
        new Object[]{in0, in1, in2},
        Integer.class);
        return (Integer) obj;

    }


    /**
    * @Name: Сгенерировать расписание по нарядам в период с первой до последней
    * @Description: Сгенерировать расписание по нарядам в период с первой до последней
    */
    public RunRegularity[] buildRunRegularityByWarrant(InvocationContext in0, Long[] in1) throws SOAPException {
    // The whole Long array in1 is sent as param1, and the reply is cast to a RunRegularity array,
    // which may be null.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/regularity/xsd/", "buildRunRegularityByWarrant"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        RunRegularity[].class);
        return (RunRegularity[]) obj;

    }


    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // A new criteria object is created each time, so no state is shared between callers.
      return new RunRegularitySearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException if object is not a RunRegularity entity.
        return ((RunRegularity) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, ISearchCriteria criteria) throws SOAPException {
      // The cast through Object lets the compiler accept the context conversion. It still fails at
      // runtime unless ictx is the concrete InvocationContext class and criteria is a
      // RunRegularitySearchCriteria.
      return getCount((InvocationContext) (Object) ictx, (RunRegularitySearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, ISearchCriteria criteria, Long id) throws SOAPException {
      return getRowIndex((InvocationContext) (Object) ictx, (RunRegularitySearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, ISearchCriteria criteria) throws SOAPException {
      return getList((InvocationContext)(Object) ictx, (RunRegularitySearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Long id) throws SOAPException {
        // Fetch by id uses the dedicated getCurrentObject operation rather than a filtered list.
        return getCurrentObject((InvocationContext)(Object) ictx, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Object object) throws SOAPException {
        // The RunRegularity cast happens before the SOAP call, so an object of another type fails
        // locally with ClassCastException.
        return save((InvocationContext) (Object) ictx, (RunRegularity) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Long id) throws SOAPException {
        delete((InvocationContext)(Object) ictx, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Long id) throws SOAPException {
        // Maps the generic erase to the erase operation; _universalDelete above maps to delete.
        erase((InvocationContext)(Object) ictx, id);
    }

}
