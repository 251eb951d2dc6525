/*
 * Sets the inherited grid to four label/component pairs per row.
 */
package ru.branerix.beanviewer.swing.layout;

public class FourColumnLayoutManager extends LargeSimpleFieldsLayout {

	@Override
	public int getColumns() {		
		return 4;
	}

}
