/*
 * Contract TunedDirectoryViewer uses to select, read text from and listen to its combobox.
 */
package ru.branerix.beanviewer.viewer.directory;

public interface TuningCombobox {
    public Object getSelectedItem();
    public void addChangeListener(boolean addAdapter);
    public void setSelectedItem(Object object);
    public String getText();
}
