/*
 * Shows the live stream of an IP camera whose URL is the field value, inside a panel for a tabbed
 * layout. setValue registers each distinct URL once in the IP camera registry. If the URL changes,
 * it tears down the current WebcamPanel, then builds a new one on a background thread by matching
 * camera names against the URL. The static block installs the IP camera driver for Webcam before
 * any lookup, and destroy stops the stream.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamPanel;
import com.github.sarxos.webcam.ds.ipcam.IpCamDeviceRegistry;
import com.github.sarxos.webcam.ds.ipcam.IpCamDriver;
import com.github.sarxos.webcam.ds.ipcam.IpCamMode;

import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class URLViewer  extends FieldViewer<JComponent> implements SwingItem {

	public URLViewer(UIFactory<JComponent> factory) {
		super(factory);
		panel = new JPanel(new BorderLayout());
	}

	public int getShape() {
		return TABBED_SHAPE;
	}
	
	/**
	 * The one component returned whatever the selection or focus. The camera view is added to it
	 * and removed from it.
	 */
	JPanel panel;
	
	String url;

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return panel;
	}

	@Override
	public Object getValue() {
		return url;
	}

	/**
	 * The change action is ignored, so this viewer never reports edits.
	 */
	public void setChangeValueAction(
			BeanViewerAction<ViewerContext> changeAction) {
		
	}

	static {
		Webcam.setDriver(new IpCamDriver());
	}
	
	/**
	 * Shared by all instances, so a URL registered by one viewer is not registered again by
	 * another.
	 */
	static List<String> registering = new ArrayList<>();
	
	WebcamPanel panelW = null;
	
	@Override
	public void setValue(Object object) {
		url = (String)object;
        try {
        	if(!registering.contains(url)) {
        		// The URL serves as both the device name and its address, so the name match in the
        		// lookup thread finds this device.
        		IpCamDeviceRegistry.register(url, url, IpCamMode.PUSH);
        		registering.add(url);
        	}
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A panel for a different camera is stopped and removed before a new one is built.
        if (panelW!=null && !panelW.getWebcam().getName().equals(url)) {
        	panelW.stop();
        	panel.removeAll();
        	panel.revalidate();
        	panelW = null;
        }
        // The first value with a URL looks the camera up on a background thread, since listing
        // webcams can block; later calls with the same URL just restart the existing panel.
        if(panelW==null && url!=null) {
            new Thread(new Runnable() {
				@Override
				public void run() {
					for (Webcam w : Webcam.getWebcams()) {
						if(w.getName().equals(url)) {
					        panelW = new WebcamPanel(w);
					        // Limits the preview to one frame per second.
					        panelW.setFPSLimit(1);
					        panel.add(new JScrollPane(panelW));
					        panel.revalidate();
						}
					}									
				}
			}).start();
        } else
        if (panelW!=null){
        	panelW.start();
        }
		
	}

	@Override
	public void destroy() {
		// Stops the stream so the camera is not left running after the viewer goes away.
		super.destroy();
		if(panelW!=null) {
			panelW.stop();
		}
	}
	
}
