/*
 * Panel for the water protection zone dialog. It reports the given length in kilometres, proposes
 * a zone width based on that length and lets the user edit the width in a text field.
 */
package ru.raltezo.cartography.protectionzones;

import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class BuferDialogRiver extends JPanel {
	
	 private static final long serialVersionUID = 1L;
	 private Double thickness = 10.0;
	 
	 JTextField fthickness;
	 JLabel text;
	 
	 

	
	 public BuferDialogRiver(final Double len) {
		 
		super(new MigLayout());
		StringBuilder sb = new StringBuilder();
		sb.append("<html>Длина выбранного объекта составляет ");
		sb.append("<b>");
		sb.append(new DecimalFormat("###0.##").format(len / 1000));
		sb.append(" км");
		sb.append("</b>").append("<br>");
		
		// The length is in metres: below 10000 gives 50, below 50000 gives 100, and anything else
		// gives 200. For example, 15000 shows "15 км" and proposes 100.0.
		if(len<10000){
			thickness = 50.0;
		}else if(len<50000){
			thickness = 100.0;
		}else{
			thickness = 200.0;
		}

		sb.append("Ширина водоохранной зоны должна быть ");
		sb.append("<b>");
		sb.append(thickness);
		sb.append(" метров");
		sb.append("</b>").append("<br>");

		text = new JLabel(sb.toString());
		add(text, "wrap,spanx 2");
		add(new JLabel("Ширина зоны"));
		fthickness = new JTextField(30);
		fthickness.setText(thickness.toString());
        add(fthickness);
	    }	
	    
	    public Double getThickness() {
	    	// Reads the text field on each call, so a non-numeric entry throws
	    	// NumberFormatException.
	    	thickness = Double.parseDouble(fthickness.getText()); 
			return thickness;
		}

		public void setThickness(Double thickness) {
			this.thickness = thickness;
			fthickness.setText(thickness.toString());
		}	

 }
