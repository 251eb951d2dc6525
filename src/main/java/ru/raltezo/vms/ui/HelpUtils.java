/*
 * Static helpers used by the UI. They cache each user's primary group, fetched through web-service
 * proxies, and keep named stopwatch marks in a static map. They convert coordinates between
 * decimal degrees and degree/minute/second text, driven by a template of De, Mi and Se tokens, and
 * pick palette colours by index. They also do time-of-day arithmetic on one reference day, so that
 * runs past midnight sort after the evening, and write long texts to the event log in chunks. All
 * state sits in static fields shared by every caller for the life of the class.
 */
package ru.raltezo.vms.ui;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.core.EventLogWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.EventLog;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;

public class HelpUtils{
	
    /**
     * Maximum number of characters from the record put into one event-log entry, not counting the
     * prefix and the "..." suffix.
     */
    static Integer SizeStringEventLog = 228;

	/**
	 * Start marks in milliseconds, keyed by caller-chosen names and read back by showDeltaTime.
	 */
	static HashMap<String, Long> mapTimes = new HashMap<String, Long>();
	
	/**
	 * Proxies are fetched from CurrentProxyFactory when the class loads, so every helper that
	 * calls them needs that factory ready first.
	 */
	static EventLogWSProxy eventLogProxy=(EventLogWSProxy)CurrentProxyFactory.getProxy(EventLog.class); 
	static UserWSProxy userProxy=(UserWSProxy)CurrentProxyFactory.getProxy(User.class); 
	static UsersGroupWSProxy usergroupProxy=(UsersGroupWSProxy)CurrentProxyFactory.getProxy(UsersGroup.class); 
	
	/**
	 * Primary group per user id, created lazily by getMapUG. Only successful lookups are stored,
	 * so a user with no group is queried again each time.
	 */
	private static HashMap<Long,UsersGroup> mapUG = null;
	
	public static HashMap<Long,UsersGroup> getMapUG() {
		if (mapUG==null) mapUG = new HashMap<Long,UsersGroup>();
		return mapUG;
	}
	/**
	 * Cache hit returns at once. On a miss it loads the user, then searches groups by the user's
	 * primary group id and takes the first hit. It returns null when the user or the group is not
	 * found.
	 */
	public static UsersGroup getPrimaryGroup(Long userId){
		UsersGroup ug = getMapUG().get(userId);
		if (ug!=null) return ug;

		User user = userProxy._universalGetCurrentObject(InitializedVariable.context, userId);
		if (user!=null){
			UsersGroupSearchCriteria criteria = new UsersGroupSearchCriteria();
			criteria.setIdList(new Long[]{user.getPrimaryGroupId()});
			SearchResultList sr = usergroupProxy.getUsersGroupList(InitializedVariable.context, criteria);
			if (!sr.isEmpty()){
				ug = (UsersGroup)sr.getObjList()[0];
				getMapUG().put(userId, ug);
			}
		}
		return ug;
	}
	
	/**
	 * Gives an empty string instead of null when no group is found, so callers can show it
	 * directly.
	 */
	public static String getPrimaryGroupName(Long userId){
		UsersGroup ug = getPrimaryGroup(userId);
		if (ug!=null) return ug.getName();
		return "";
	}

	public static void putToMapTimes(String key){
		if (mapTimes==null) mapTimes = new HashMap<String, Long>();
		mapTimes.put(key, System.currentTimeMillis());
	}
	
	public static Long getFromMapTimes(String key){
		if (mapTimes.get(key)!=null) return mapTimes.get(key);
		return null;
	}
	
	public static void deleteToMapTimes(String key){
		if (mapTimes.get(key)!=null) mapTimes.remove(key);
	}
	
	public static void eraseMapTimes(){
		if (mapTimes!=null) mapTimes.clear();
	}
	
	/**
	 * If the key has no mark yet, one is set now, so the first call prints about 0 sec and later
	 * calls print the time elapsed since that mark.
	 */
	public static void showDeltaTime(String key){
		Long beg = getFromMapTimes(key);
		if (beg==null){
			putToMapTimes(key);
			beg = getFromMapTimes(key);
		}
		System.out.println("***************    key="+key+" t="+(((System.currentTimeMillis()-beg)/1000.0))+" sec");
	}

