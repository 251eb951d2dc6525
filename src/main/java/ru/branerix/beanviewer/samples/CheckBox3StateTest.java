/*
 * Stand-alone Swing demo that opens a small window showing one three-state checkbox, with no bean
 * viewer involved.
 */
package ru.branerix.beanviewer.samples;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;

import ru.branerix.beanviewer.swing.viewers.checkbox.CheckBox3State;

/**
 * Тестовый класс визуализации для поля с типом CheckBox3State.
 */
public class CheckBox3StateTest {

    /**
     * Запуск скрипта.
     *
     * @param args аргументы системы
     */
    public static void main(String[] args) {

        JFrame frame = new JFrame("Selecting CheckBox with three state");

        // Closing the window ends the whole JVM.
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);

        Container contentPane = frame.getContentPane();

        // Starts in the PARTIAL state, so the third, intermediate look is visible without
        // clicking.
        CheckBox3State checkBox2 = new CheckBox3State("пн", null, CheckBox3State.State.PARTIAL);

        contentPane.add(checkBox2, BorderLayout.NORTH);

        frame.setSize(300, 100);

        frame.setVisible(true);
    }
}
