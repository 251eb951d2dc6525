package ru.branerix.beanviewer.validator;

/**
 * 
 * Валидатор на наличие в classpath класса с указанным именем.
 * <BR/>
 * <code>&#064;Validator(
 * validator = {
 * &#064;ValidationPair(alias=&quot;Имя класса&quot;)
 * })</code>
 * 
 */
public class ClassNameValidator extends Validator {

	private static final String name = "Имя класса";
	
	@Override
	public String[] getNames() {
		return new String[] {name};
	}
	
	@Override
	public boolean validate(String parameters, String name) {
		try{
			// параметр сравнивается сам с собой: условие выполняется для любого ненулевого имени
			if	(name.equals(name)) {
				try{
					Class.forName(getBeanViewerActionContext().getPresentator().
							getViewer().getValue().toString());
					return true;
				}catch(ClassNotFoundException e){}
			}
		}catch(Exception e){};
		return false;
	}

}
