/*
 * Directory presentation that also implements Icon4ObjectDirectoryPresentationInterface by storing
 * a path source string. Items can be given as a List or an array, and both are handed to
 * DirectoryPresentation.
 */
package ru.raltezo.vms.ui.directories;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.raltezo.vms.ui.crew.Icon4ObjectDirectoryPresentationInterface;

public class Icon4ObjectDirectoryPresentation extends DirectoryPresentation
		implements Icon4ObjectDirectoryPresentationInterface {

	public Icon4ObjectDirectoryPresentation(Class<?> contentClass, List<?> items) {
		super(contentClass, items);
	}

	@Override
	public List<?> getItems() {
		return super.getItems();
	}

	public Icon4ObjectDirectoryPresentation(Class<?> contentClass,
			Object[] items) {
		super(contentClass, items);	
	}
	static HashMap<String,String>sp=null;
	
	/**
	 * Per-instance value that is null until setPathSource is called; it is read and written only
	 * through the interface accessors below.
	 */
	String pathSource;


	@Override
	public String getPathSource() {
		return pathSource;
	}


	@Override
	public void setPathSource(String pathSource) {
		this.pathSource = pathSource;
	}

}
