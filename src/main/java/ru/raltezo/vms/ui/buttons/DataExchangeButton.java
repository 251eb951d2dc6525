/*
 * A viewer action whose helpers map values read from dBase files onto directory records held
 * behind SOAP proxies from CurrentProxyFactory. Subdivisions, transport types and crews are found
 * by code or created and saved when missing, while routes and drivers are only looked up. Every
 * proxy call passes the shared InitializedVariable.context. Static helpers normalise row values:
 * they fill null cells by field type, turn an hours.minutes number into a time of day, and cut
 * route numbers down to their leading part.
 */
package ru.raltezo.vms.ui.buttons;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFField;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.core.CommonMethods;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CrewWSProxy;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportTypeWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.TransportType;

public class DataExchangeButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object arg0) {
	}

	@Override
	public String getHint() {
		return "Получить данные из предыдущей версии программы";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btDataExchange;
	}

	/**
	 * Finds the subdivision whose code matches nSubd, or creates and saves one with that code and
	 * a generated description, so the caller never gets null unless save returns null.
	 */
	public Subdivision checkSubdivisionByCode(int nSubd) {
		SubdivisionWSProxy subdivisionWSProxy = (SubdivisionWSProxy)CurrentProxyFactory.getProxy(Subdivision.class);
		DirectoriesSearchCriteria directoriesSC = new DirectoriesSearchCriteria();
		// The code is wrapped in wildcards, so this is a pattern match: for 1, a code such as 12
		// can also match, and only the first hit is used.
		directoriesSC.setCode("*" + String.valueOf(nSubd).trim() + "*");
		SearchResultList subdSR = subdivisionWSProxy.getList(InitializedVariable.context, directoriesSC);
		Subdivision subd = null;
		if (subdSR != null && subdSR.getObjList() != null && subdSR.getObjList().length>0) {
			subd = (Subdivision) subdSR.getObjList()[0];
		}
		if (subd == null) {
			subd = new Subdivision();
			subd.setCode(String.valueOf(nSubd).trim());
			subd.setDescription("Колонна "+String.valueOf(nSubd).trim());
			// The object returned by save replaces the local one, so the caller receives the
			// server's copy.
			subd = subdivisionWSProxy.save(InitializedVariable.context, subd);
		}
		return subd;
	}

	/**
	 * Follows the same find-or-create steps as checkSubdivisionByCode, for transport types.
	 */
	public TransportType checkTransportTypeByCode(int nType) {
		TransportTypeWSProxy transportTypeWSProxy = (TransportTypeWSProxy)CurrentProxyFactory.getProxy(TransportType.class);
		DirectoriesSearchCriteria directoriesSC = new DirectoriesSearchCriteria();
		directoriesSC.setCode("*" + String.valueOf(nType).trim() + "*");
		SearchResultList typeSR = transportTypeWSProxy.getList(InitializedVariable.context, directoriesSC);
		TransportType type = null;
		if (typeSR != null && typeSR.getObjList() != null && typeSR.getObjList().length>0) {
			type = (TransportType) typeSR.getObjList()[0];
		}
		if (type == null) {
			type = new TransportType();
			type.setCode(String.valueOf(nType).trim());
			type.setDescription("Марка " + String.valueOf(nType).trim());
			type = transportTypeWSProxy.save(InitializedVariable.context, type);
		}
		return type;
	}

	/**
	 * Takes a string code, trimmed before use; a null nCrew throws NullPointerException.
	 */
	public Crew checkCrewByCode(String nCrew) {
		CrewWSProxy crewWSProxy = (CrewWSProxy)CurrentProxyFactory.getProxy(Crew.class);
		DirectoriesSearchCriteria directoriesSC = new DirectoriesSearchCriteria();
		directoriesSC.setCode("*" + nCrew.trim() + "*");
		SearchResultList crewSR = crewWSProxy.getList(InitializedVariable.context, directoriesSC);
		Crew crew = null;
		if (crewSR != null  && crewSR.getObjList() != null && crewSR.getObjList().length>0) {
			crew = (Crew) crewSR.getObjList()[0];
		}
		if (crew == null) {
			crew = new Crew();
			crew.setCode(nCrew.trim());
			crew.setDescription("Бригада " + nCrew.trim());
			crew = crewWSProxy.save(InitializedVariable.context, crew);
		}
		return crew;
	}

	/**
	 * Unlike the directory helpers, a missing route is not created, and null is returned;
	 * marshName is not trimmed.
	 */
	public static Route checkRouteByName(String marshName) {
		Route route = null;
		RouteWSProxy routeWSProxy = (RouteWSProxy)CurrentProxyFactory.getProxy(Route.class);
		RouteSearchCriteria routeSC = new RouteSearchCriteria();
		routeSC.setNum("*" + marshName + "*");
		SearchResultList routeSR = routeWSProxy.getList(InitializedVariable.context, routeSC);
		if (routeSR != null && routeSR.getObjList() != null && routeSR.getObjList().length>0) {
			route = (Route) routeSR.getObjList()[0];
		}
		return route;
	}

	/**
	 * Returns null when no driver has the personnel number tabn.
	 */
	public Driver checkDriverByTabN(String tabn) {
		Driver driver = null;
		DriverWSProxy driverWSProxy = (DriverWSProxy)CurrentProxyFactory.getProxy(Driver.class);
		DriverSearchCriteria routeSC = new DriverSearchCriteria();
		// No wildcards are added, so the search uses tabn as given.
		routeSC.setTabNum(tabn);
		SearchResultList driverSR = driverWSProxy.getList(InitializedVariable.context, routeSC);
		if (driverSR != null && driverSR.getObjList() != null && driverSR.getObjList().length>0) {
			driver = (Driver) driverSR.getObjList()[0];
		}
		return driver;
	}

	// The integer part of the value is taken as hours, the fraction (two digits) as minutes
	public static Date convertToDate(Object st)
	{
		Calendar c = Calendar.getInstance();
		int hour = 0;
		int min = 0;
		try
		{
			hour = ((Double) st).intValue();
			// CEILING rounding absorbs binary error: for 7.30 the fraction is 0.2999…, times 100
			// gives 29.99…, which rounds up to 30.00, giving minute 30.
			min = new BigDecimal(((Double) st) - hour).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_CEILING).intValue();
		}
		catch (Exception e1)
		{
		}

		// The result is today's date at that time; a null or non-Double argument leaves 00:00.
		// Calendar is lenient by default, so 7.75 gives 08:15.
		c.setTime(new Date());
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, min);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public void printHeadTable(ReaderDBaseFile reader)
	{
		byte[] bb = new byte[1];
		String namf;
		String sh = "";
		String st = "";
		for (Integer key : reader.getColumnNames().keySet())
		{
			try
			{
				DBFField field = reader.getReader().getField(key);
				// bb is reused across columns; if getField throws, it still holds the previous
				// column's type code.
				bb[0] = field.getDataType();
			}
			catch (DBFException e)
			{

			}
			namf = reader.getColumnNames().get(key).trim();
			sh = sh + namf + " ; ";
			st = st + CommonMethods.spaceBefore(new String(bb), namf.length()) + " ; ";
		}

		System.out.println(sh);
		System.out.println(st);
	}

	/**
	 * Fills null cells in place by DBF type code: C gets "", D the current date, F and N 0.0, L
	 * true. Cells of other types stay null. The line array must have at least as many entries as
	 * fieldso.
	 */
	public static Object[] updateNull(Object[] line, DBFField[] fieldso)
	{
		DBFField field;
		for (int i = 0; i < fieldso.length; i++)
		{
			if (line[i] == null)
			{
				field = fieldso[i];
				switch (field.getDataType())
				{
					case 'C':
					{ // (String)
						line[i] = "";
						break;
					}
					case 'D':
					{ // (Date)
						line[i] = new Date();
						break;
					}
					case 'F':
					case 'N':
					{ //(Number, can be integer or float)
						line[i] = 0D;
						break;
					}
					case 'L':
					{ //(Boolean)
						line[i] = true;
						break;
					}
				}
			}
		}
		return line;
	}

	public void printData(Object[] line)
	{
		for (int i = 0; i < line.length; i++)
		{
			if (line[i] == null)
				System.out.print("null / ");
			else
				System.out.print(line[i].toString() + " / ");

		}
		System.out.println("");
	}

	/**
	 * Strings of five characters or fewer come back unchanged. Longer ones keep only their leading
	 * run of digits, '-' and lowercase Cyrillic letters: "105-к (new)" becomes "105-к".
	 */
	public static String convertNum(String st)
	{
		if (st.length() <= 5)
			return st;
		String rez = "";
		char sy;
		for (int i = 0; i < st.length(); i++)
		{
			sy = st.charAt(i);
			if (sy == '-' || (sy >= 'а' && sy <= 'я') || (sy >= '0' && sy <= '9'))
			{
				rez = rez + sy;
			}
			else
				break;
		}
		return rez;
	}
}
