package ru.branerix.beanviewer.dialog;

import java.awt.event.KeyEvent;

import ru.branerix.beanviewer.viewer.action.HotKey;

/**
 * Виджет - кнопка отмены диалогового сообщения
 */
public class MessageCancelButton extends DummyButton {

    /**
     * Конструктор виджета кнопки прерывания сообщения
     */
    public MessageCancelButton() {
        // The button's display name comes only from this label.
        super("Отмена");
    }

    /**
     * Escape with no modifiers triggers this button, so the dialog can be cancelled from the
     * keyboard.
     */
    private HotKey hotKey = new HotKey(KeyEvent.VK_ESCAPE, 0, 1);

    /**
     * Получение назначение горячей клавиши виджета
     *
     * @return назначение горячей клавиши виджета
     */
    @Override
    public HotKey getHotKey() {
        return hotKey;
    }
}
