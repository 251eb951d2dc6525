/*
 * Extends a conductor's schedule work day with a list of day strings and display properties. The
 * identifier joins the conductor's and the template's identifiers, and the other getters read the
 * conductor with empty-string or null fallbacks.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.vms.entities.ConductorScheduleWorkDay;

/**
 * <p>
 * Класс описывает смену кондуктора.
 * </p>
 */

public class ConductorScheduleWorkDayExt extends ConductorScheduleWorkDay {
	
	private static final long serialVersionUID = -8258528840191444853L;
	
	/**
	 * Null until setItemsDay is called; stored as passed.
	 */
	private List<String> itemsDay;
	public List<String> getItemsDay() {
			return itemsDay;
		}
		public void setItemsDay(List<String> itemsDay) 
		{
			this.itemsDay = itemsDay;
		}
	
	// Метод описывает идентификатор смены кондуктора.
	public String getIdentifierConductorScheduleWorkDay()
	{
		String sDesc="";
		// Конкатенируем характеристики кондуктора и периода активности в смене.
		
		if (getConductor()!=null)
		{
			// The conductor must have runtime type ConductorExt, otherwise the cast throws
			// ClassCastException; the same holds for the template and ScheduleTemplateExt below.
			if (((ConductorExt)getConductor()).getIdentifierConductor()!=null)
			{
				sDesc = ((ConductorExt)getConductor()).getIdentifierConductor();
			}
		}	
			
			if (getTemplate()!=null)
			{
				if (((ScheduleTemplateExt)getTemplate()).getIdentifierScheduleTemplate()!=null)
				{
					// Parts are joined with no separator, so identifiers "A" and "B" give "AB"; a
					// missing part is simply skipped.
					sDesc = sDesc.concat (((ScheduleTemplateExt)getTemplate()).getIdentifierScheduleTemplate());
				}
			}

		
		if (sDesc==null) sDesc = "";
		
		return sDesc;
	}
	public String getConductorCrew()
	{
		String sDesc = "";
		if ((getConductor()!=null) && (getConductor().getCrew()!=null))
		{
			sDesc = sDesc.concat(getConductor().getCrew().getDescription());
		}
		if (sDesc==null) sDesc = "";
		
		return sDesc;		
	}
	public String getFam()
	{
		return (getConductor()!=null)?getConductor().getFam():"";
	}
	/**
	 * A number that does not parse gives null.
	 */
	public Integer getTabNum()
	{
		Integer Res = null; 
		try
		{
			// " 7" with a leading space fails to parse and gives null, while "-7" gives -7.
			if (getConductor()!=null) Res = Integer.parseInt(getConductor().getTabNum());
		}
		catch (NumberFormatException e)
		{
				Res = null;
		}
		return(Res);
	}
}
