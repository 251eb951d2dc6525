/*
 * Shows the two integer state codes 1 and 0 as text labels, in a directory combo box and in table
 * cells. One shared static map turns a label into a code on read and a code into a label on write.
 */
package ru.raltezo.vms.ui.police;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

public class StateFilterViewer<T> extends BaseDirectoryViewer<T> {

	public StateFilterViewer(UIFactory<T> factory) {
		super(factory);
	}

	static HashMap<Integer, String> mapValueData = new HashMap<Integer, String>();
	static {
		mapValueData.put(1, "Активно");
		mapValueData.put(0, "В ремонте");
	}

	@Override
	public void setEditable(boolean editable) {
		getFactory().setComponentEditable(comboBox, editable);
		super.setEditable(true);
	}
	
  public static class TypeViewerTable<T> 
  extends DefaultTableCellViewer<T> 
  {

    public TypeViewerTable(UIFactory<T> factory)
    {
      super(factory);
    }

    /**
     * Scans the map for the cell's label, so the label stored under 0 yields 0. This is distinct
     * from the null returned for unmatched text.
     */
    public Object getValue() {
          String k = (String) super.getValue();
          for(Integer key: mapValueData.keySet()){
						String data = mapValueData.get(key);
						if (data.equals(k))
							return key;
          }
          return null;
    }

    public void  setValue(Object object) {
      super.setValue(mapValueData.get(object));
    }

  }
  
  /**
   * Table cells use the nested viewer, which applies the same conversion.
   */
  public Class getTableCellViewerClass()
  {
      return TypeViewerTable.class;
  }


	@Override
	protected List<?> getDirectoryItems() {
		return new ArrayList<String>(mapValueData.values());
	}

  public Object getValue() {
        String k = (String) super.getValue();
        for(Integer key: mapValueData.keySet()){
					String data = mapValueData.get(key);
					if (data.equals(k))
						return key;
        }
        return null;
  }

  /**
   * An unknown code, or null, passes a null label to the base viewer.
   */
  public void  setValue(Object object) {
    super.setValue(mapValueData.get(object));
  }
}
