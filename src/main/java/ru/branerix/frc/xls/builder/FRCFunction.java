/*
 * Parses a template aggregate such as "sum(%amount)" into a signature ("sum") and an operand
 * column name ("amount"), then evaluates it over that column's values.
 */
package ru.branerix.frc.xls.builder;

import java.util.List;

public class FRCFunction {

    private String functionString;
    private String signature;
    private String operand;

    public FRCFunction(String fun) {
        this.functionString = fun;
        signature = getSignature(fun);
        operand = getOperand(fun);
    }

    public String getSignature() {
        return signature;
    }

    public String getOperand() {
        return operand;
    }

    /**
     * Only "sum", in any case, is computed. Any other signature, including none, returns the first
     * value, or "" for an empty list.
     */
    public String calculate(List<String> valuesList) {
       if ("sum".equalsIgnoreCase(signature)) return FRCFunctionCalculater.summ(valuesList);
       return valuesList.size()>0?valuesList.get(0):"";
    }

    public static String getSignature(String funString) {
        String res = null;
        if ((funString != null) && (!funString.isEmpty())) {
            int i = funString.indexOf("(");
            // An opening parenthesis at position 0 is not treated as a call, so "(x)" has no
            // signature.
            if (i > 0) {
                res = funString.substring(0, i);
            }

        }

        return res;
    }

    public static String getOperand(String funString) {
        String res = null;
        if ((funString != null) && (!funString.isEmpty())) {
            int i = funString.indexOf("(");
            if (i > 0) {
                i++;
                int j = funString.indexOf(")", i);
                // Without a closing parenthesis the operand stays null.
                if (j > 0) {
                    res = funString.substring(i, j);
                }
            } else {
                // Without call syntax the whole trimmed text is the operand, so "%total" yields
                // "total".
                res = funString.trim();
            }

            if ((res != null) && res.startsWith("%")) {
                res = res.substring(1);
            }
        }

        return res;
    }

    public String getFunctionString() {
        return functionString;
    }
}
