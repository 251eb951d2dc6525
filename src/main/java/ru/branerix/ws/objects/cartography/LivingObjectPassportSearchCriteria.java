/*
 * Adds two Long id arrays, for purposes and controllers, on top of the filters inherited from
 * ObjectPassportSearchCriteria; both arrays are stored by reference and default to null.
 */
package ru.branerix.ws.objects.cartography;

public class LivingObjectPassportSearchCriteria extends ObjectPassportSearchCriteria
{

	private java.lang.Long[] purposesIdList;
	
	private java.lang.Long[] controllerIdList;
	
    public java.lang.Long[] getPurposesIdList () {
        return purposesIdList;
    }


    
    public void setPurposesIdList ( java.lang.Long[] purposesIdList ) {
        this.purposesIdList = purposesIdList;
    }


    public java.lang.Long[] getControllerIdList ( ) {
        return controllerIdList;
    }


    public void setControllerIdList ( java.lang.Long[] controllerIdList ) {
        this.controllerIdList = controllerIdList;
    }
	

}
