/*
 * Helpers that test per-point drawing conditions against navigation device readings. A condition
 * names a parameter, and getParameterValue takes that reading from an NDData record. The reading
 * comes either from a fixed field or, for sensor inputs, from the device's input names, fetched
 * through a cached web-service call. isTrue binds the reading as variable p in the condition text
 * and evaluates it with JEP. The ...WithConditions methods sort the conditions and return the
 * value of the first one that holds, or the default.
 */
package ru.raltezo.vms.ui.pointsui.viewers;

import java.util.Arrays;
import java.util.HashMap;

import org.nfunk.jep.JEP;
import org.nfunk.jep.Node;
import org.nfunk.jep.ParseException;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.parameterdevice.Parameter;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.draw.entities.AbstractCondition;
import ru.branerix.ws.objects.draw.entities.ColorCondition;
import ru.branerix.ws.objects.draw.entities.FloatArrayCondition;
import ru.branerix.ws.objects.draw.entities.FloatCondition;
import ru.branerix.ws.objects.draw.entities.IntegerCondition;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

public class Utils {

	/**
	 * Device descriptions keyed by id, filled on first lookup and kept for the life of the class,
	 * so later points from the same device skip the remote call.
	 */
	static HashMap<Long, NavigationDevice> mapDevice = new HashMap<>();
	static NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);

	/**
	 * Built-in readings are matched by the condition's parameter code. Anything else is resolved
	 * through the device's named analogue and digital inputs, and the result is null when no input
	 * matches.
	 */
	public static Object getParameterValue(NDData data, AbstractCondition c){
		  if ("speed".equals(c.getParameterName().getCode())) {
		   return data.getSpeed();
		  }
		  if ("gpsSatCount".equals(c.getParameterName().getCode())) {
		   return data.getGpsSatCount();
		  }
		  if ("gsmSignalLevel".equals(c.getParameterName().getCode())) {
		   return data.getGsmSignalLevel();
		  }
		  if ("alarmDevice".equals(c.getParameterName().getCode())) {
		   return data.getAlarmDevice();
		  }
		  if ("powerValue".equals(c.getParameterName().getCode())) {
		   return data.getPowerValue();
		  }
		  // По deviceId получаем описание устройства и устанавливаем соответствие, какое параметр на каком разъеме
		  NavigationDevice d = mapDevice.get(data.getDeviceId());
		  // On a cache miss the device is fetched and stored under its own id.
		  if (d==null) {
			  d = proxy.getCurrentObject(InitializedVariable.context, data.getDeviceId());
			  mapDevice.put(d.getId(), d);
		  }
		  
		  // Input names are compared with the condition's parameter-name object itself, not its
		  // code, and the first match among ten analogue then ten digital slots wins.
		  if(d.getAe0_name()!=null && d.getAe0_name().equals(c.getParameterName())){
		   return data.getAe0();
		  }
		  if(d.getAe1_name()!=null && d.getAe1_name().equals(c.getParameterName())){
		   return data.getAe1();
		  }
		  if(d.getAe2_name()!=null && d.getAe2_name().equals(c.getParameterName())){
		   return data.getAe2();
		  }
		  if(d.getAe3_name()!=null && d.getAe3_name().equals(c.getParameterName())){
		   return data.getAe3();
		  }
		  if(d.getAe4_name()!=null && d.getAe4_name().equals(c.getParameterName())){
		   return data.getAe4();
		  }
		  if(d.getAe5_name()!=null && d.getAe5_name().equals(c.getParameterName())){
		   return data.getAe5();
		  }
		  if(d.getAe6_name()!=null && d.getAe6_name().equals(c.getParameterName())){
		   return data.getAe6();
		  }
		  if(d.getAe7_name()!=null && d.getAe7_name().equals(c.getParameterName())){
		   return data.getAe7();
		  }
		  if(d.getAe8_name()!=null && d.getAe8_name().equals(c.getParameterName())){
		   return data.getAe8();
		  }
		  if(d.getAe9_name()!=null && d.getAe9_name().equals(c.getParameterName())){
		   return data.getAe9();
		  }
		  if(d.getDe0_name()!=null && d.getDe0_name().equals(c.getParameterName())){
		   return data.getDe0();
		  }
		  if(d.getDe1_name()!=null && d.getDe1_name().equals(c.getParameterName())){
		   return data.getDe1();
		  }
		  if(d.getDe2_name()!=null && d.getDe2_name().equals(c.getParameterName())){
		   return data.getDe2();
		  }
		  if(d.getDe3_name()!=null && d.getDe3_name().equals(c.getParameterName())){
		   return data.getDe3();
		  }
		  if(d.getDe4_name()!=null && d.getDe4_name().equals(c.getParameterName())){
		   return data.getDe4();
		  }
		  if(d.getDe5_name()!=null && d.getDe5_name().equals(c.getParameterName())){
		   return data.getDe5();
		  }
		  if(d.getDe6_name()!=null && d.getDe6_name().equals(c.getParameterName())){
		   return data.getDe6();
		  }
		  if(d.getDe7_name()!=null && d.getDe7_name().equals(c.getParameterName())){
		   return data.getDe7();
		  }
		  if(d.getDe8_name()!=null && d.getDe8_name().equals(c.getParameterName())){
		   return data.getDe8();
		  }
		  if(d.getDe9_name()!=null && d.getDe9_name().equals(c.getParameterName())){
		   return data.getDe9();
		  }
		   return null;
		 }

	/**
	 * Selects a reading by group and position. getAn() of -1 picks a built-in field (0 speed, 1
	 * satellites, 2 GSM level, 3 alarm, 4 power), 1 picks an analogue input and 0 a digital input,
	 * each by index 0–9; for example, group 1 with index 3 returns getAe3().
	 */
	public static Object getParameterValue(NDData d, Parameter p){
		  switch (p.getAn()){
		   case -1: {
		    switch(p.getIndex()){
		     case 0: return d.getSpeed();
		     case 1: return d.getGpsSatCount();
		     case 2: return d.getGsmSignalLevel();
		     case 3: return d.getAlarm();
		     case 4: return d.getPowerValue();
		    }
		   }
		   case 1: {
		    switch(p.getIndex()){
		     case 0: return d.getAe0();
		     case 1: return d.getAe1();
		     case 2: return d.getAe2();
		     case 3: return d.getAe3();
		     case 4: return d.getAe4();
		     case 5: return d.getAe5();
		     case 6: return d.getAe6();
		     case 7: return d.getAe7();
		     case 8: return d.getAe8();
		     case 9: return d.getAe9();
		    }
		   }
		   case 0: {
		    switch(p.getIndex()){
		     case 0: return d.getDe0();
		     case 1: return d.getDe1();
		     case 2: return d.getDe2();
		     case 3: return d.getDe3();
		     case 4: return d.getDe4();
		     case 5: return d.getDe5();
		     case 6: return d.getDe6();
		     case 7: return d.getDe7();
		     case 8: return d.getDe8();
		     case 9: return d.getDe9();
		    }
		   }
		  }
		  return null;
		 }

	public static boolean isTrue(Object parameter, AbstractCondition c){
		  // A null reading never satisfies a condition.
		  if(parameter==null)
		   return false;
		  JEP jep = new JEP();
		  jep.addVariable("p", parameter);
		  Boolean b=false;
		  // Converts the condition's word operators to JEP syntax, so "p > 60 and p < 90" becomes
		  // "p > 60 && p < 90"; each word only matches with a space on both sides.
		  String fs = c.getCondition().replaceAll(" and ", " && ").replaceAll(" or ", " || ").replaceAll(" = ", " == ").replaceAll(" <> ", " != ");
		  try {
		   Node nod = jep.parse(fs);
		   // The result is read as a Double, and only exactly 1.0 counts as met.
		   b = ((Double) jep.evaluate(nod)).doubleValue()==1.0?true:false;
		   return b;
		  } catch (ParseException e) {
		   e.printStackTrace();
		   return false;
		  }
    }

	public static Integer getColorWithConditions(NDData data, ColorCondition[] conditions, Integer defaultValue){
		  Integer color = defaultValue;

		  if(conditions!=null){
		   // Sorts the caller's array in place by the conditions' natural order, which sets their
		   // priority, so the first condition that holds supplies the colour. A null array returns
		   // the default.
		   Arrays.sort(conditions);
		   for (ColorCondition cc : conditions) {
		    if(isTrue(getParameterValue(data, cc), cc)){
		     return cc.getColor();
		    }
		   }
		  }

		  return color;
		 }

	public static Integer getIntegerWithConditions(NDData data, IntegerCondition[] conditions, Integer defaultValue){
		  Integer res = defaultValue;

		  if(conditions!=null){
		   // Same first-match rule as getColorWithConditions, returning the condition's integer
		   // value.
		   Arrays.sort(conditions);
		   for (IntegerCondition cc : conditions) {
		    if(isTrue(getParameterValue(data, cc), cc)){
		     return cc.getValue();
		    }
		   }
		  }

		  return res;
		 }

	public static Float getFloatWithConditions(NDData data, FloatCondition[] conditions, Float defaultValue){
		  Float res = defaultValue;

		  if(conditions!=null){
		   // Same first-match rule, with float values.
		   Arrays.sort(conditions);
		   for (FloatCondition cc : conditions) {
		    if(isTrue(getParameterValue(data, cc), cc)){
		     return cc.getValue();
		    }
		   }
		  }

		  return res;
		 }

	public static Float[] getFloatArrayWithConditions(NDData data, FloatArrayCondition[] conditions,Float[] defaultValue){
		  Float[] res = defaultValue;

		  if(conditions!=null){
		   // Same first-match rule, for float arrays.
		   Arrays.sort(conditions);
		   for (FloatArrayCondition cc : conditions) {
		    if(isTrue(getParameterValue(data, cc), cc)){
		     return cc.getValue();
		    }
		   }
		  }

		  return res;
		 }
}
