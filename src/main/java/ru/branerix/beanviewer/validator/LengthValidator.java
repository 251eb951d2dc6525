/*
 * Checks the length of the current viewer value's text against a range or an exact length given as
 * the parameters.
 */
package ru.branerix.beanviewer.validator;

/**
 * Длина текста значения: параметры "2-5" (от 2 до 5 символов включительно) или "5" (ровно 5).
 */
public class LengthValidator extends Validator {

	private static String[] names = {"Длина"};

	@Override
	public String[] getNames() {
		return names;
	}

	@Override
	public boolean validate(String parameters, String name) {
		// Any exception, such as a bound that is not a number or a missing viewer in the context,
		// makes the check fail.
		try {
			Object o = getBeanViewerActionContext().getPresentator().getViewer().getValue();
			// A null value counts as empty text.
			int length = o == null ? 0 : o.toString().length();
			// "2-5" splits into "2" and "5"; "5" gives a single part that is used as both bounds,
			// so the length must be exactly 5.
			String pars[] = parameters.split("-");
			return length >= Integer.parseInt(pars[0].trim())
					&& length <= Integer.parseInt(pars[pars.length - 1].trim());
		} catch (Exception e) {
		}
		return false;
	}
}
