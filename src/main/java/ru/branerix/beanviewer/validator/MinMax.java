/*
 * Compares the viewer's numeric value, or a String parsed as double, with bounds taken from the
 * parameters. A non-numeric value or unparsable bound is caught and gives false.
 */
package ru.branerix.beanviewer.validator;

/**
 * Min-max для чисел
 * 
 * Например: <br/>
 * <code>&#064;Validator(
 * minValue=2,
 * maxValue=10,
 * validator = {
 * &#064;ValidationPair(alias="Максимум",params={"100"})
 * })</code>
 */
public class MinMax extends Validator {

	private static final String MINIMUM = "Минимум";
	private static final String MAXIMUM = "Максимум";
	private static final String MINANDMAX = "Мин-макс";	
	private static String[] names = {MINIMUM, MAXIMUM, MINANDMAX};
	
	@Override
	public String[] getNames() {
		return names;
	}
	
	@Override
	public boolean validate(String parameters, String name) {
		try{
			Object value = getBeanViewerActionContext().
				getPresentator().getViewer().getValue();
			Number n;
			if (value instanceof Number)
				n = (Number)value; 
			else
				n = Double.parseDouble((String)value);
			if	(name.equals(MINIMUM)) {
				// Both single-bound checks are strict: value 100 fails "Максимум" with "100".
				return n.doubleValue() > Double.parseDouble(parameters);
			} else if(name.equals(MAXIMUM)) {
				return n.doubleValue() < Double.parseDouble(parameters);
			} else if(name.equals(MINANDMAX)) {
				String pars[] = parameters.split(";");
				// The range is inclusive: with "2;20", both 2 and 20 pass.
				return n.doubleValue() >= Double.parseDouble(pars[0]) && 
					   n.doubleValue() <= Double.parseDouble(pars[1]);
			}
		} catch(Exception e) {};
		return false;
	}

}
