/*
 * Error dialog content that adds exception details to the plain error message: the exception's
 * message is appended to the text, its stack frames go on a separate tab, and a comment box and
 * send button let the user report the failure. Each getter's @ListField order and propertiesLayout
 * place it: image (10) and text (20) under "Tab1/Сообщение:1", stack trace (30), then comment (40)
 * and send button (50) under "Tab1/Отправить разработчику". The exception is a precondition:
 * getException, getMessage and the send action all dereference it, so a null one fails when the
 * dialog renders.
 */
package ru.branerix.beanviewer.dialog;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.viewers.SimpleImageViewer;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.TextViewer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Сообщение об ошибке
 */
@ListView(views = @View(title = "",
        layoutKeys = "tabSplitPercentLayoutManager"
))
public class ExceptionMessage extends ErrorMessage {
    //source
    private Exception e;

    /**
     * @param message сообщение об ошибке
     * @param e       исключительная ситуация
     */
    public ExceptionMessage(String message, Exception e) {
        // The single-string ErrorMessage constructor supplies the default error icon and title.
        super(message);
        this.e = e;
    }

    /**
     * Конструктор сообщения об ошибке
     *
     * @param title   заголовок сообщения об ошибке
     * @param e       исключительная ситуация
     * @param message текстовое сообщение ошибки
     */
    public ExceptionMessage(String title, Exception e, String... message) {
        // The varargs message lines are joined by CommonMessage, one newline after each line.
        super(title, message);
        this.e = e;
    }

    /**
     * Получение стека вызовов ошибки
     *
     * @return стек вызовов ошибки
     */
    @ListField(fields = @Field(title = "",
            viewer = TextViewer.class,
            order = 30,
            propertiesLayout = "Tab1/Стек вызовов"
    ))
    public String getException() {
        // Each frame ends with a newline, so two frames give "frame1\nframe2\n" and an empty trace
        // gives "".
        String stackTrace = "";
        for (StackTraceElement ste : e.getStackTrace()) {
            stackTrace += ste.toString() + "\n";
        }
        return stackTrace;
    }

    /**
     * Получение картинки исключительной ситуации
     *
     * @return картинка исключительной ситуации
     */
    @Override
    @ListField(fields = @Field(title = "",
            viewer = SimpleImageViewer.class,
            order = 10,
            propertiesLayout = "Tab1/Сообщение:1"
    ))
    public String getImage() {
        return super.getImage();
    }

    /**
     * Получение сообщения исключительной ситуации
     *
     * @return сообщения исключительной ситуации
     */
    @Override
    @ListField(fields = @Field(title = "",
            viewer = SimpleTextViewer.class,
            order = 20,
            propertiesLayout = "Tab1/Сообщение:1"
    ))
    public String getMessage() {
        // CommonMessage already ends the text with a newline, so message "Нет связи" yields "Нет
        // связи\n\n\n" followed by the exception's message; a null exception message appears as
        // the text "null".
        return super.getMessage() + "\n\n" + e.getMessage();
    }

    /**
     * Written only by setComment; the send action reads the comment from the on-screen viewer, not
     * from this field.
     */
    private String comment;

    /**
     * Получени комментария исключительной ситуации
     *
     * @return комментарий исключительной ситуации
     */
    @ListField(fields = @Field(title = "Описание ситуации, при которой возникла ошибка",
            viewer = TextViewer.class,
            order = 40,
            propertiesLayout = "Tab1/Отправить разработчику"
    ))
    public String getComment() {
        return comment;
    }

    /**
     * Получение кнопки отправки
     *
     * @return кнопка отправки
     */
    @ListField(fields = @Field(title = "",
            viewer = ActionButton.class,
            order = 50,
            propertiesLayout = "Tab1/Отправить разработчику"
    ))
    public BeanViewerAction getSendButton() {
        // A new action object is built on every call; it captures this message's exception for the
        // report.
        return new BeanViewerAction<AbstractContext<?>>() {
            @Override
            public void actionPerformed(Object message) {
                // The cast assumes the button lives in a ViewerContext; the report sender comes
                // from the factory of the viewer hosting the button.
                UIFactory<?> factory = ((ViewerContext) getContext()).getPresentator().getViewer().getFactory();
                try {
                    // Report body is the value currently held by the viewer named "comment" in the
                    // parent panel, then a "Stacktrace:" header, the exception message, and the
                    // frames from getException.
                    factory.getReportSender().send("Отчет об ошибке",
                            (String) ((ViewerContext) getContext()).getParentContext().getPanel().getPresentatorForName("comment")
                                    .getViewer().getValue() + "\n\nStacktrace:\n" + e.getMessage()+"\n"+
                                    getException()
                    );
                } catch (Exception e) {
                    // Any failure here, including a bad cast or a send error, is only printed, so
                    // pressing the button never throws.
                    e.printStackTrace();
                }
            }

            @Override
            public String getName() {
                // Caption shown on the send button.
                return "Отправить";
            }
        };
    }

    /**
     * Установка комментария к исключительной ситуации
     *
     * @param comment комментарий к исключительной ситуации
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
}
