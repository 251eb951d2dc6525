/*
 * Demo frame that puts a JTextPane using WrapEditorKit inside a scroll pane that never shows a
 * horizontal scroll bar, with a hint label below it; main builds the frame and makes it visible.
 */
package ru.branerix.beanviewer.viewer.directory;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class WrapApp extends JFrame {
    JTextPane edit;

    public WrapApp() {
        super("Forsed wrap/no wrap example");
        edit = new JTextPane();
        // Closing the window ends the whole JVM.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        edit.setEditorKit(new WrapEditorKit());
        JScrollPane sp = new JScrollPane(edit);
        sp.setHorizontalScrollBarPolicy(
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        getContentPane().add(sp);
        getContentPane().add(new JLabel(
                "Press SHIFT+ENTER to insert line break."),
                BorderLayout.SOUTH);
        setSize(300, 200);
        // Null centres the 300x200 frame on the screen.
        setLocationRelativeTo(null);
    }

    public static void main(String[] args) {
        WrapApp m = new WrapApp();
        m.setVisible(true);
    }
}
