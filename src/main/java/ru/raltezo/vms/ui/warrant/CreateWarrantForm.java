/*
 * Bean behind the warrant-creation dialog, whose annotations lay out four fields (date,
 * subdivision list, weekday and priority group) and attach the OK and Cancel actions. The
 * constructor derives the weekday from the date. After that, the date field's change action keeps
 * the weekday in step. Before display, the subdivision field is shown only when the runtime
 * parameter CreateFromSubdivision equals 1, ignoring case.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.ui.UniversalSearchCriteraViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCAsyncViewerForIdSingle;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.ws.objects.vms.entities.Subdivision;

@ListView(views = @View(title = "Создание нарядов", actions = {@ActionViewer(clazz = OKCreateWarrant.class),
        @ActionViewer(clazz = Cancel.class)}))
public class CreateWarrantForm {

  // Editing this date fires DayInDateCreateWarrantChange, which recomputes day from the new value.
  @ListField (fields = @Field (title="Дата наряда ", order=10, viewer = DateWithButton.class, propertiesUI = "format=dd.MM.yyyy",
          propertiesLayout = "0#w 125", changeAction = DayInDateCreateWarrantChange.class))
  public Date getCreateDate() {
    return createDate;
  }
  public void setCreateDate(Date createDate) {
    this.createDate = createDate;
  }

  // The property name idList is what beforeShow looks up to hide or show this selector.
  @ListField (fields = @Field (title="Колонна ", order=20, content = Subdivision.class,  viewer = UniversalSearchCriteraViewer.class,
          propertiesField={"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "select=true"}))
  public Long[] getIdList() {
    return idList;
  }

  public void setIdList(Long[] idList) {
    this.idList = idList;
  }

  // Holds a Calendar.DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday. It can also hold 0,
  // which DaysDirectoryViewer shows as a blank entry.
  @ListField (fields = @Field (title="По дню недели ", order=30, viewer = DaysDirectoryViewer.class))
  public int getDay() {
    return day;
  }

  public void setDay(int day) {
    this.day = day;
  }

  @ListField(fields = @Field(title = "Приоритетная группа", order = 40, viewer = ru.raltezo.common.ui.directories.FRCAsyncViewerForIdSingle.class,
          propertiesField = "contentclazz=ru.branerix.ws.objects.core.entities.UsersGroup"))
  public Long getPrimaryGroupId() {
    return groupId;
  }
  public void setPrimaryGroupId(Long groupId) {
    this.groupId = groupId;
  }


  private Date createDate;
  private Long[] idList;
  private int day = 0;
  private Long groupId;
  // createDate must not be null, because Calendar.setTime dereferences it. For example, a date
  // falling on a Monday stores day = Calendar.MONDAY = 2.
  public CreateWarrantForm(Date createDate, Long[] idList) {
    this.setCreateDate(createDate);
    this.setIdList(idList);

    Calendar c = Calendar.getInstance();
    c.setTime(createDate);
    this.setDay(c.get(Calendar.DAY_OF_WEEK));
  }

  // Hides the idList field unless WarrantList.sp maps CreateFromSubdivision to 1. A null map or a
  // missing key leaves the field hidden.
  public void beforeShow(PanelContext pc) {
    FieldPresentation<?> fp = null;
    fp = pc.getPanel().getPresentatorForName("idList");

    boolean visible = false;
    if (
            (WarrantList.sp != null)&&
            (WarrantList.sp != null)&&
            (WarrantList.sp.get("CreateFromSubdivision") != null)&&
            (WarrantList.sp.get("CreateFromSubdivision").equalsIgnoreCase("1"))
            )
      visible = true;
    ((BeanPanel) pc.getPanel()).setVisibleToField(fp, visible);
  }

}
