/*
 * Toolbar action that opens the warrant-creation form, seeding it with a date and subdivision IDs
 * taken from the warrant list's current search criteria. The date falls back from the criteria's
 * end date, to its start date, to tomorrow. The ID list falls back to every subdivision fetched
 * through the subdivision web service. If that still yields no IDs, an error message with an OK
 * button is shown and no form is opened.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subdivision;

public class CreateWarrantButton extends BeanViewerAction<ViewerContext> {

  @Override
  public void actionPerformed(Object message) {
    // The parent context's object must be a WarrantList, or this cast throws ClassCastException.
    WarrantSearchCriteria scw = ((WarrantList)getContext().getParentContext()
      .getObject()).getSearchCriteria();

    Date createDate = scw.getWarrantDateTill();
    if (createDate == null) {
      createDate = scw.getWarrantDateFrom();
    }
    // With neither bound set, the current moment plus one day is used. Run on the 31st of a month,
    // this gives the 1st of the next month, since Calendar.add rolls the month over.
    if (createDate == null) {
      createDate = new Date();
      Calendar cal = Calendar.getInstance();
      cal.setTime(createDate);
      cal.add(Calendar.DAY_OF_MONTH, 1);
      createDate = cal.getTime();
    }

    Long[] idList = scw.getSubdivisionIdList();
    if (idList == null || idList.length == 0) {
      idList = getAllSubdivisionList();
    }
    // Checked again because the service can return no subdivisions, which gives an empty array.
    if (idList == null || idList.length == 0) {
      InitializedVariable.factory
        .runMessageEx(new ErrorMessage("В списке подразделений (колонн)нет ни одной записи."),
          new BeanViewerAction[]{new MessageOKButton()});
    } else {
      CreateWarrantForm form = new CreateWarrantForm(createDate, idList);
      getContext().getPresentator().getViewer().getFactory()
        .newPage(CreateWarrantForm.class, CreateWarrantForm.class, form, getContext());
    }
  }

  /**
   * Fetches all subdivisions in one request and returns their IDs in result order. The count is
   * Integer.MAX_VALUE, so no page limit cuts the list. The result is an empty array, never null,
   * when the service result or its object list is null or empty.
   */
  static Long[] getAllSubdivisionList() {
    SubdivisionWSProxy proxy = (SubdivisionWSProxy)CurrentProxyFactory
      .getProxy(Subdivision.class);
    DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
    sc.setCount(Integer.MAX_VALUE);
    SearchResultList sr = proxy.getList(InitializedVariable.context, sc);

    List<Long> rez = new ArrayList<Long>();
    if (sr != null && sr.getObjList() != null && sr.getObjList().length > 0) {
      for (int i = 0; i < sr.getObjList().length; i++) {
        rez.add(((Subdivision)sr.getObjList()[i]).getId());
      }
    }
    return rez.toArray(new Long[rez.size()]);
  }

  public String getHint() {
    return "Создать наряды"; //$NON-NLS-1$
  }

  public String getIcon() {
    return ResourceStrings.btCreateData;
  }
}
