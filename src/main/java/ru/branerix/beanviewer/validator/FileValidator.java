/*
 * Treats the viewer's value as a path and passes when it names an existing directory, or for the
 * second check an existing non-directory. A non-String value or an unknown check name gives false.
 */
package ru.branerix.beanviewer.validator;

import java.io.File;

/**
 * 
 * Валидатор на наличие файла или каталога.
 * <BR/>
 * <code>&#064;Validator(
 * validator = {
 * &#064;ValidationPair(alias="Наличие каталога"),
 * &#064;ValidationPair(alias="Наличие файла")
 * })
 * </code>
 *
 */
public class FileValidator extends Validator{

	private static final String [] names = {"Наличие каталога", "Наличие файла"};
	
	@Override
	public String[] getNames() {
		return names;
	}

	@Override
	public boolean validate(String parameters, String name) {
		try{
			String val = (String)getBeanViewerActionContext().
				getPresentator().getViewer().getValue();
			
			File f = new File(val);
			if	(name.equals(names[0])) {
				return f.exists() && f.isDirectory();
			}
			else if (name.equals(names[1])) {
				// Anything that exists and is not a directory counts as a file.
				return f.exists() && !f.isDirectory();
			}
		} catch(Exception e) {};
		return false;
	}

}
