package ru.branerix.beanviewer.dialog;

/**
 * Информационное сообщение, подразумевающее ответ
 */
public class QuestionMessage extends CommonMessage {

    /**
     * Конструктор сообщение требующее ответ, с заголовком и сообщением
     *
     * @param message сообщение
     */
    public QuestionMessage(String message) {
        // Uses the help icon and the default title "Внимание" with a single message line.
        super("/data/icons/Help_64.png", "Внимание", message);
    }

    /**
     * Конструктор сообщения, требующего ответ
     *
     * @param title   заголовок
     * @param message сообщение
     */
    public QuestionMessage(String title, String... message) {
        // Uses the help icon with a title and message lines both supplied by the caller.
        super("/data/icons/Help_64.png", title, message);
    }
}
