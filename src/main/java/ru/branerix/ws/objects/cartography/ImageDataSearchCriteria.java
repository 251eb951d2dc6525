/*
 * Extends CommonSearchCriteria with filters for image data: node ids, category ids, a file name
 * and a description text.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ImageDataSearchCriteria extends CommonSearchCriteria
{
    /**
     * Arrays are kept by reference, so a caller who modifies an array after setting it changes the
     * criteria too.
     */
    private java.lang.Long[] nodeIdList;
    /**
     * Stored as given; no trimming, case folding or wildcard handling is done here.
     */
    private java.lang.String fileName;
    private java.lang.Long[] categoryIdList;
    private java.lang.String imageDesc;
    
    public java.lang.Long[] getNodeIdList ()
    {
        return nodeIdList;
    }
    
    
    public void setNodeIdList (java.lang.Long[] nodeIdList)
    {
        this.nodeIdList = nodeIdList;
    }
    
    
    public java.lang.String getFileName ()
    {
        return fileName;
    }
    
    
    public void setFileName (java.lang.String fileName)
    {
        this.fileName = fileName;
    }
    
    
    public java.lang.Long[] getCategoryIdList ()
    {
        return categoryIdList;
    }
    
    
    public void setCategoryIdList (java.lang.Long[] categoryIdList)
    {
        this.categoryIdList = categoryIdList;
    }
    
    
    public java.lang.String getImageDesc ()
    {
        return imageDesc;
    }
    
    
    public void setImageDesc (java.lang.String imageDesc)
    {
        this.imageDesc = imageDesc;
    }

}
