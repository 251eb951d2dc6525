/*
 * Enumeration viewer that lets the user pick a weekday by its Russian name while the bound
 * property holds the Calendar.DAY_OF_WEEK integer, with key 0 shown as a blank entry. A shared
 * static map translates keys to names for both this editor and its table cell viewer.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class DaysDirectoryViewer<T> extends EnumerationViewer<T> {
  /**
   * Filled by the constructor, and replaced by each new instance. The nested cell viewer relies on
   * at least one DaysDirectoryViewer having been constructed.
   */
  private static Map<Integer, String> map = null;

  @SuppressWarnings("rawtypes")
  public Class getTableCellViewerClass() {
    return DaysDirectionCellViewer.class;
  }

  public static class DaysDirectionCellViewer<T> extends DefaultTableCellViewer<T> {
    public DaysDirectionCellViewer(UIFactory<T> factory) {
      super(factory);
    }

    @Override
    public void setValue(Object object) {
      super.setValue(map.get(object));
    }
  }

  public DaysDirectoryViewer(UIFactory<T> factory) {
    super(factory);

    map = new HashMap<Integer, String>();

    map.put(Calendar.MONDAY, "понедельник");
    map.put(Calendar.TUESDAY, "вторник");
    map.put(Calendar.WEDNESDAY, "среда");
    map.put(Calendar.THURSDAY, "четверг");
    map.put(Calendar.FRIDAY, "пятница");
    map.put(Calendar.SATURDAY, "суббота");
    map.put(Calendar.SUNDAY, "воскресенье");

    map.put(0, " ");
  }

  /**
   * Items come in HashMap iteration order, not in a declared order.
   */
  protected List<?> getDirectoryItems() {
    return new ArrayList(map.values());
  }

  @Override
  public Object getValue() {
    // Reverse lookup by a linear scan of the keys. The selected name is matched to its key, so
    // Wednesday's name returns 4. A name with no match returns null.
    String s = (String)super.getValue();
    Iterator iterator = map.keySet().iterator();
    Integer i;
    do {
      if (!iterator.hasNext()) {
        return null;
      }
      i = (Integer)iterator.next();
    } while (!map.get(i).equals(s));
    return i;
  }

  @Override
  public void setValue(Object object) {
    if (object == null) {
      super.setValue(null);
      return;
    }
    // A key absent from the map, such as 9, shows as null.
    super.setValue(map.get(object));
  }
}
