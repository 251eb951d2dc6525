/*
 * Acts as the OK button of a transport-status picker. It takes the selected TransportStatus rows
 * and joins their codes with commas. It then hands both the code array and the joined string to
 * the TrackInRealTimeSMP form two context levels up. It saves the string as the workplace's
 * "StatusCodesForSearch" system parameter, clears the runtime parameter cache, and refreshes the
 * form's statusCodeSearch field. Every path returns null.
 */
package ru.raltezo.vms.ui.transport.status;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.tracksmp.TrackInRealTimeSMP;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.vms.entities.TransportStatus;

public class OKSelectTransportStatus extends PanelContext.OKButton {
   
    public OKSelectTransportStatus() {
        super();
    }

    /**
     * One static proxy is shared by all instances of this button.
     */
    public static SystemParameterListWSProxy systemParameterListWSProxy = 
        (SystemParameterListWSProxy)CurrentProxyFactory.getProxy(SystemParameterList.class);

    @Override
    public Object getObject() {        
        List<TransportStatus> l=(List)getContext().getPanel().getSelectedItems();
        String st ="";
        // With nothing selected the method returns at once, and neither the form nor the saved
        // parameter changes.
        if(l==null || l.size()==0){
            return  null;           
        }
        TrackInRealTimeSMP form = (TrackInRealTimeSMP)getContext().getParentContext().getParentContext().getObject();
        String[] statusCode = new String[l.size()];
        TransportStatus tst;
        for(int i=0;i<l.size();i++){
            tst = l.get(i);
            st+=tst.getCode()+",";
            statusCode[i] = tst.getCode();
        }
        // This strips the trailing comma. For example, codes A and B build "A,B," and become
        // "A,B". The list is known to be non-empty here, so the substring is never negative.
        st=st.substring(0,st.length()-1);
        form.setStatusCode(statusCode);
        form.setStatusCodeSearch(st);
        // The stored parameter is the name and value joined by "&divider&", e.g.
        // "StatusCodesForSearch&divider&A,B".
        String param = "StatusCodesForSearch&divider&"+st;
        systemParameterListWSProxy.saveOneParameter(InitializedVariable.context, InitializedVariable.getWorkplaceId(getContext().getKeyPage()), param);
        // The cache is cleared after the save so the next parameter read for this workplace
        // fetches the new value.
        InitializedVariable.clearRuntimeParametersCache("", InitializedVariable.getWorkplaceId(getContext().getKeyPage()));
        getContext().getParentContext().getParentContext().getPanel().updateUIForPresentatorName("statusCodeSearch");

        return null; 
    }
}