	/**
	 * The template is only used to count space-separated tokens, which must equal the token count
	 * of val. Example: "55 30 36" with "De Mi Se" gives 55 + 30/60 + 36/3600 = 55.51. Any parse
	 * error or a count mismatch yields null.
	 */
	public static Double convertString2Double(String val, String fp){
		if (val==null) return null;
		if (fp==null) return null;
		fp = fp.replaceAll("De", "###0").replaceAll("Mi", "###0").replaceAll("Se", "###0").replaceAll("9", "#");
		String[] mval = val.split(" ");
		String[] mfp = fp.split(" ");
		if (mval.length!=mfp.length) return null;
		if (mfp.length==1)
			try {
				return Double.parseDouble(mval[0]);
			}catch(Exception e){return null;}
		if (mfp.length==2)
			try {
				return Double.parseDouble(mval[0]) + Double.parseDouble(mval[1])/60.;
			}catch(Exception e){return null;}
		
			// Three or more tokens: only the first three are summed as degrees, minutes and
			// seconds.
			try {
				return Double.parseDouble(mval[0]) + Double.parseDouble(mval[1])/60. + Double.parseDouble(mval[2])/3600.;
			}catch(Exception e){return null;}
		
	}
	
	/**
	 * Degrees are the floor of d, and minutes and seconds are the floors of the remaining
	 * fractions times 60. Example: 55.51 with "De Mi Se" gives de=55, mi0≈30.6, mi=30, se0≈36, so
	 * the text is 55° 30' 36".
	 */
	public static String convertLatLon(Double d, String fp){
		if (d==null) return "";
		if (!(d instanceof Double)) return d.toString();
		String[] mf = partitionTemplate(fp);
		Double de = Math.floor(d); 
		Double mi0 = (d-de)*60;
		Double mi = Math.floor(mi0);
		Double se0 = (mi0-mi)*60;
		
        // In each pattern the token becomes "###0" and every 9 becomes an optional digit for
        // DecimalFormat, so "De.99" formats with up to two decimals.
        String ss = mf[0].replaceAll("De", "###0");
        ss = ss.replaceAll("9", "#");
        DecimalFormat df = new DecimalFormat(ss);
		// With a single part the whole decimal value is formatted, and no degree sign is added.
		if (mf.length==1) return df.format(d);
		
		String rez = df.format(de).concat("°").concat(" ");
        
        ss = mf[1].replaceAll("Mi", "###0");
        ss = ss.replaceAll("9", "#");
        df = new DecimalFormat(ss);
		// With two parts the minutes keep their fraction (mi0), so no seconds are lost.
		if (mf.length==2) return rez.concat(df.format(mi0)).concat("'");
		
		rez = rez.concat(df.format(mi)).concat("' ");
        ss = mf[2].replaceAll("Se", "###0");
        ss = ss.replaceAll("9", "#");
        df = new DecimalFormat(ss);
		rez = rez.concat(df.format(se0)).concat("\"");
		return rez;
	}
	
	/**
	 * fp must be non-null. The parts are the tokens that start at the first case-insensitive "de",
	 * "mi" and "se" and run to the next space. A token containing a dot ends the list, because a
	 * fractional degree or minute leaves nothing for the smaller units. Example: "De Mi.99 Se"
	 * gives ["De", "Mi.99"].
	 */
	public static String[] partitionTemplate(String fp){
		List<String> listF = new ArrayList<String>();
		if (fp.toLowerCase().indexOf("de")<0) {
			// When there is no degree token, the default is degrees with up to two decimals.
			listF.add("De.99");
			return listF.toArray(new String[listF.size()]);
		}
		String de = fp.substring(fp.toLowerCase().indexOf("de"));
		int i1 = de.indexOf(" ");
		if (i1<0) {
			listF.add(de);
			return listF.toArray(new String[listF.size()]);
		}
		de = de.substring(0, i1);
		if (de.indexOf(".")>0) {
			listF.add(de.trim());
			return listF.toArray(new String[listF.size()]);
		} 
		listF.add(de);

        if (fp.toLowerCase().indexOf("mi")<0) return listF.toArray(new String[listF.size()]);
		String mi = fp.substring(fp.toLowerCase().indexOf("mi"));
		i1 = mi.indexOf(" ");
		if (i1<0) {
			listF.add(mi);
			return listF.toArray(new String[listF.size()]);
		}
		mi = mi.substring(0, i1);
		if (mi.indexOf(".")>0) {
			listF.add(mi.trim());
			return listF.toArray(new String[listF.size()]);
		} 
		listF.add(mi);

        if (fp.toLowerCase().indexOf("se")<0) return listF.toArray(new String[listF.size()]);
		String se = fp.substring(fp.toLowerCase().indexOf("se"));
		i1 = se.indexOf(" ");
		if (i1<0) {
			listF.add(se);
			return listF.toArray(new String[listF.size()]);
		}
		se = se.substring(0, i1);
		if (se.indexOf(".")>0) {
			listF.add(se.trim());
			return listF.toArray(new String[listF.size()]);
		} 
		listF.add(se);

		return listF.toArray(new String[listF.size()]);
	}
	
