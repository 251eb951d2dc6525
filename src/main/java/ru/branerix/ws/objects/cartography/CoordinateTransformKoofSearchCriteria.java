/*
 * Extends CommonSearchCriteria with a single array of parameter ids, kept by reference; null means
 * no value was set.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class CoordinateTransformKoofSearchCriteria extends CommonSearchCriteria
{
    private Long[] parameterIdList;


    
    public Long[] getParameterIdList () {
        return parameterIdList;
    }

    
    public void setParameterIdList ( Long[] parameterIdList ) {
        this.parameterIdList = parameterIdList;
    }
    
    
}
