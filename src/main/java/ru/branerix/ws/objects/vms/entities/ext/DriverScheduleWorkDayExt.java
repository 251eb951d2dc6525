/*
 * Extends the driver work-day entity. It builds display strings from the driver and the schedule
 * template, and exposes the driver's surname, numeric tab number and crew. It holds a list of day
 * items and looks up the garage number of the vehicle linked to the driver on this work day's
 * date, caching it in garageNum. Driver and template are cast to DriverExt and
 * ScheduleTemplateExt, so those subclass instances must be what the getters return.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;

public class DriverScheduleWorkDayExt extends DriverScheduleWorkDay{


	private static final long serialVersionUID = -5757224877976855871L;

	/**
	 * Same cache rule as in DriverExt: once read, an empty "" result is kept and not fetched
	 * again.
	 */
	protected String garageNum = null;;
	/**
	 * @return the itemsDay
	 */
	public List<String> getItemsDay() {
		return itemsDay;
	}



	/**
	 * @param itemsDay the itemsDay to set
	 */
	public void setItemsDay(List<String> itemsDay) {
		this.itemsDay = itemsDay;
	}



	/**
	 * Plain holder. Nothing in this class fills or reads it apart from its accessors.
	 */
	private List<String> itemsDay;

	Transport2DriverLinkWSProxy proxy =
		    (Transport2DriverLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DriverLink.class); 

		// --------------------------------------------Табельный номер, Фамилия, , Маршрут, Время работы(Дата)
		
	    public String getIdentifierDriverScheduleWorkDay(){
	    	// The driver identifier is followed directly by the template identifier, with no
	    	// separator. For example, "17  S" and "R5" give "17  SR5". Either part is skipped when
	    	// missing.
	    	String sDesc = "";
			if (this.getDriver()!=null&&((DriverExt)this.getDriver()).getIdentifierDriver()!=null) 
				sDesc = ((DriverExt)this.getDriver()).getIdentifierDriver();
			if (this.getTemplate()!=null&&((ScheduleTemplateExt)this.getTemplate()).getIdentifierScheduleTemplate()!=null) 
				sDesc = sDesc.concat(((ScheduleTemplateExt)this.getTemplate()).getIdentifierScheduleTemplate());
			return (sDesc!=null)?sDesc:"";
	    	}
	    
		public String getDriverCrew(){
			String sDesc = "";
			// Guards driver, crew and crew description, since concat throws NullPointerException
			// on a null argument.
			if (this.getDriver()!=null&&this.getDriver().getCrew()!=null&&this.getDriver().getCrew().getDescription()!=null) 
				sDesc = sDesc.concat(this.getDriver().getCrew().getDescription());
			return (sDesc!=null)?sDesc:"";
		}
	    
	    public String getFam(){
	    	// Gives "" when no driver is set. Otherwise it returns the driver's surname, which may
	    	// itself be null.
	    	return (this.getDriver()==null)?"":this.getDriver().getFam(); 
	    		   
	    	}
	  
	    
	    public Integer getTabNum(){
	    	Integer Res = null ;
	    	try {
	    		// Parses the driver's string tab number. "0042" gives 42, while "A12" or a null
	    		// tab number throw NumberFormatException, which is swallowed, so the result stays
	    		// null.
	    		if (this.getDriver()!=null) Res =  Integer.parseInt(this.getDriver().getTabNum());
	    		
	    	} catch (NumberFormatException e) { }
			return Res;
	    }
	    
		
		
		
		public String getTransGarageNum() {
			// The first read fixes the value. Changing the date or the driver afterwards does not
			// refresh it.
			if(garageNum==null) {
				garageNum = readTransGarageNum();
				}
					
			return garageNum;
		}
		
		/** гаражный номер ТС, привязанного к водителю на дату рабочего дня
		 *  */
		protected String readTransGarageNum() {
			Transport2DriverLinkSearchCriteria sc_link = new Transport2DriverLinkSearchCriteria();
			// Uses this work day's date rather than today's. A driver must be set, because its id
			// is read without a null check.
			sc_link.setActiveOnDate(this.getDate());
			sc_link.setDriverIdList(new Long[]{this.getDriver().getId()});
			SearchResultList list=proxy.getList(InitializedVariable.context, sc_link);
			if(!list.isEmpty()){
				// Only the first matching link is used.
				Transport2DriverLink link = (Transport2DriverLink)list.getObjList()[0];
				if(link.getTransport()!=null&&link.getTransport().getGarageNum()!=null)
					return link.getTransport().getGarageNum();
				else return "";		
				}
			else return "";
		}
}
