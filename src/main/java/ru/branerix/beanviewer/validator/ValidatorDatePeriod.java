/*
 * Compares this field's Date with the Date of another field on the same panel, named by the
 * parameter, using the four before/after checks. Afterwards it re-runs the partner field's
 * validator so both fields show a consistent state. A static flag keeps that cross-call from
 * bouncing back and forth.
 */
package ru.branerix.beanviewer.validator;

import java.util.Calendar;
import java.util.Date;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class ValidatorDatePeriod  extends Validator{

	private static final String PeriodDateBefore = "ДатаПеред";
	private static final String PeriodDateBeforeE = "ДатаПередРавно";
	private static final String PeriodDateAfter = "ДатаПосле";
	private static final String PeriodDateAfterE = "ДатаПослеРавно";
	private static String[] names = {PeriodDateBefore,PeriodDateBeforeE,PeriodDateAfter,PeriodDateAfterE};
	
	@Override
	public String[] getNames() {
		return names;
	}
	
	private static boolean isEdit = false;

	@Override
	public boolean validate(String parameters, String name) {
		boolean res = false;
		try{
			Object value = getBeanViewerActionContext().
				getPresentator().getViewer().getValue();
			// The parameter is the name of the partner presentator on the parent panel, not a
			// date.
			Object valueTo = 
				getBeanViewerActionContext().getParentContext().
				getPanel().getPresentatorForName(parameters).getViewer().getValue();
			// If either date is still empty the check passes, so an unfinished pair is not
			// flagged.
			if(value != null && valueTo != null)
			{
				Calendar c = Calendar.getInstance();
				Calendar c2 = Calendar.getInstance();
				c.setTime((Date)value);
				c2.setTime((Date)valueTo);
				if(name.equals(PeriodDateBefore)){
					res = c.before(c2);
				} else if(name.equals(PeriodDateBeforeE)){
					res = c.before(c2) || c.equals(c2);
				} else if(name.equals(PeriodDateAfter)){
					res = c.after(c2);
				} else if(name.equals(PeriodDateAfterE)){
					res =  c.after(c2) || c.equals(c2);
				} 
			}else {
				res =  true;
			}			
		}catch(Exception e){
			res = false;
		}	
		
		/*Если парная дата сама имеет валидатор, то надо принудительно ее вызвать для валидации*/
		if( !isEdit && getBeanViewerActionContext() != null ) {

			// The flag is static and so shared by every instance: while it is set, the partner's
			// validation does not trigger this field again.
			isEdit = true;
			FieldViewer f = getBeanViewerActionContext().getParentContext().
				getPanel().getPresentatorForName(parameters).getViewer();

			if(f.getValidatorListener() != null)
			{
				// The partner is validated through its own listener, passing back the component
				// that listener holds.
				f.getValidatorListener().validate(f.getValidatorListener().getComponent());
			}
			isEdit = false;
		}
		return res;
	}
	
}
