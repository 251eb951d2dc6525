package ru.branerix.beanviewer.dialog;

/**
 * Сообщение об ошибке
 */
public class ErrorMessage extends CommonMessage {

    /**
     * Конструктор сообщения об ошибке с заголовком по умолчанию и опциональной строкой сообщения
     *
     * @param message сообщение об ошибке
     */
    public ErrorMessage(String message) {
        // Uses the critical icon and the default title "Ошибка" with a single message line.
        super("/data/icons/messagebox_critical-64.png", "Ошибка", message);
    }

    /**
     * Конструктор сообщения об ошибке
     *
     * @param title   заголовок сообщения
     * @param message строка сообщения
     */
    public ErrorMessage(String title, String... message) {
        // Uses the same critical icon as the single-line constructor, but takes a caller-supplied
        // title and any number of message lines.
        super("/data/icons/messagebox_critical-64.png", title, message);
    }
}
