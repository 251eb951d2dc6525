/*
 * Source of matching values for AutoSearchComboBoxModel, which fetches them on each search,
 * converts items to text and maps items to indices.
 */
package ru.branerix.beanviewer.viewer.directory;

import java.util.List;

public interface ListTuner<T> {
	public List<?> getTunedValues(String match);
	public String objectToString(Object positionBewareNull);
	public int getIndex(Object obj);
	public void updateValue();
	public void clearCache();
	public boolean isCanReadTunedValues();
	public void setCanReadTunedValues(boolean canReadTunedValues);
}
