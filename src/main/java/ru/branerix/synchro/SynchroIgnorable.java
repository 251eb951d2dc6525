package ru.branerix.synchro;

/**
 *  Интерфейс определяет может ли игнорировать указанное поле
 */
public interface SynchroIgnorable
{
    /**
     * Метод дает указание можно ли к данном поле применять особые правила (игнорировать)
     * @param fieldName имя поле 
     * @return true, если нет ограничений на обработку поля 
     */
    public boolean isIgnorable(String fieldName);
}
