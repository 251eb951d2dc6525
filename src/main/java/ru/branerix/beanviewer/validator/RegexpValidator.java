/*
 * Matches the field's text against the user's regular expression given as the parameter. A
 * TunedDirectoryViewer is checked by its displayed text, any other viewer by its value's string
 * form, with null treated as "". An invalid pattern is caught and gives false.
 */
package ru.branerix.beanviewer.validator;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.directory.TunedDirectoryViewer;

/**
 * 
 * Валидатор по пользовательскому регулярному выражению
 * <BR/>
 * <code>&#064;Validator(
 * validator = {
 * &#064;ValidationPair(alias="Регулярное выражение",params = {"[\\W]*"})
 * })
 * </code>
 *
 */
public class RegexpValidator extends Validator {

	private static String[] names = {"Регулярное выражение"};
	
	@Override
	public String[] getNames() {
		return names;
	}

	@Override
	public boolean validate(String parameters, String name) {
		try{
			FieldViewer fw = getBeanViewerActionContext().
				getPresentator().getViewer();
			if (fw instanceof TunedDirectoryViewer) {
				String val = ((TunedDirectoryViewer)fw).getText();
				// String.matches needs the whole text to match, not just a part of it.
				return val.matches(parameters);
			}
			Object o = fw.getValue();
			String val = o == null ? "" : o.toString();
			return val.matches(parameters);
		} catch(Exception e) {};
		return false;
	}
	
	@Override
	public void setBeanViewerActionContext(ViewerContext bvac){
		super.setBeanViewerActionContext(bvac);
	}

}
