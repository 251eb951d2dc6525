/*
 * A control-function list that can create, delete and reload its member functions through a SOAP
 * proxy. createFuncs builds a new function bound to this list and its transport. removeFuncs
 * deletes by id. editFuncs reloads one function from the server and attaches the tuning values it
 * should show. Those are the stored values when the function's event template defines variables,
 * and otherwise defaults built from those variables.
 */
package ru.branerix.ws.objects.events.entities.ext;

import java.util.Arrays;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.client.soap.proxy.vms.ControlFunctionsWSProxy;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.entities.ControlFunctions;
import ru.branerix.ws.objects.events.entities.ControlFunctionsList;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.EventTuningValue;

public class ControlFunctionsListExt extends ControlFunctionsList {

    private static final long serialVersionUID = 316828715024812052L;

    private List<ControlFunctionsExt> funcs;

    /**
     * Looked up from CurrentProxyFactory once for each list instance, when the instance is
     * constructed, and then shared by removeFuncs and editFuncs.
     */
    ControlFunctionsWSProxy controlFunctionsWSProxy = (ControlFunctionsWSProxy) CurrentProxyFactory
            .getProxy(ControlFunctions.class);

    public List<ControlFunctionsExt> getFuncs() {
        return funcs;
    }

    public void setFuncs(List<ControlFunctionsExt> funcs) {
        this.funcs = funcs;
    }

    public ControlFunctionsExt createFuncs() {
        ControlFunctionsExt link = new ControlFunctionsExt();
        link.setListId(getId());
        // Requires a transport to be set on this list; a null transport throws here.
        link.setTransportId(getTransport().getId());
        return link;
    }

    public void removeFuncs(ControlFunctionsExt o) {
        ManagerBD.universalRemove(controlFunctionsWSProxy, o.getId());
    }

    public ControlFunctionsExt editFuncs(ControlFunctionsExt cfExt) {
        List<EventTuningValue> eventTuningValue = new ObjectUIList(
                EventTuningValue.class);
        // Only the id of the argument is used; the server's copy replaces it and must be a
        // ControlFunctionsExt for the cast to succeed.
        cfExt = (ControlFunctionsExt) controlFunctionsWSProxy
                .getCurrentObject(InitializedVariable.context, cfExt.getId());
        EventTuningValue[] listCurrentVal = cfExt.getValues();
        IntegrationTuningVar[] listVar = null;
        if (cfExt.getEventTemplate() != null) {
            EventTemplateWSProxy eventTemplateWSProxy = (EventTemplateWSProxy) CurrentProxyFactory
                    .getProxy(EventTemplate.class);
            EventTemplate eventTemplate = eventTemplateWSProxy.getCurrentObject(
                            InitializedVariable.context, cfExt
                                    .getEventTemplate().getId());
            listVar = eventTemplate.getListVar();
        }


        // Without a template, or with a template that has no variables, any stored values are
        // discarded, so the result carries a null tuning list.
        if (listVar == null || listVar.length == 0)
            listCurrentVal = null;
       
        // Stored values win when present, even if their count differs from the template's; only a
        // function with none gets defaults, e.g. three template variables give three fresh values.
        if (listVar != null && listVar.length > 0
                && listCurrentVal == null) {
            listCurrentVal = ControlFunctionsExt.convertingToEventTuningValue(listVar);
        }
        if (listCurrentVal != null) {
            // Arrays.asList gives a fixed-size list, so adding or removing entries throws
            // UnsupportedOperationException.
            eventTuningValue = Arrays.asList(listCurrentVal);
        } else
            eventTuningValue = null;

        cfExt.setEventTuningValue(eventTuningValue);
        return cfExt;
    }

}
