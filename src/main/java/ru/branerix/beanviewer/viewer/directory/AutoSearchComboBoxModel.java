/*
 * Combo box model whose items are reloaded from a ListTuner on every search; as the Finder for
 * AutoSearchField it selects and returns the first match, then fires a contents change.
 * getElementAt widens the popup list's prototype cell to the longest item string read since the
 * last search, which requires the combo box to use CBUI.
 */
package ru.branerix.beanviewer.viewer.directory;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class AutoSearchComboBoxModel extends AbstractListModel implements
		ComboBoxModel, Finder {

	private static final long serialVersionUID = -2830993831520353328L;
	private JComboBox cb;
	private int longest = 0;
	private List<?> itemsList;
	private Object selected;
	private final ListTuner<JComponent> tuner;
	private boolean isAutomatic = false;
	
	public AutoSearchComboBoxModel(ListTuner<JComponent> tuner, JComboBox cb) {
		this.cb = cb;
		this.tuner = tuner;
	}

	public Object find(String match) {
		// Set by AutoSearchField.setObject while it writes text, so programmatic text changes do
		// no lookup and yield null.
		if ( isAutomatic) {
			return null;
		}
		
			itemsList = tuner.getTunedValues(match);
		if (itemsList != null) tuner.updateValue();
		longest = 0;
		setSelectedItem(itemsList != null && itemsList.size() != 0 &&
				!match.equals("")?itemsList.get(0):null);
		fireContentsChanged(this, 0, itemsList == null? 0: itemsList.size());
		return (itemsList != null && itemsList.size() != 0
				&& !match.equals("")) ? itemsList.get(0) : null;
	}

	public Object getElementAt(int index) {
		if (itemsList == null)
			return null;
		Object ret = itemsList.get(index);
		// Example: reading "ab" then "abcd" sets the prototype first to "ab", then to "abcd"; each
		// find resets longest to 0.
		if (longest < ret.toString().length()) {
			longest = ret.toString().length();
			((CBUI) cb.getUI()).getPP().getList().setPrototypeCellValue(
					ret);
		}
		return ret;
	}
	
	public Object getSelectedItem() {
		return selected;
	}

	public int getSize() {
		return itemsList == null ? 0 : itemsList.size();
	}

	public void setSelectedItem(Object item) {
		selected = item;
	}

	public String objectToString(Object o) {
		return tuner.objectToString(o);
	}
	
	public int getSelectedIndex() {
		return tuner.getIndex(getSelectedItem());
	}

	public void setAutomaticUpdate(boolean isAutomatic) {
	this.isAutomatic = isAutomatic;
	}
}
