/*
 * Pairs a tag naming a template row block with the map of placeholder values for that block.
 * Convertor builds these, and XLSDataWriter accepts lists of them.
 */
package ru.branerix.frc.report.builder.xls;

import java.util.HashMap;

public class PrintingRows {
    private HashMap<String, String> valuesMap = new HashMap<String, String>();
    /**
     * Идентификатор группы
     * Выглядит так:
     * title
     * end
     * query/.<НомерЗапроса>/.title
     * query/.<НомерЗапроса>/.detail
     * query/.<НомерЗапроса>/.end
     * query/.<НомерЗапроса>/.gr/.<НомерГруппы>/.<[head][end]>
     * 
     */
    private String tag = "";
    public PrintingRows() {
    }
    /**
     * Null arguments keep the defaults, an empty tag and an empty map, so the getters return null
     * only after a setter stores null.
     */
    public PrintingRows(String tag, HashMap<String, String> valuesMap) {
        if(tag != null){
            this.tag  = tag;
        }
        if(valuesMap != null){
            this.valuesMap = valuesMap;
        }
    }
    public HashMap<String, String> getValuesMap() {
        return valuesMap;
    }
    public void setValuesMap(HashMap<String, String> valuesMap) {
        this.valuesMap = valuesMap;
    }
    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
}
