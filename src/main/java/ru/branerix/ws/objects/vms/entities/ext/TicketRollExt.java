/*
 * Adds derived display values to a ticket roll: the ticket type's code and price, the count and
 * sum at the start, the sum at the end, and the last number with 1000 shown as a dash.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.math.BigDecimal;

import ru.branerix.ws.objects.vms.entities.TicketRoll;

public class TicketRollExt extends TicketRoll {

	private static final long serialVersionUID = 7728962067975016986L;
	
	public String getTTCode(){ return (getType()==null?"":getType().getCode()); }
	public String getTTPrice(){ return (getType()==null?"":String.valueOf(getType().getPrice())); }
	/**
	 * Counts tickets from firstNum to 1000: firstNum 1 gives 1000, and firstNum 201 gives 800. Any
	 * exception, such as a null firstNum, leaves the default of 1000.
	 */
	public Integer getCountTicketBegin(){ Integer cou = 1000; try{ cou = (1001-getFirstNum().intValue());}catch(Exception e){} return cou; }
	/**
	 * Price times the starting count, or zero with no type. For example, a price of 25 with 800
	 * tickets gives 20000.
	 */
	public BigDecimal getSummaBegin(){ if(getCountTicketBegin()==null){return (new BigDecimal(0.0));} return  (getType()==null?new BigDecimal(0.0):getType().getPrice()).multiply(new BigDecimal(getCountTicketBegin().intValue())); }
	/**
	 * Zero when the ticket count is null; otherwise the count times the price, which is zero with
	 * no type.
	 */
	public BigDecimal getSummaEnd(){ if(getTicketCount()==null){return (new BigDecimal(0.0));} return (new BigDecimal(getTicketCount().intValue())).multiply(  (getType()==null?new BigDecimal(0.0):getType().getPrice())); }
	/**
	 * A last number of 1000 is shown as "-", null gives an empty string, and other numbers are
	 * shown as they are.
	 */
	public String getLastNumS(){ if(getLastNum()==null){return "";} return (getLastNum().equals(Integer.valueOf(1000))?"-":String.valueOf(getLastNum())); }

}
