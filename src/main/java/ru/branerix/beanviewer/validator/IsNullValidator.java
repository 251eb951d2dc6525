/*
 * Computes whether the viewer's value is null or blank after trimming, then maps that through the
 * parameter. "IsNull" passes when the value is present, "IsNotNull" passes when it is null or
 * blank, and any other parameter gives false.
 */
package ru.branerix.beanviewer.validator;

/**
 * 
 * Валидатор на наличие значения у поля.
 * <BR/>
 * <code>&#064;Validator(
 * validator = {
 * &#064;ValidationPair(
 * alias="Неопределенное значение",
 * params={"IsNull"}
 * )
 * })
 * </code>
 *
 */
public class IsNullValidator extends Validator {
	
	private static final String IsNull = "Неопределенное значение";

	@Override
	public String[] getNames() {
		return new String[]{IsNull};
	}

	@Override
	public boolean validate(String parameters, String name) {
		try{
			if	(name.equals(IsNull)) {
				boolean res = getBeanViewerActionContext().
					getPresentator().getViewer().getValue() == null ||
					getBeanViewerActionContext().
					getPresentator().getViewer().getValue().toString().trim().equals("");
				// Example: value "  " makes res true, so "IsNull" returns false.
				return parameters.equals("IsNull") ? !res : 
					parameters.equals("IsNotNull") ? res : false;
			}
			
		} catch(Exception e) {};
		return false;
	}

}
