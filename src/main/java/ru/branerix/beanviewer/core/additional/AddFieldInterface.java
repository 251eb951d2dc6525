package ru.branerix.beanviewer.core.additional;

import java.util.HashMap;
import java.util.List;

/**
 * Интерфейс получения дополнительных полей для классов.
 */
public interface AddFieldInterface {
    /**
     * Получить список доп. полей для класса
     * 
     * @param clazz
     * @return
     */
    public List<AddField> getAddFieldToClass(Class<?> clazz);

    /**
     * Получить значения для дополнительных полей для конкретного объекта. Символ
     * '0' обозначает, что у данного поля нет значения
     * 
     * @param obj
     * @param fileds
     * @return
     */
    public HashMap<Long, String> getValues(Object obj, Long[] fileds);

    /**
     * Задать значения для дополнительных полей
     * 
     * @param obj
     * @param values
     */
    public void setValues(Object obj, HashMap<Long, String> values);

    /**
     * Получить объект по его представлению в виде строки.
     * 
     * @param value
     * @param content
     * @return
     */
    public Object getObjectByString(String value, Class<?> content);

    /**
     * Получить строковое представление по объкту
     * 
     * @param value
     * @param content
     * @return
     */
    public String getStringByObject(Object value, Class<?> content);
}
