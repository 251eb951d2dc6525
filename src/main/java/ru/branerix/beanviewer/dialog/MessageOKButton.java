package ru.branerix.beanviewer.dialog;

import java.awt.event.KeyEvent;

import ru.branerix.beanviewer.viewer.action.HotKey;

/**
 * Кнопка ОК в диалоговом сообщении
 */
public class MessageOKButton extends DummyButton {

    /**
     * Конструктор кнопки подтверждения в диалоговом сообщении
     */
    public MessageOKButton() {
        // The label is given as Unicode escapes so that it does not depend on the source file's
        // encoding.
        super("\u041e\u041a");
    }

    /**
     * Enter with no modifiers triggers this button, so the dialog can be confirmed from the
     * keyboard.
     */
    private HotKey hotKey = new HotKey(KeyEvent.VK_ENTER, 0, 1);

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
