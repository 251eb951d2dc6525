/*
 * Action whose handler does nothing; it only holds an empty previous-address string.
 */
package ru.raltezo.vms.ui.tracks;

import ru.branerix.beanviewer.core.ActionCalculatedObject;

/**
 * Изменение адреса.
 *
 */
public class ChangeAdress extends ActionCalculatedObject {
	
	String oldAdress = "";
	
	public void actionPerformed(Object message) {
	}

}
