package ru.branerix.beanviewer.dialog;

/**
 * Предупредительное сообщение
 */
public class WarningMessage extends CommonMessage {

    /**
     * Конструктор предупредительного сообщения с заголовком и сообщением
     *
     * @param message сообщение
     */
    public WarningMessage(String message) {
        // Uses the warning icon and the default title "Внимание", the same title QuestionMessage
        // uses.
        super("/data/icons/messagebox_warning-64.png", "Внимание", message);
    }

    /**
     * Конструктор предупредительного сообщения с заголовком и сообщением
     *
     * @param title   заголовок
     * @param message сообщение
     */
    public WarningMessage(String title, String... message) {
        // Uses the warning icon with a title and message lines both supplied by the caller.
        super("/data/icons/messagebox_warning-64.png", title, message);
    }
}
