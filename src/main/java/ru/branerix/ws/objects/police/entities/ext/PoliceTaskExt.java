/*
 * Extends the police task entity with helpers for the UI. The start and end time getters return
 * the stored dates unchanged. The setters replace only the time of day in the date already stored
 * and keep its calendar day. getIdentifier builds a label from the incident or the task type plus
 * the task's own description. The other fields hold UI objects and warrant links for each task.
 */
package ru.branerix.ws.objects.police.entities.ext;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.vms.ui.police.policetasks.map.BtGoToHouse;
import ru.raltezo.vms.ui.police.policetasks.map.MapValueTask;
import ru.raltezo.vms.ui.police.policetasks.map.SetterIncident;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceWarrant2TaskLink;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;

public class PoliceTaskExt extends PoliceTask {
	public Date getStartAtTime()
	{
	return super.getStartAt();	
	}
	
	
	
	/**
	 * The incident's description takes priority over the type's, and the task description is
	 * appended with no separator, so incident "A" and description "B" give "AB"; with none of them
	 * set the result is "".
	 */
	public String getIdentifier()
	{
		String rez="";
	if (getIncident()!=null)	{	rez+=getIncident().getDescription();}
		else if (getType()!=null)rez+=getType().getDescription();
		if (getDescription()!=null)rez+=getDescription();
		
		
		return rez;
	}
	
	
	/**
	 * Copies the hour, minute and second from dateFrom onto the stored start, keeping its day and
	 * milliseconds, in the default time zone. Start D 08:00:00 with dateFrom 14:30:15 gives D
	 * 14:30:15. If either date is null nothing is written, so a start date must exist first.
	 */
	public void setStartAtTime(Date dateFrom)
	{
		Calendar c1=null;;
		Calendar c2=null;;
		if ((dateFrom!=null) && (getStartAt()!=null)) 
        {
            c1=Calendar.getInstance();
            c2=Calendar.getInstance();

            c1.setTime(getStartAt());
            c2.setTime(dateFrom);

            c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
            c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
            c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
        }
         if (c1!=null)              super.setStartAt(c1.getTime());
		
	}

	public Date getEndAtTime()
	{
		return super.getEndAt();		
	}

	/**
	 * Follows the same rule as setStartAtTime, but for the stored end date.
	 */
	public void setEndAtTime(Date dateTill)
	{
		Calendar c1=null;
		Calendar c2=null;
		if ((dateTill!=null) && (getEndAt()!=null)) 
		{
            c1=Calendar.getInstance();
            c2=Calendar.getInstance();

            c1.setTime(getEndAt());
            c2.setTime(dateTill);

            c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
            c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
            c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
        }
         if (c1!=null)              setEndAt(c1.getTime());
	}


	AdvancedSearchItem advancedSearchItem;

	public AdvancedSearchItem getAdvancedSearchItem() {
		return advancedSearchItem;
	}

	public void setAdvancedSearchItem(AdvancedSearchItem advancedSearchItem) {
		this.advancedSearchItem = advancedSearchItem;
	}



	private static final long serialVersionUID = 8765351724969937417L;
	 /**
	  * A new instance is created for every task; valueTask and listWT stay null until they are
	  * set.
	  */
	 BtGoToHouse btGoToHouse=new BtGoToHouse();
	 MapValueTask valueTask;
	 
	 
	public BtGoToHouse getBtGoToHouse() {
		return btGoToHouse;
	}

	public void setBtGoToHouse(BtGoToHouse btGoToHouse) {
		this.btGoToHouse = btGoToHouse;
	}

	public MapValueTask getValueTask() {
		return valueTask;
	}

	public void setValueTask(MapValueTask valueTask) {
		this.valueTask = valueTask;
	}

	SetterIncident  setIncident=new SetterIncident();

	public SetterIncident getSetIncident() {
		return setIncident;
	}

	public void setSetIncident(SetterIncident setIncident) {
		this.setIncident = setIncident;
	}

	List<PoliceWarrant2TaskLink> listWT;
	
	public List<PoliceWarrant2TaskLink> getListWT() {
		return listWT;
	}
	
	public void setListWT(List<PoliceWarrant2TaskLink> listWT) {
		this.listWT = listWT;
	}
}
