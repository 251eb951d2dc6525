/*
 * Uploads a chosen local icon file and stores the URL the server returns on the factor being
 * edited. The field's viewer holds a local file path; the security web service supplies an upload
 * URL. The file is sent with an HTTP PUT, and the response body becomes the new icon URL. On any
 * failure, the viewer is reset to the previous URL. In both cases the field, its UI and the main
 * object are then refreshed from the viewer.
 */
package ru.raltezo.cartography.factor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.cartography.entities.ext.FactorsExt;

public class ChangeUrlIcon extends ActionCalculatedObject {

    @Override
    public void actionPerformed(Object message) {
    	
        // Skips the upload while the form is being initialized, so filling the field during setup
        // does not send a file.
        if(!initializing){
            FieldPresentation fp = getContext().getPresentator();
            // Captured before the field update so the previous URL can be restored if the upload
            // fails.
            String oldUrl = ((FactorsExt)getContext().getParentContext().getObject()).getIconUrl();
            getContext().getParentContext().getPanel().updateField(fp);
            FactorsExt factor = ((FactorsExt)getContext().getParentContext().getObject());
            // At this point the viewer value is a local file path, not a URL.
            String fileName = (String)((fp.getViewer()).getValue());
            File file = new File(fileName);
        	SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());  
        	String authURL = proxy.getUploadURL(InitializedVariable.context);
        	
    	    try {
    	    	// The local file name goes into the query URL-encoded as UTF-8.
    	    	authURL += "/?name=" + URLEncoder.encode(file.getName(), "UTF-8");
    	    	URL url = new URL(authURL);
    	        // The connection comes from InitializedVariable rather than from
    	        // url.openConnection.
    	        HttpURLConnection conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url);
    	        conn.setRequestMethod("PUT");
    	        conn.setDoInput(true);
    	        conn.setDoOutput(true);
    	        conn.connect();

    	        OutputStream output = conn.getOutputStream(); 
    	
    	        // The request body is written before getInputStream is called, because reading the
    	        // response completes the request.
    	        FileUtils.copy(file.getAbsoluteFile(), new BufferedOutputStream(output));
    	        InputStream input = conn.getInputStream(); 
    	        
    	        // the server answers with the URL of the uploaded file
    	        byte[] responseBytes = FileUtils.readFileToBytes(input);
    	        // The whole response body, decoded as UTF-8, is taken as the new URL.
    	        authURL = new String(responseBytes,"UTF-8");

	            fp.getViewer().setValue(authURL);
	            factor.setIconUrl(authURL);
    	    } catch (Exception e) {
    	        e.printStackTrace();
    	        // Only the viewer is reset here; the factor's icon URL keeps whatever value it
    	        // held before.
    	        fp.getViewer().setValue(oldUrl);
    	    }   
		    // These refreshes run after both success and failure, so the panel and the main object
		    // take the viewer's final value.
		    getContext().getParentContext().getPanel().updateField(fp);
            getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
            getContext().getParentContext().getPanel().updateMainObject();
    	}
    }
}
