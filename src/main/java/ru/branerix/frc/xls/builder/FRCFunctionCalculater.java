/*
 * Numeric helpers for template functions: they sum string values as BigDecimal and format the
 * result with one shared DecimalFormat.
 */
package ru.branerix.frc.xls.builder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class FRCFunctionCalculater {
    /**
     * The pattern "#,##0.00" uses a space as the grouping separator, so 1234567.5 prints as 1 234
     * 567 with two decimals. The decimal separator comes from the default locale, and the same
     * instance also parses the inputs.
     */
    private static DecimalFormat numFormat = createNumFormat();

    private static DecimalFormat createNumFormat() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0.00", symbols);
    }
    /**
     * An empty or wholly unparseable list sums to zero, which is formatted as zero with two
     * decimals.
     */
    public static  String summ(List<String> valuesList) {
        List<BigDecimal> values = convert(valuesList);

        BigDecimal summ = new BigDecimal(0.0);
        summ.setScale(4, BigDecimal.ROUND_HALF_UP);
        for (BigDecimal bigDecimal : values) {
            summ = summ.add(bigDecimal);
        }

        return  numFormat.format(summ) ;
    }

    // Значения, которые не удалось разобрать, пропускаются
    private static List<BigDecimal> convert(List<String> valuesList)  {
        List<BigDecimal> res = new ArrayList<BigDecimal>();

        if (valuesList != null) {
            for (String string : valuesList) {
                try {
                    // Each value is parsed with the same pattern and then goes through double, so
                    // it carries only double precision.
                    res.add(new BigDecimal(numFormat.parse(string).doubleValue()));
                }  catch(Exception e)  {
                }  
            }
        }

        return res;
    }

    
    /**
     * Форматирует переданную сумму с помощью MoneyFormater
     * @param money сумма
     * @return отформатированная сумма
     */
    public static String moneyTxt(String money) {
        return MoneyFormater.format(money);
    }
}
