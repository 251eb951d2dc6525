/*
 * Shows the current navigation path as the title of a Swing frame, and falls back to the fixed
 * default title when the path is an empty string. Paths that are not strings are ignored and leave
 * the title unchanged. Long paths are shortened by dropping leading slash-separated segments until
 * the text fits the frame width, and the result is then prefixed with an ellipsis.
 */
package ru.branerix.beanviewer.swing;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JFrame;

import ru.branerix.beanviewer.core.flow.FlowNavigator;

public class SwingFlowNavigator implements FlowNavigator {

    private JFrame window;
    private String defaultTitle;

    public SwingFlowNavigator(JFrame window, String defaultTitle) {
        this.window = window;
        this.defaultTitle = defaultTitle;
        this.window.setTitle(defaultTitle);
    }

    @Override
    public void setPath(Object path) {
        if (path instanceof String) {
            if (((String) path).compareTo("") == 0) {
                window.setTitle(defaultTitle);
            } else {
                window.setTitle(truncate((String) path));
            }
        }
    }

    /**
     * Measures with the window's current font metrics and keeps a 90-pixel margin. For example, if
     * "a/b/c" is too wide it becomes "b/c", then "c", and the result is "...c". If even the last
     * segment is too wide, the loop empties the string and only "..." is returned.
     */
    private String truncate(String str) {
        String res = str;
        Graphics g = window.getGraphics();
        FontMetrics fm = g.getFontMetrics();
        // Drop leading path segments until the title fits the window
        while (!str.isEmpty() && fm.stringWidth(str) > (window.getWidth() - 90)) {
            String[] arr = str.split("/");
            String newres = "";
            for (int i = 1; i < arr.length; i++) {
                if (newres != "") {
                    newres += "/";
                }
                newres += arr[i];
            }
            str = newres;
        }
        if (!res.equals(str)) {
            res = "..." + str;
        }
        return res;
    }

    @Override
    public Object getFrame() {
        return window;
    }

}
