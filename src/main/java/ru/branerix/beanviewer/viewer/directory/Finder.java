/*
 * Search contract the document filter calls; AutoSearchComboBoxModel implements it.
 */
package ru.branerix.beanviewer.viewer.directory;

public interface Finder {
public Object find(String match);

public String objectToString(Object positionBewareNull);

public void setAutomaticUpdate(boolean isAutomatic);
}
