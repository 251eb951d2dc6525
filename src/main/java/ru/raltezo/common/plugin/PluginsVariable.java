/*
 * Holds one plugin variable's data: a display title, the classes used to view it, to hold its
 * content and to turn its value into text, and string arrays of UI properties, field properties
 * and validators. Its toString returns the title, so widgets that render items through toString
 * show only the title.
 */
package ru.raltezo.common.plugin;

/**
 * Класс - обортка для данных по переменной, вывод на форме идет по title, остальные для внутренней реализации парсинга
 *        и отображения
 **/

public class PluginsVariable {
    private String title;
    private Class<?> viewer;
    private Class<?> content;
    private String[] propertiesUI;
    private String[] propertiesField;
    private String[] validators;
    private Class<?> valueToString;


    /**
     * Assigns every field through its setter; note that content comes sixth in the argument list,
     * after validators, not next to viewer.
     */
    public PluginsVariable(String title, Class<?> viewer, String[] propertiesUI, String[] propertiesField, String[] validators, Class<?> content, Class<?> valueToString){
        this.setTitle(title);
        this.setViewer(viewer);
        this.setContent(content);
        this.setValidators(validators);
        this.setPropertiesUI(propertiesUI);
        this.setPropertiesField(propertiesField);
        this.setValueToString(valueToString);
    }

    public Class<?> getValueToString() {
        return valueToString;
    }

    public void setValueToString(Class<?> valueToString) {
        this.valueToString = valueToString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class<?> getViewer() {
        return viewer;
    }

    public void setViewer(Class<?> viewer) {
        this.viewer = viewer;
    }

    /**
     * The arrays are stored and returned as the same references, so changes a caller makes to them
     * show up in this object.
     */
    public String[] getPropertiesUI() {
        return propertiesUI;
    }

    public void setPropertiesUI(String[] propertiesUI) {
        this.propertiesUI = propertiesUI;
    }

    public String[] getPropertiesField() {
        return propertiesField;
    }

    public void setPropertiesField(String[] propertiesField) {
        this.propertiesField = propertiesField;
    }

    public String[] getValidators() {
        return validators;
    }

    public void setValidators(String[] validators) {
        this.validators = validators;
    }

    public Class<?> getContent() {
        return content;
    }

    public void setContent(Class<?> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return this.title;
    }

}
