/*
 * Defines the issued-password list screen: a list of IssuedPasswordList records with report, add,
 * edit and remove actions. The add, edit and remove actions are gated by the save or delete
 * permission checks named in the annotation. createItems builds a new record dated now with status
 * 0. removeItems deletes a record by id through the shared proxy. beforeShow keeps the panel
 * context it is given in the pc field.
 */
package ru.raltezo.vms.ui.issuedpasswordsystem;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.IssuedPasswordListWSProxy;
import ru.branerix.ws.objects.vms.entities.IssuedPasswordList;

@ListView(views =
        @View(
                title = "Система для выдачи логина и пароля",
                actions = {
                },
                layoutKeys = "tabSplitPercentLayoutManager"
        )
)
public class IssuedPasswordListForm {

    // Created as an ObjectUIList in the constructor; the annotation on getItems describes how it
    // is shown.
    private List<IssuedPasswordList> items;
    private IssuedPasswordListWSProxy proxy = (IssuedPasswordListWSProxy) CurrentProxyFactory.getProxy(IssuedPasswordList.class);
    PanelContext pc;

    public IssuedPasswordListForm() {
        items = new ObjectUIList(IssuedPasswordList.class);
    }

    public void beforeShow(PanelContext pc) {
        this.pc = pc;
    }

    // Adding and editing use this package's admin-only subclasses, and editing also opens on
    // double-click. The report button can move records it handles to status 1.
    @ListField(fields = { @Field(title = "Система для выдачи логина и пароля",
            order = 10,
            propertiesField = {"keyView=list", "className=ru.branerix.ws.objects.vms.entities.ext.ExplanationUnplannedDeviationsExt"},
            viewer = ListViewer.class,
            propertiesLayout = "Split1/v/l/0.8",
            panels =
                    @PanelField(
                            name = "Основное меню",
                            order = 10,
                            actions = {
                                    @ActionField(clazz = IssuedPasswordListRunReportButton.class),
                                    @ActionField(clazz = AdderButtonIssuePw.class, checks =  @Check( checkId = "IssuedPasswordListWS:save")),
                                    @ActionField(clazz = EditorButtonIssuePw.class, doubleclick = true, checks =  @Check( checkId = "IssuedPasswordListWS:save")),
                                    @ActionField(clazz = RemoverButtonInAsyncList.class, checks =  @Check( checkId = "IssuedPasswordListWS:delete")),
                            }),
            content = IssuedPasswordList.class
    ),

    }
    )
    public List<IssuedPasswordList> getItems() {
        return items;
    }

    public void setItems(List<IssuedPasswordList> items) {
        this.items = items;
    }

    /**
     * Метод создания объекта для AdderButton
     */
    public IssuedPasswordList createItems() {
    	// Status 0 is the starting value, and IssuedPasswordListRunReportButton later sets 1. The
    	// issue date is the client's current time.
    	IssuedPasswordList issue = new IssuedPasswordList();
        issue.setDateOfIssue(new Date());
        issue.setStatus(0);
        return issue;
    }

    // Deletes through ManagerBD with the IssuedPasswordList proxy, using the record's id.
    public void removeItems(IssuedPasswordList o) {
        ManagerBD.universalRemove(proxy,o.getId());
    }
}
