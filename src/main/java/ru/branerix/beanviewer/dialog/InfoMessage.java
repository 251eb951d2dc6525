package ru.branerix.beanviewer.dialog;

/**
 * Информационное сообщение
 */
public class InfoMessage extends CommonMessage {

    /**
     * Конструктор информационного сообщения с использованием заголовка по умолчанию и сообщения
     *
     * @param message информационное сообщение
     */
    public InfoMessage(String message) {
        // Uses the info icon and the default title "Информация" with a single message line.
        super("/data/icons/info-64.png", "Информация", message);
    }

    /**
     * Конструктор информационного сообщения
     *
     * @param title   заголовок
     * @param message сообщение
     */
    public InfoMessage(String title, String... message) {
        // Uses the info icon with a title and message lines both supplied by the caller.
        super("/data/icons/info-64.png", title, message);
    }
}
