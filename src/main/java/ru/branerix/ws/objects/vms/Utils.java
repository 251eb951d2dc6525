/*
 * Rates how overdue a repair is by taking calcDate minus lastRepair and comparing it with one and
 * two periods, where zero in any argument means the value is missing. Both methods use the same
 * inclusive bounds: the first returns a colour and a label, the second a two-character code.
 */
package ru.branerix.ws.objects.vms;

import java.awt.Color;

public class Utils {
	/**
	 * Returns {colour RGB as decimal string, label}. If calcDate is zero, its label wins over the
	 * missing-repair one because it is assigned last.
	 */
	public static String[] calcStatusByRepairDateOld(long lastRepair, long period, long calcDate){
		String[] rez = new String[2];
		rez[0] = String.valueOf(Color.BLACK.getRGB());
		rez[1] = "Период не установлен";
		if (lastRepair != 0 && period != 0 && calcDate != 0){
			if (calcDate - lastRepair <= period) {
				rez[0] = String.valueOf(Color.GREEN.getRGB());
				rez[1] = "Менее 1 периода";
				return rez;
			}
			if (calcDate - lastRepair <= 2 * period){
				rez[0] = String.valueOf(Color.YELLOW.getRGB());
				rez[1] = "От 1 до 2-х периодов";
				return rez;
			}
			rez[0] = String.valueOf(Color.RED.getRGB());
			rez[1] = "Более 2-х периодов";
			return rez;
		}
		if (lastRepair == 0) rez[1] = "Нет даты последнего ремонта";
		if (calcDate == 0) rez[1] = "Не установлена дата расчета";
		return rez;
	}
	
	/**
	 * Example: lastRepair 100, period 30, calcDate 160 gives 60, which is above 30 but at most 60,
	 * so "11". A zero period or calcDate leaves "01".
	 */
	public static String calcStatusByRepairDate(long lastRepair, long period, long calcDate){
		String rez = "01";
		if (lastRepair != 0 && period != 0 && calcDate != 0){
			if (calcDate - lastRepair <= period) {
				return "10";
			}
			if (calcDate - lastRepair <= 2 * period){
				return "11";
			}
			return "12";
		}
		if (lastRepair == 0) rez = "02";
		return rez;
	}
}
