/*
 * Holds the last chosen icon file path so the chooser reopens its folder.
 */
package ru.raltezo.vms.ui.crew;

public interface Icon4ObjectDirectoryPresentationInterface {
	
	public String getPathSource();
	
	public void setPathSource(String pathSource);
	
}
