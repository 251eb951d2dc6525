/*
 * Helpers for a map viewer: a static timer table keyed by name, converting between decimal degrees
 * and degree/minute/second text, and picking colours by index. convertLatLon first calls
 * partitionTemplate to split the template into one to three space-separated groups, then builds a
 * DecimalFormat for each group. convertString2Double uses the template only to check how many
 * space-separated parts to expect. The timer methods all share the static mapTimes table.
 */
package ru.raltezo.cartography.mapviewer;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpUtils {
	/**
	 * Maps each key to the System.currentTimeMillis() value recorded by putToMapTimes; storing the
	 * same key again overwrites the earlier start time.
	 */
	static HashMap<String, Long> mapTimes = new HashMap<String, Long>();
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
	 * Prints the seconds elapsed since the key's recorded start. An unknown key is started here
	 * first, so its first report is about zero. The start is never reset, so later calls show the
	 * total time since then.
	 */
	public static void showDeltaTime(String key){
			Long beg = getFromMapTimes(key);
			if (beg==null) {
				putToMapTimes(key);
				beg = getFromMapTimes(key);
			}
			System.out.println("***************    key="+key+" t="+(System.currentTimeMillis()-beg)/1000.0 + " sec");
	}
	
	/**
	 * Converts space-separated degree text to decimal degrees, for example "30 15 36" with
	 * template "De Mi Se" gives 30 + 15/60 + 36/3600 = 30.26. Returns null for null input, a part
	 * count that differs from the template's, or a part that does not parse.
	 */
	public static Double convertString2Double(String val, String fp) {
    	if (val==null) return null;
    	if (fp==null) return null;

        fp = fp.replaceAll("De", "###0");
        fp = fp.replaceAll("Mi", "###0");
        fp = fp.replaceAll("Se", "###0");
        fp = fp.replaceAll("9", "#");
    	
    	// Only the number of parts in the edited template matters; the template text itself is not
    	// used to parse the value.
    	String[] mval = val.split(" ");
    	String[] mfp = fp.split(" ");
    	if (mval.length != mfp.length) return null;

    	if (mfp.length==1) {
    		try { 
    			return Double.parseDouble(mval[0]);
    		} catch (Exception e){ return null; } 
    	} else
    	if (mfp.length==2) {
    		try {
    			return Double.parseDouble(mval[0])+
    				   Double.parseDouble(mval[1])/60.0;
        	} catch (Exception e){ return null; }
    	} else {
    		try { 
        		return Double.parseDouble(mval[0])+
            	   Double.parseDouble(mval[1])/60.0+
            	   Double.parseDouble(mval[2])/3600.0;
        	} catch (Exception e){ return null; }
    	}
    }
	
	/**
	 * Formats decimal degrees according to the groups from partitionTemplate. In each group, "De",
	 * "Mi" or "Se" becomes "###0" and each "9" becomes "#", giving a DecimalFormat pattern. For
	 * example, 30.26 with "De Mi Se" gives 30, 15.6 and 15, then seconds of about 36.
	 */
	public static String convertLatLon(Double d, String fp) {
        if (d == null) return "";
        if (!(d instanceof Double)) return d.toString();

        String[] mf = partitionTemplate(fp);

        Double de = Math.floor(d);
        Double mi0 = ((d - de) * 60);
        Double mi = Math.floor(mi0);
        Double se0 = ((mi0 - mi) * 60);

        String ss = mf[0].replaceAll("De", "###0");
        ss = ss.replaceAll("9", "#");
        DecimalFormat df = new DecimalFormat(ss);
        // A single group formats the whole value as decimal degrees, with no degree sign.
        if (mf.length == 1) return df.format(d);
        String rez = df.format(de).concat("°").concat(" ");


        ss = mf[1].replaceAll("Mi", "###0");
        ss = ss.replaceAll("9", "#");
        df = new DecimalFormat(ss);
        // With two groups, the minutes keep their fraction (mi0) instead of being split into
        // seconds.
        if (mf.length == 2) {
            rez = rez.concat(df.format(mi0)).concat("'");
            return rez;
        }


        rez = rez.concat(df.format(mi)).concat("' ");


        ss = mf[2].replaceAll("Se", "###0");
        ss = ss.replaceAll("9", "#");
        df = new DecimalFormat(ss);
        rez = rez.concat(df.format(se0)).concat("\"");

        return rez;
    }
	
	 /**
     * разбивка шаблона на группы вида  De.99
     *
     * @param fp шаблон
     * @return разбитый шаблон
     */
    public static String[] partitionTemplate(String fp) {
    	List<String> listF = new ArrayList<String>();
        // градусы
        if (fp.toLowerCase().indexOf("de") < 0) {
            listF.add("De.99");
            return listF.toArray(new String[listF.size()]);
        }
        String de = fp.substring(fp.toLowerCase().indexOf("de"));
        int i1 = de.indexOf(" ");
        if (i1 < 0) {
            listF.add(de);
            return listF.toArray(new String[listF.size()]);
        }

        de = de.substring(0, i1);
        if (de.indexOf(".") > 0) {
        	listF.add(de.trim());
            return listF.toArray(new String[listF.size()]);
        }


        listF.add(de);

        // минуты
        if (fp.toLowerCase().indexOf("mi") < 0) {
            return listF.toArray(new String[listF.size()]);
        }

        String mi = fp.substring(fp.toLowerCase().indexOf("mi"));
        i1 = mi.indexOf(" ");
        if (i1 < 0) {
        	listF.add(mi);
            return listF.toArray(new String[listF.size()]);
        }

        mi = mi.substring(0, i1);
        if (mi.indexOf(".") > 0) {
        	listF.add(mi.trim());
            return listF.toArray(new String[listF.size()]);
        }


        listF.add(mi);

        // секунды
        if (fp.toLowerCase().indexOf("se") < 0) {
            return listF.toArray(new String[listF.size()]);
        }

        String se = fp.substring(fp.toLowerCase().indexOf("se"));
        i1 = se.indexOf(" ");
        if (i1 < 0) {
            listF.add(se);
            return listF.toArray(new String[listF.size()]);
        }

        se = se.substring(0, i1);
        if (se.indexOf(".") > 0) {
        	listF.add(se.trim());
            return listF.toArray(new String[listF.size()]);
        }

        listF.add(se);

        return listF.toArray(new String[listF.size()]);
    }
    
    /**
     * Palette used when getCurrentColor is called with shortLength set.
     */
    static Color[] listColor = new Color[]{new Color(255,0,0,255), new Color(0,0,255,255), new Color(255,255,0,255), 
    									   new Color(255,0,255,100), new Color(0,255,255,100), new Color(0,0,0,100),
    									   new Color(127,255,0,100), new Color(0,255,0,255)};

    // цвет из палитры по индексу либо из комбинации компонент 255/127/0 (индекс в троичной записи)
    public static Color getCurrentColor(int currentColorIndex, boolean shortLength){
    	// BigInteger.mod never returns a negative result, so a negative index still selects a
    	// valid entry; for example 9 selects entry 2 (yellow).
    	if (shortLength) return listColor[new BigDecimal(currentColorIndex).
    		    			                     toBigInteger().
    		                                         mod(new BigDecimal(7).
    		    			                         toBigInteger()).
    		    			                         intValue()];
    		else {
    			int[] zn = new int[]{255, 127, 0};
    			// An index outside 0..26 is replaced with 1 so that all three base-3 digits stay
    			// within 0..2.
    			if (currentColorIndex>26 || currentColorIndex<0) currentColorIndex = 1;
    			int a = new BigDecimal(currentColorIndex).
    	                  toBigInteger().
    	                  mod(new BigDecimal(3).
    	                  toBigInteger()).
    	                  intValue();
    			 // a, b and c are the base-3 digits of the index, lowest first; for example 14 =
    			 // 1·9 + 1·3 + 2 gives Color(127, 127, 0, 127).
    			 int a3 = ((currentColorIndex-a)/3);
    			 int b = new BigDecimal(a3).
 	                   toBigInteger().
 	                   mod(new BigDecimal(3).
 	                   toBigInteger()).
 	                   intValue();
    			 int c = ((a3-b)/3);
    			 return new Color(zn[c], zn[b], zn[a], 127);
	    	}
    }
}
