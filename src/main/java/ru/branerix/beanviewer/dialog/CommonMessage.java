package ru.branerix.beanviewer.dialog;

import java.awt.Dimension;
import java.awt.Point;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.SimpleImageViewer;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;

/**
 * Строка сообщения, диалогового окна
 */
@ListView(views = @View(title = "",
        layoutKeys = "dialogLayoutManager"
))
public class CommonMessage {

    /**
     * Минимальный размер диалогового окна
     */
    private Dimension minSize = new Dimension(400, 400);

    /**
     * Расположение левого верхнего угла диалогового блока
     */
    private Point location = null;

    /**
     * Получение минимального размера диалогового окна
     *
     * @return минимальный размер диалогового окна
     */
    public Dimension getMinSize() {
        // The same Dimension instance is handed out, so a caller that changes it also changes this
        // message's minimum size, which starts at 400 by 400.
        return minSize;
    }

    /**
     * Установка минимального размера диалогового окна
     *
     * @param minSize минимальный размер диалогового окна
     */
    public void setMinSize(Dimension minSize) {
        this.minSize = minSize;
    }

    /**
     * Получение расположения левого верхнего угла диалогового блока
     *
     * @return расположение левого верхнего угла диалогового блока
     */
    public Point getLocation() {
        // Null means no position has been set for the dialog.
        return location;
    }

    /**
     * Установка расположения левого верхнего угла диалогового блока
     *
     * @param location расположение левого верхнего угла диалогового блока
     */
    public void setLocation(Point location) {
        this.location = location;
    }

    /**
     * Расположение картинки в сообщении
     */
    private String image;

    /**
     * Получение расположение картинки в сообщении
     *
     * @return расположение картинки в сообщении
     */
    @ListField(fields = @Field(title = "", viewer = SimpleImageViewer.class))
    public String getImage() {
        return image;
    }

    /**
     * Установка расположения картинки в сообщении
     *
     * @param image расположение картинки в сообщении
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Заголовок сообщения
     */
    private String title;

    /**
     * Получение заголовка сообщения
     *
     * @return заголовок сообщения
     */
    public String getTitle() {
        return title;
    }

    /**
     * Установка заголовка сообщения
     *
     * @param title заголовок сообщения
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Текст сообщения
     */
    private String message;

    /**
     * Получение текста сообщения
     *
     * @return текст сообщения
     */
    @ListField(fields = @Field(title = "", viewer = SimpleTextViewer.class))
    public String getMessage() {
        return message;
    }

    /**
     * Установка текста сообщения
     *
     * @param message текст сообщения
     */
    public void setMessage(String... message) {
        // Every part, the last included, gets a trailing newline, so ("a", "b") gives "a\nb\n" and
        // an empty array gives "". A null array throws NullPointerException, and a null element is
        // appended as the text "null".
        this.message = "";
        for (String s : message) {
            // String concatenation in a loop copies the text on each pass, which is fine only for
            // the few lines a dialog holds.
            this.message += s + "\n";
        }
    }

    /**
     * Конструктор по умолчанию
     */
    public CommonMessage() {
    }

    /**
     * Конструктор общего сообщения
     *
     * @param image    картинка сообщения
     * @param title    Заголовок сообщения
     * @param message текст сообщения
     */
    public CommonMessage(String image, String title, String... message) {
        this.image = image;
        // Goes through setMessage so that the varargs parts are joined the same way as when the
        // setter is called directly.
        setMessage(message);
        this.title = title;
    }

    /**
     * Диалоговый блок
     */
    private Object dialog;

    /**
     * Получение диалогового блока
     *
     * @return диалоговый блок
     */
    public Object getDialog() {
        // Held as Object so that this class does not depend on any particular UI toolkit's window
        // type.
        return dialog;
    }

    /**
     * Установка диалогового блока
     *
     * @param dialog диалоговый блок
     */
    public void setDialog(Object dialog) {
        this.dialog = dialog;
    }

    /**
     * Доступность закрытия окна
     */
    private boolean closeEnable = true;

    /**
     * Получение доступности закрытия окна
     *
     * @return доступность закрытия окна
     */
    public boolean isCloseEnable() {
        // True by default, so the window can be closed unless this is switched off.
        return closeEnable;
    }

    /**
     * Установка доступности закрытия окна
     *
     * @param closeEnable доступность закрытия окна
     */
    public void setCloseEnable(boolean closeEnable) {
        this.closeEnable = closeEnable;
    }

    /**
     * False by default, so the dialog is not full screen unless this is switched on.
     */
    private boolean fullscrean = false;

    public boolean isFullscrean() {
        return fullscrean;
    }

    public void setFullscrean(boolean fullscrean) {
        this.fullscrean = fullscrean;
    }
}
