/*
 * Serializable holder pairing one RoadsStatDataOne summary with an array of RoadsStatData rows;
 * both start null and are stored and returned by reference.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RoadsStat implements Serializable {

    private static final long serialVersionUID = -7084290328965898134L;

    private RoadsStatDataOne result;
    
    private RoadsStatData[] resultData; 
            
    public RoadsStatDataOne getResult() {
        return result;
    }

    public void setResult(RoadsStatDataOne result) {
        this.result = result;
    }

    public RoadsStatData[] getResultData() {
        return resultData;
    }

    public void setResultData(RoadsStatData[] resultData) {
        this.resultData = resultData;
    }
    
    
}
