/*
 * Checked exception raised when a class has no view description; its message names the class.
 */
package ru.branerix.beanviewer.core;

public class ViewDescriptionNotFoundException extends Exception{
	
	private static final long serialVersionUID = 2767253626111373817L;
	

	public ViewDescriptionNotFoundException(Class<?> cls){
		// Calls getName on cls, so a null cls throws NullPointerException.
		super("В классе "+cls.getName()+" нет описания отображения");
	}
}
