package ru.branerix.beanviewer.core;

import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Default extractor: always visible and has no content class; subclasses may override these.
 */
public class Extractor {

    /**
     * Создаёт и возвращает новый экземпляр класса clManager; при ошибке возвращает null.
     * @param value - выбранное значение (не используется)
     * @param clManager - класс создаваемого объекта
     * */
    public Object extract(Object value, Class<?> clManager){
        try {
            // Needs an accessible no-argument constructor; any failure is printed and null is
            // returned.
            return clManager.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean getVisible() {
        return true;
    }

    /**
     * Returns null for every class by default.
     */
    public Class<?> getContentClassForClassValue(Class<?> classValue) {
        return null;
    }
    
     private PanelContext panelContextManager;

    public PanelContext getPanelContextManager() {
        return panelContextManager;
    }

    public void setPanelContextManager(PanelContext panelContextManager) {
        this.panelContextManager = panelContextManager;
    }

}
