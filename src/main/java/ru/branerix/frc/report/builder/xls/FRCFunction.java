/*
 * Parses a function string starting with "%" into a signature (the text before the first
 * parenthesis) and an operand (the text between the parentheses), and sums numeric values for it.
 * For "%SUM(%AMOUNT)" the signature is "%SUM" and the operand is "%AMOUNT".
 */
package ru.branerix.frc.report.builder.xls;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FRCFunction {
    private String functionString;
    private String signature;
    private String operand;
    /**
     * value is set only by resetValue and read only by getValue; calculate does not touch it.
     */
    private Double value;

    public Double getValue() {
        return value;
    }

    public void resetValue() {
        value = new Double(0);
    }

    protected FRCFunction() {
    }

    public FRCFunction(String fun) {
        functionString = fun;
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
     * Returns null for a null list and zero for an empty one. Null entries are skipped, so the
     * result is the plain sum of the rest.
     */
    public BigDecimal calculate(ArrayList<BigDecimal> columnVals) {
        BigDecimal res = null;
        
        if(columnVals == null){
            return res;
        }
        
        res = new BigDecimal(0d);
        res.setScale(4, BigDecimal.ROUND_HALF_UP);
        
        for(int i = 0; i < columnVals.size(); i++){
            BigDecimal next = columnVals.get(i);
            
            if(next != null){
                res = res.add(next);
            }
        }
        
        return res;
    }

    public static String getSignature(String funString) {
        String res = null;
        
        if(funString == null || funString.isEmpty()){
            return res;
        }
        
        // Strings not starting with "%" give a null signature. Without a parenthesis, the whole
        // string is the signature.
        if(funString != null && !funString.isEmpty() && funString.startsWith("%")){
            int i = funString.indexOf("(");
            if(i > 0){
                res = funString.substring(0, i);
            }else{
                res = funString.substring(0);
            }
        }
        return res;
    }

    public static String getOperand(String funString) {
        String res = null;
        
        if(funString == null || funString.isEmpty()){
            return res;
        }
        
        // Returns null unless the string starts with "%" and contains both "(" and ")", so
        // "%AMOUNT" has no operand.
        if(funString != null && !funString.isEmpty() && funString.startsWith("%")){
            int i = funString.indexOf("(");
            if(i > 0){
                i++;
                int j = funString.indexOf(")");
                if(j>0){
                    res = funString.substring(i, j);
                }
            }
        }
        return res;
    }

    public String getFunctionString() {
        return functionString;
    }
}