	/**
	 * Palette for the short mode of getCurrentColor, which indexes it modulo 7 and so uses entries
	 * 0 to 6.
	 */
	static Color listColor[] = new Color[] {
		new Color(255,0,0,255),
		new Color(0,0,255,255),
		new Color(255,255,0,255),
		new Color(255,0,255,100),
		new Color(0,255,255,100),
		new Color(0,0,0,100),
		new Color(127,255,0,100),
		new Color(0,255,0,255)
	};
	public static Color getCurrentColor(int currentColorIndex, boolean shortLength) {
	    if(shortLength) {
	    	return 
	    			listColor[(new BigDecimal(currentColorIndex)).toBigInteger().mod((new BigDecimal(7)).toBigInteger()).intValue()];
	    }
        // Long mode: the index, reset to 1 when outside 0..26, is split into three base-3 digits.
        // The digits c, b and a choose red, green and blue levels from zn, all at alpha 127.
        // Example: 5 gives a=2, a3=1, b=1, c=0, so the colour is (255,127,0,127).
        int zn[] = {255, 127, 0};

        // 27 combinations of three component levels
        if(currentColorIndex >= 27 || currentColorIndex < 0) currentColorIndex = 1;
	    int a = (new BigDecimal(currentColorIndex)).toBigInteger().mod((new BigDecimal(3)).toBigInteger()).intValue();
	    int a3 = (currentColorIndex - a) / 3;
	    int b = (new BigDecimal(a3)).toBigInteger().mod((new BigDecimal(3)).toBigInteger()).intValue();
	    int c = (a3 - b) / 3;
	    return new Color(zn[c], zn[b], zn[a], 127);
	}

	/**
	 * Keeps the time of day but moves it onto a fixed reference day. Hours before 3 go to the next
	 * day, so 01:30 sorts after 23:00 within one schedule day.
	 */
	public static Date getRouteScheduleRunTime(Date time) {
		if (time==null) return null;
		
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		
		c.set(Calendar.YEAR, 2013);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);
		if (c.get(Calendar.HOUR_OF_DAY)<3) c.add(Calendar.DAY_OF_MONTH, 1);
		
