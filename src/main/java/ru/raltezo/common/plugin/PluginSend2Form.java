package ru.raltezo.common.plugin;

import java.util.HashMap;

/**
 *Класс для хранения значений,
 * которые будут передаваться на форму.
 * Создается с целью избегания передачи множества аргументов
 * в методы обратного вызова формы.
 * @see Field4PluginSend - класс хранящий в себе описание поля, которое будет использоваться при вызове плагина.
 */

public class PluginSend2Form {
    /**
     * Key of the page the values are meant for; set by the caller, null until then.
     */
    private String keyPage;
    public String getKeyPage() {
        return keyPage;
    }

    public void setKeyPage(String keyPage) {
        this.keyPage = keyPage;
    }
    /** Мапа с описанием полей. Используется, чтобы в методе обратного вызова можно было однозначно понять,
     * какое поле модели отчета требуется обновлять.*/
    private HashMap<Integer, Field4PluginSend> listFields = new HashMap<Integer, Field4PluginSend>();

    /**
     * Передаваемое значение поля. */
    private HashMap<Integer, Object> rezFields = new HashMap<Integer, Object>();

    /** Добавление поля в мапу listFields
     * @param ind ключ для поля в мапе.
     * @param field объект класса Field4PluginSend - обертка поля, которая хранит всю необходимую для
     * идентификации поля информацию.
     *   */
    public void addList(Integer ind, Field4PluginSend field) {
        // A repeated key replaces the earlier field.
        this.listFields.put(ind, field);
    }

    /** Добавление значения для поля в мапу rezFields.
     * @param ind ключ для поля, для которого заполняется значение.
     * @param rez объект, которое будет использоваться для заполнения поля.
     *   */
    public void addRez(Integer ind, Object rez) {
        // A repeated key replaces the earlier value; null values are accepted by HashMap.
        this.rezFields.put(ind, rez);
    }

    public HashMap<Integer, Field4PluginSend> getListFields() {
        return listFields;
    }

    public void setListFields(HashMap<Integer, Field4PluginSend> listFields) {
        this.listFields = listFields;
    }

    public HashMap<Integer, Object> getRezFields() {
        return rezFields;
    }

    public void setRezFields(HashMap<Integer, Object> rezFields) {
        this.rezFields = rezFields;
    }

    /**
     * Clears both maps together to keep field descriptions and values paired; a map passed to a
     * setter is cleared in place too.
     */
    public void clearList() {
        this.listFields.clear();
        this.rezFields.clear();
    }

}
