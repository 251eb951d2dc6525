/*
 * Panel with one text field for a buffer thickness, preset to 10. getThickness re-parses the field
 * on every call, so whatever the user typed wins over the stored value, and setThickness updates
 * both the value and the field.
 */
package ru.raltezo.vms.ui.josm;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Панель ввода толщины буфера
 */
public class BuferDialog extends JPanel {

    private static final long serialVersionUID = -4195053333088042212L;

    private Double thickness;
    JTextField fthickness;

    public BuferDialog() {
        super(new FlowLayout(FlowLayout.LEFT));
        thickness = 10d;

        fthickness = new JTextField(30);
        fthickness.setText(thickness.toString());
        add(fthickness);

    }

    public Double getThickness() {
        // Text that is not a number makes parseDouble throw NumberFormatException.
        thickness = Double.parseDouble(fthickness.getText());
        return thickness;
    }

    public void setThickness(Double thickness) {
        this.thickness = thickness;
        fthickness.setText(thickness.toString());

    }

}
