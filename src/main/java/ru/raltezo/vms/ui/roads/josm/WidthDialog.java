/*
 * Form panel with one text field for the road width; the caller reads the entered value back
 * through getThickness once the dialog closes.
 */
package ru.raltezo.vms.ui.roads.josm;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class WidthDialog extends JPanel {
	private static final long serialVersionUID = 1L;
	private Double thickness = 10.0;
    JTextField fthickness;
    JLabel text;

    public WidthDialog(Double width) {
        super(new MigLayout());
        add(new JLabel("Ширина дороги"));

        thickness = width;
        fthickness =  new JTextField(30);
        // width must be non-null here, since toString is called on it.
        fthickness.setText(thickness.toString());
        add(fthickness);
    }

    public Double getThickness() {
    	// Parses the field text on every call, so non-numeric input throws NumberFormatException
    	// to the caller; for example "12.5" yields 12.5.
    	thickness=Double.parseDouble(fthickness.getText());
        return thickness;
    }

    public void setThickness(Double thickness) {
        this.thickness = thickness;
        fthickness.setText(thickness.toString());
    }
}
