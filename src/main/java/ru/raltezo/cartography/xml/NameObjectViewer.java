/*
 * Enumeration viewer that shows XML node names as Russian labels. A shared map pairs eight node
 * names with labels: setValue displays the label for a known name and the raw value otherwise, and
 * getValue turns a label back into its name. The choices offered are the labels, and table cells
 * use the nested viewer, which applies the same name-to-label mapping on set.
 */
package ru.raltezo.cartography.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class NameObjectViewer<T> extends EnumerationViewer<T>{

  @SuppressWarnings("unchecked")
  public Class getTableCellViewerClass() {
      return NameObjectTableCellViewer.class;
  }
  
  public static class NameObjectTableCellViewer<T> extends DefaultTableCellViewer<T>
  {

      public NameObjectTableCellViewer(UIFactory<T> uIFactory) {
          super(uIFactory);
      }
      
      @Override
      public Object getValue() {
          return super.getValue();
      }

      @Override
      public void setValue(Object object) {
        // Reads the static map, so a NameObjectViewer must have been constructed first or map is
        // still null here.
        if (map.get(object) == null) {
          super.setValue(object);
        } else {
          super.setValue(map.get(object));
        } 
      }
  }
  
  public NameObjectViewer(UIFactory<T> uIFactory) {
      super(uIFactory);
      // The map is rebuilt on every construction; because it is static, all instances and cell
      // viewers share the latest copy.
      map = new HashMap<String, String>();
      map.put("group", "Группа элементов");
      map.put("item", "Элементы");
      map.put("label", "Метка");
      map.put("key", "Ключ");
      map.put("value", "Значение");
      map.put("optional", "Опционально");
      map.put("text", "Текст");
      map.put("separator", "Разделитель");
  }
  
  /**
   * Keys are node names and values are display labels; the values must stay distinct for
   * getValue's reverse lookup to be unambiguous.
   */
  private static Map<String, String> map ;
  
  protected List<?> getDirectoryItems(){
    // The offered choices are the labels, in HashMap iteration order rather than the order in
    // which they were inserted.
    return new ArrayList<String>(map.values());
  }
   
  @Override
  public Object getValue() {
      String s = (String)super.getValue();
      // Linear reverse lookup, for example "Метка" gives "label"; text matching no label, such as
      // a custom name, is returned unchanged.
      for (String i : map.keySet()) {
        if (map.get(i).equals(s)){return i;}
      }
      return s;
  }

  @Override
  public void setValue(Object object) {
    if (object == null) {super.setValue(null);return;}  
    if (map.get(object) == null) {
      super.setValue(object);
    } else {
      super.setValue(map.get(object));
    } 
  }
}
