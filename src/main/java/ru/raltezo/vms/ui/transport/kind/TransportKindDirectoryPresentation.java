/*
 * Backs the transport kind directory list with OK and Cancel actions, creates new entries stamped
 * with the current user, and reloads an entry from the server before it is edited. A static pair
 * of helpers turns text records of the form [key=value,...] into a WorkingCycleTS array.
 * getWorkingCycleTSArray splits each record into pairs, and getValue converts each value to the
 * type its key needs, resolving directory references against the SearchResultList the caller
 * passes in.
 */
package ru.raltezo.vms.ui.transport.kind;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryImportButton;
import ru.raltezo.vms.ui.crew.AdderIcon;
import ru.raltezo.vms.ui.directories.Icon4ObjectDirectoryPresentation;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.vms.TransportKindWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.WorkingCycleTS;
import ru.branerix.ws.objects.vms.entities.ext.TransportKindExt;

@ListView(views = { @View(title = "Справочник типов ТС", actions = {
    @ActionViewer(clazz = OKButtonLocate.class),
    @ActionViewer(clazz = Cancel.class) }) })
public class TransportKindDirectoryPresentation extends Icon4ObjectDirectoryPresentation {

  // Typed proxy for TransportKind, fetched in the constructor and used by editItems to load full
  // objects.
  TransportKindWSProxy proxy;

  public TransportKindDirectoryPresentation(Class<?> directoryClass, List<?> items) {
    super(directoryClass, items);
    proxy = (TransportKindWSProxy) CurrentProxyFactory.getProxy(TransportKind.class);
  }

  // Returns the inherited list unchanged. What the override adds is the layout: one panel with
  // add, edit (also on double click), remove, icon upload (gated by the check
  // SecurityWS:getUploadURL), search and group priority buttons, and a filter panel binding a
  // DirectoriesSearchCriteria named sc through ExtractorSearchCrteria.
  @SuppressWarnings("unchecked")
  @Override
  @ListField(fields = { @Field(title = "Содержимое", propertiesField = { "className=ru.branerix.ws.objects.vms.entities.ext.TransportKindExt", "keyContentView=list" }, panels = { @PanelField(order = 0, actions = {
      @ActionField(clazz = AdderButtonInAsyncList.class),
      @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
      @ActionField(clazz = RemoverButtonInAsyncList.class),
      @ActionField(clazz = AdderIcon.class, checks = @Check(checkId = "SecurityWS:getUploadURL")),
      @ActionField(clazz = SearchButton.class),
      @ActionField(clazz = UpdateGroupPriorityVMSButton.class) }),
      @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }) })
  public List<?> getItems() {
    return super.getItems();
  }

  @Override
  public TransportKindExt createItems() {
    // New entries are empty except for createdBy, which is taken from InitializedVariable.user.
    TransportKindExt result = new TransportKindExt();
    result.setCreatedBy(InitializedVariable.user);
    return result;
  }

  public TransportKindExt editItems(TransportKindExt transportKind) {
    // The list row is replaced by a copy fetched by id under InitializedVariable.context, so the
    // editor works on the server's current object; the argument must be non-null.
    transportKind = (TransportKindExt) proxy.getCurrentObject(InitializedVariable.context, transportKind.getId());
    return transportKind;
  }

  // Builds one WorkingCycleTS per input string, in order. Example: "[maxvalue=10.5,indexfield=2]"
  // loses its outer characters, splits into maxvalue=10.5 and indexfield=2, and yields maxValue
  // 10.5 and indexField 2 with other fields unset. An empty list gives an empty array.
  public static Object getWorkingCycleTSArray(ArrayList<String> strings, SearchResultList sr) {

    WorkingCycleTS res[] = new WorkingCycleTS[strings.size()];

    for (int i = 0; i < strings.size(); i++) {

      WorkingCycleTS wc = new WorkingCycleTS();

      // Exactly one leading and one trailing character are dropped whatever they are, so each
      // string needs at least two characters or substring throws.
      String[] parts = strings.get(i).substring(1, strings.get(i).length() - 1).split(",");

      for (int j = 0; j < parts.length; j++) {
        String[] pair = parts[j].split("=");

        // Fragments that do not split into exactly two parts, such as "x", "a=" or "a=b=c", are
        // skipped, as are unknown keys; only the key is trimmed.
        if (pair.length == 2) {

          String key = pair[0].trim();
          String value = pair[1];

          if ("maxvalue".equals(key)) {
            wc.setMaxValue((Double) getValue("java.lang.Double", value, sr));
          } else if ("minvalue".equals(key)) {
            wc.setMinValue((Double) getValue("java.lang.Double", value, sr));

          } else if ("indexfield".equals(key)) {
            wc.setIndexField((Integer) getValue("java.lang.Integer", value, sr));

          } else if ("parameternames".equals(key)) {
            // The value names a directory entry as two ';'-separated parts looked up in sr; no
            // match leaves parameterNames null.
            wc.setParameterNames((DeviceParameterNames) getValue("WorkingCycleTS", value, sr));
          }
        }
      }

      res[i] = wc;
    }

    return res;
  }

  // Converts text to the type named by propType, accepting wrapper or primitive names. Unknown
  // names give null, Integer, Long and BigDecimal parse errors reach the caller, and
  // Boolean.parseBoolean is true only for "true" in any case.
  protected static Object getValue(String propType, String text, SearchResultList sr) {
    Object propValue = null;

    if (propType.equals("java.lang.Integer") || propType.equals("int"))
      propValue = Integer.parseInt(text);
    else if (propType.equals("java.lang.Double") || propType.equals("double")) {
      try {
        propValue = Double.parseDouble(text);
      } catch (Exception e) {
        // Retry after turning ',' into '.', e.g. "1,5" becomes "1.5", whatever the locale. If
        // that also fails the error is printed and null is returned, so the caller's Double field
        // ends up null.
        try {
          propValue = Double.parseDouble(text.replace(',', '.'));
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
    } else if (propType.equals("java.lang.Long") || propType.equals("long"))
      propValue = Long.parseLong(text);
    else if (propType.equals("java.math.BigDecimal"))
      propValue = new BigDecimal(text);
    else if (propType.equals("java.lang.Boolean") || propType.equals("boolean"))
      propValue = Boolean.parseBoolean(text);
    else if (propType.equals("WorkingCycleTS")) {

      // Needs exactly two parts, e.g. "a;b"; a non-negative index picks the object from sr's list,
      // anything else leaves null.
      String[] pp = text.split(";");

      if (pp.length == 2) {
        int n = DirectoryImportButton.indexOfDirectories(pp[0],pp[1],sr);
        if(n > -1)propValue = sr.getObjList()[n];
      }
    }

    return propValue;
  }
}
