/*
 * Change action for a date field that copies the new date's day of week into the day property of
 * the form it sits on, either a CreateWarrantForm or a CreateConductorWarrantForm. It then redraws
 * the day field and the edited field.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.vms.ui.conductor.warrant.CreateConductorWarrantForm;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DayInDateCreateWarrantChange extends ActionCalculatedObject {
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void actionPerformed(Object message) {
      if (initializing) {
        return;
      }
      FieldPresentation fp = getContext().getPresentator();
      // Pushes the edited widget value into the bean first, so getCreateDate below reads the new
      // date and not the old one.
      getContext().getParentContext().getPanel().updateField(fp);
      Object obj = getContext().getParentContext().getPanel()
              .getObject();
      Date d = null;
      Calendar c = Calendar.getInstance();
      if (obj instanceof CreateWarrantForm) {
        d = ((CreateWarrantForm)obj).getCreateDate();
        // A cleared date leaves day unchanged.
        if (d != null) {
          c.setTime(d);
          ((CreateWarrantForm)getContext().getParentContext()
            .getPanel().getObject()).setDay(c.get(Calendar.DAY_OF_WEEK));
        }
      }
      if (obj instanceof CreateConductorWarrantForm) {
        d = ((CreateConductorWarrantForm)obj).getCreateDate();
        if (d != null) {
          c.setTime(d);
          ((CreateConductorWarrantForm)getContext().getParentContext()
            .getPanel().getObject()).setDay(c.get(Calendar.DAY_OF_WEEK));
        }
      }
      // The day field is redrawn even when no form type matched, and then the edited field itself
      // is redrawn.
      getContext().getParentContext().getPanel()
        .updateUIForPresentatorName("day");
      getContext().getParentContext().getPanel()
        .updateUIForPresentatorName(fp.getProperty());
  }
}
