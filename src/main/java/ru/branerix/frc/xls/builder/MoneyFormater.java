/*
 * Normalises money text into a BigDecimal and prints it through one shared DecimalFormat pattern.
 */
package ru.branerix.frc.xls.builder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats a sum as money: groups of thousands split by spaces and two decimals, e.g. "1234.5"
 * gives "1 234,50". Text that is not a number is returned as it is.
 */
public class MoneyFormater {
    private static final DecimalFormat format;
    static {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        format = new DecimalFormat("#,##0.00", symbols);
    }

    public static String format(String money) {
        try {
            // Spaces are removed and a comma becomes a dot before parsing, so "1 234,5" parses;
            // DecimalFormat rounds half-even, so "0,125" gives "0,12".
            return format.format(new BigDecimal(money.trim().replace(" ", "").replace(',', '.')));
        } catch (Exception e) {
            // Also reached for null input, which comes back as null.
            return money;
        }
    }
}
