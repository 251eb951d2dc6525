/*
 * Checks the viewer's current Date value against dates written as text: before one date, after it,
 * or strictly between two dates separated by ';'. Each bound is normalised and passed to
 * parseDate, which tries the default date-time format first and then the dashed pattern. Any
 * failure, such as a non-Date value, unparsable text or a missing bound, is caught and gives
 * false.
 */
package ru.branerix.beanviewer.validator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * Валидатор для сравнения дат.
 * <BR/>
 * <code>&#064;Validator(
 * validator = {
 * &#064;ValidationPair(alias="В интервале дат",params={"2030-2-1-0-0-0;2031-6-1-0-0-0"})
 * })
 * </code>
 *
 */
public class DateValidator extends Validator {

	private static final String EARLER = "Ранее";
	private static final String LATER = "Позднее";
	private static final String INTERVAL = "В интервале дат";
	
	private static DateFormat df = DateFormat.getDateTimeInstance();
	
	private static String[] names = {EARLER,LATER,INTERVAL};
	
	@Override
	public String[] getNames() {
		return names;
	}

	@Override
	public boolean validate(String parameters, String name) {
		try{
			Date val = (Date)getBeanViewerActionContext().
				getPresentator().getViewer().getValue();
			// The text must match the default locale format of DateFormat.getDateTimeInstance()
			// or the dashed form y-M-d-H-m-s, or parse throws and the result is false.
			String w = parameters.replace('-', ':');
			// With no space the text has no time part, so midnight is appended: "2030-2-1" becomes
			// "2030:2:1 0:0:0".
			if (w.split(" ").length < 2)
				w += " 0:0:0";
			if	(name.equals(EARLER)) {
				Date when = parseDate(parameters, w);
				return val.before(when);
			} else if(name.equals(LATER)) {
				Date when = parseDate(parameters, w);
				return val.after(when);
			} else if(name.equals(INTERVAL)) {
				// Both bounds are required; with only one, pars[1] throws and the result is false.
				String pars[] = parameters.split(";");
				String w1 = pars[0].replace('-', ':');
				if (w1.split(" ").length < 2)
					w1 += " 0:0:0";
				Date when1 = parseDate(pars[0], w1);
				String w2 = pars[1].replace('-', ':');
				if (w2.split(" ").length < 2)
					w2 += " 0:0:0";
				Date when2 = parseDate(pars[1], w2);
				// Both ends are exclusive, so a value equal to either bound fails.
				return val.after(when1) && val.before(when2);
			}
		} catch(Exception e) {};
		return false;
	}

	/**
	 * When the default format rejects w, the raw text is parsed as y-M-d-H-m-s, e.g.
	 * "2030-2-1-0-0-0" gives 1 February 2030, 00:00:00.
	 */
	private static Date parseDate(String raw, String w) throws ParseException {
		try {
			return df.parse(w);
		} catch (ParseException e) {
			return new SimpleDateFormat("yyyy-M-d-H-m-s").parse(raw.trim());
		}
	}

}