		return c.getTime(); 
	}

	/**
	 * Compares date1 with date1's own day at date2's hour, minute and second. In effect this
	 * compares times of day, with milliseconds taken from date1. Null arguments are not handled.
	 */
	public static boolean afterTime(Date date1, Date date2) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		Calendar c  = Calendar.getInstance();
		c1.setTime(date1);
		c2.setTime(date1);
		c.setTime(date2);
		c2.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
		c2.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
		c2.set(Calendar.SECOND, c.get(Calendar.SECOND));
		
		return c1.after(c2);
	}

	public static boolean beforeTime(Date date1, Date date2) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		Calendar c  = Calendar.getInstance();
		c1.setTime(date1);
		c2.setTime(date1);
		c.setTime(date2);
		c2.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
		c2.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
		c2.set(Calendar.SECOND, c.get(Calendar.SECOND));
		
		return c1.before(c2);
	}

	/**
	 * The result is date1's time of day on the reference day, with any before-3 shift. If either
	 * argument is null, date1 is mapped directly, and null stays null.
	 */
	public static Date copyTimeFromDate(Date date1, Date date2) {
		if (date2 == null || date1==null) return getRouteScheduleRunTime(date1);
		
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(date1);
		c2.setTime(date2);
		c2.set(Calendar.MINUTE, c1.get(Calendar.MINUTE));
		c2.set(Calendar.HOUR_OF_DAY, c1.get(Calendar.HOUR_OF_DAY));
		c2.set(Calendar.SECOND, c1.get(Calendar.SECOND));
		
		return getRouteScheduleRunTime(c2.getTime());
	}
	/**
	 * Puts date1's hour, minute and second on date2's day without the reference-day shift. A null
	 * date2 delegates to CommonSearchCriteria.beginOfDay(date1).
	 */
	public static Date copyTimeFromDateNoShift(Date date1, Date date2) {
		if (date2 == null) return CommonSearchCriteria.beginOfDay(date1);
		if (date1==null) return null;
		
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(date1);
		c2.setTime(date2);
		c2.set(Calendar.MINUTE, c1.get(Calendar.MINUTE));
		c2.set(Calendar.HOUR_OF_DAY, c1.get(Calendar.HOUR_OF_DAY));
		c2.set(Calendar.SECOND, c1.get(Calendar.SECOND));
		
		return c2.getTime();
	}
	
    /**
     * True only when both are non-null and their hour, minute and second match. The day part is
     * ignored.
     */
    public static boolean equalsTimeFromDate(Date date1, Date date2) {
        Calendar time1 = Calendar.getInstance();
        Calendar time2 = Calendar.getInstance();
        Calendar c   = Calendar.getInstance();
        if (date2!=null && date1!=null){
            time1.setTime(date1);
            time2.setTime(date1);
            c.setTime(date2);
            time2.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
            time2.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
            time2.set(Calendar.SECOND, c.get(Calendar.SECOND));

            return time1.equals(time2);
          } else {
            return false;
          }
    }
	
	public static Double getShareOfHoursFromMinute(Integer min) {
		if (min==null) return new Double(0);
		return min.doubleValue()/60.;
	}
	
	/**
	 * Milliseconds are converted to hours, so a 90-minute span gives 1.5. A reversed or incomplete
	 * span counts as 0.
	 */
	public static Double getShareOfHoursFromDuration(Date start, Date end) {
		if (start==null || end==null || end.before(start)) return new Double(0);
		return new Double((new Long(end.getTime()-start.getTime())).doubleValue()/60000/60);
	}
	
	/**
	 * The 6 and 22 boundaries are set on start's reference day. Only the parts of the run before 6
	 * or after 22 add to the result.
	 */
	public static Double getNigthShareOfHoursFromDuration(Date start, Date end) {
		// The reversed-span check uses the raw dates, while all comparisons below use
		// reference-day times. Example: 21:00 to 23:30 adds only 22:00–23:30 = 1.5. For 23:00 to
		// 01:00, the end moves to the next day, both ends are after 22, and the result is 2.0.
		if (start==null || end==null || end.before(start)) return new Double(0);
		Double res = new Double(0);
		
		Calendar c_start = Calendar.getInstance();
		c_start.setTime(getRouteScheduleRunTime(start));
		Calendar c_end = Calendar.getInstance();
		c_end.setTime(getRouteScheduleRunTime(end));
		Calendar c_6 = Calendar.getInstance();
		c_6.setTime(getRouteScheduleRunTime(start));
		c_6.set(Calendar.HOUR_OF_DAY, 6);
		c_6.set(Calendar.MINUTE, 0);
		c_6.set(Calendar.SECOND, 0);
		c_6.set(Calendar.MILLISECOND, 0);
		Calendar c_22 = Calendar.getInstance();
		c_22.setTime(getRouteScheduleRunTime(start));
		c_22.set(Calendar.HOUR_OF_DAY, 22);
		c_22.set(Calendar.MINUTE, 0);
		c_22.set(Calendar.SECOND, 0);
		c_22.set(Calendar.MILLISECOND, 0);

		if (c_start.getTime().before(c_6.getTime()) && c_end.getTime().before(c_6.getTime())) 
			res = res + getShareOfHoursFromDuration(c_start.getTime(), c_end.getTime());
		
		if (c_start.getTime().after(c_22.getTime()) && c_end.getTime().after(c_22.getTime())) 
			res = res + getShareOfHoursFromDuration(c_start.getTime(), c_end.getTime());
			
		if (c_start.getTime().before(c_6.getTime()) && c_end.getTime().after(c_6.getTime())) 
			res = res + getShareOfHoursFromDuration(c_start.getTime(), c_6.getTime());
		
		if (c_start.getTime().before(c_22.getTime()) && c_end.getTime().after(c_22.getTime())) 
			res = res + getShareOfHoursFromDuration(c_22.getTime(), c_end.getTime());
		
		return res ;
	}
	
	/**
	 * The record is cut into pieces of at most SizeStringEventLog characters. Each cut is made at
	 * the last space before the limit, or hard at the limit when no space falls within the piece.
	 * Every non-final piece ends in "...", every piece after the first gets a fixed prefix, and
	 * each piece becomes its own event-log entry.
	 */
	public static void addRecordInEventLog(String record){
		if (record == null || !(record.length()>0)) return;
		int s=0;
		int e=SizeStringEventLog;
		String initi;
		String str;
		while(s<record.length()){
			if (s==0) str = ""; else str = "продолжение: ";
			if (s+SizeStringEventLog<record.length()){
				e=s+SizeStringEventLog;
				e = record.lastIndexOf(" ", e);
				if (e==-1 || e<s) e=s+SizeStringEventLog; 
				str = str + record.substring(s, e)+"...";				
			} else {
				e=record.length();
				str = str+record.substring(s, e);
			}
			// Skips the character at the cut, which is the space the piece broke on.
			s=e+1;
			
	        // The initiator label holds the context's initiator and client IP, with "?" when the
	        // IP is missing or blank.
	        initi = "Клиент - ".concat(InitializedVariable.context.getInitiator()!=null?InitializedVariable.context.getInitiator():"").
		    concat(" (").concat(InitializedVariable.context.getClientIPAddress()!=null && !InitializedVariable.context.getClientIPAddress().trim().equals("")?InitializedVariable.context.getClientIPAddress():"?").concat(") ");
			
			eventLogProxy.loggingEvent(InitializedVariable.context, new java.util.Date(), InitializedVariable.context.getUserName(), initi, str);
		}
		
		
	} 
	
}
