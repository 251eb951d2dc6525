/*
 * Panel with one left-aligned text field for a buffer thickness that starts at 10.0.
 */
package ru.raltezo.cartography.josm;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *  Окно для ввода значения буфера
 *
 */
public class BuferDialog extends JPanel {
	private static final long serialVersionUID = -4195053333088042212L;
	private Double thickness=10.0;
	JTextField fthickness;
	
	public BuferDialog() {
	    super(new FlowLayout(FlowLayout.LEFT));
	    fthickness  = new JTextField(30);
	    fthickness.setText(thickness.toString());
	    add(fthickness);
	}
	
	public Double getThickness(){
		// Reads the field on every call, so typed edits count. Non-numeric text makes
		// Double.parseDouble throw NumberFormatException.
		thickness = Double.parseDouble(fthickness.getText());
		return thickness;
	}
	
	public void setThickness(Double t){
		// t must not be null, because its toString fills the field.
		thickness = t;
		fthickness.setText(thickness.toString());
	}
	
}
