/*
 * Reads the table selection and normal colors from the installed look and feel once, when the
 * class is first loaded, and serves them through static getters. A look and feel installed later
 * is not picked up.
 */
package ru.branerix.beanviewer.swing;

import java.awt.Color;

import javax.swing.UIManager;

public class SwingHelper {
    private static Color selectedForeground;
    private static Color unselectedForeground;
    private static Color unselectedBackground;
    private static Color selectedBackground;

    static {
        // Under Nimbus the selection colors come from its state-specific table keys. Only the
        // other branch sets the unselected colors, so under Nimbus their getters return null.
        if (UIManager.getLookAndFeel().getName().equals("Nimbus")) {
            SwingHelper.selectedBackground = UIManager.getLookAndFeelDefaults().getColor(
                    "Table[Enabled+Selected].textBackground");
            SwingHelper.selectedForeground = UIManager.getLookAndFeelDefaults().getColor(
                    "Table[Enabled+Selected].textForeground");
        } else {
            SwingHelper.selectedBackground = UIManager.getLookAndFeelDefaults().getColor("Table.selectionBackground");
            SwingHelper.selectedForeground = UIManager.getLookAndFeelDefaults().getColor("Table.selectionForeground");

            SwingHelper.unselectedBackground = UIManager.getLookAndFeelDefaults().getColor("Table.background");
            SwingHelper.unselectedForeground = UIManager.getLookAndFeelDefaults().getColor("Table.foreground");
        }
    }

    public static Color getSelectedBackground() {
        return selectedBackground;
    }

    public static Color getUnselectedBackground() {
        return unselectedBackground;
    }

    public static Color getUnselectedForeground() {
        return unselectedForeground;
    }

    public static Color getSelectedForeground() {
        return selectedForeground;
    }
}
