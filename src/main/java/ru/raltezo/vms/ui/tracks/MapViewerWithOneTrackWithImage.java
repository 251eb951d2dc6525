/*
 * Wraps the single-track map in a desktop pane and floats an internal frame above it that shows a
 * picture loaded from a classpath resource. The map sits on the default layer and the frame on the
 * palette layer. Because the desktop pane lays nothing out, the map is resized by hand to fill the
 * pane on each value change and on each resize. setImg loads the picture and sizes its panel, and
 * setVisibleImage shows or hides the frame.
 */
package ru.raltezo.vms.ui.tracks;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerWithOneTrackWithImage extends MapViewerWithOneTrack 
{
	public MapViewerWithOneTrackWithImage(UIFactory<JComponent> factory) 
	{
		super(factory);
	}
	
	private String img;
	private Image image;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		// The picture is reloaded only when the path changes, and the path is resolved relative to
		// this class.
		if (!(img.equals(this.img)))
		{
			this.img = img;
			try {
				image = ImageIO.read(getClass().getResource(img));
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The panel's minimum and preferred sizes follow the image so the frame can pack to
			// the full picture.
			imagePanel.setMinimumSize(new Dimension(image.getWidth(null), image.getHeight(null)));
			imagePanel.setPreferredSize(new Dimension(image.getWidth(null), image.getHeight(null)));
			imagePanel.setSize(imagePanel.getPreferredSize());
		}
	}

	boolean visibleImage = false;
	JInternalFrame imageFrame;
	JPanel imagePanel;

	public boolean isVisibleImage() {
		return visibleImage;
	}

	public void setVisibleImage(boolean visibleImage) {
		if (visibleImage != this.visibleImage)
		{
			this.visibleImage = visibleImage;
			if (visibleImage)
			{
				// Sizing to the panel and then packing lets the frame wrap the whole picture
				// before it appears.
				imageFrame.setSize(imagePanel.getSize());
				imageFrame.pack();
			}
			imageFrame.setVisible(visibleImage);
			pane.repaint();
		}
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		// Keeps the map filling the pane after the new value is shown.
		main.setSize(pane.getSize());
	}

	JLayeredPane pane;
	
	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return pane;
	}
	
	
	@Override
	protected void init()
	{
		super.init();
		imagePanel = new JPanel()
		{
			private static final long serialVersionUID = 1L;

			@Override
			public Dimension getMinimumSize() {
				// Before any picture is set, the panel falls back to its normal minimum size.
				if (img!=null) return new Dimension(image.getWidth(null), image.getHeight(null));
				else return super.getMinimumSize();
			}
			
			@Override
			protected void paintComponent(Graphics g) 
			{
				if (image!=null)
					if (g instanceof Graphics2D)
					{
						Graphics2D g2d = (Graphics2D)g;
						g2d.drawImage (image,0,0,null);
					}
			}

			
		};
		// Small starting size used until a picture sets the real one.
		imagePanel.setPreferredSize(new Dimension(200, 15));
		main.setSize(main.getPreferredSize());
		imageFrame = new JInternalFrame ("Семафор");
		imageFrame.setClosable (true);
		// Closing only hides the frame, and the listener clears visibleImage so a later
		// setVisibleImage(true) is not skipped as unchanged.
		imageFrame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		imageFrame.addInternalFrameListener(new InternalFrameAdapter()
		{
			@Override
			public void internalFrameClosing(InternalFrameEvent e)
			{
				visibleImage = false;
			}
		});
		imageFrame.getContentPane().add(imagePanel);
		imageFrame.setOpaque(false);
		pane = new JDesktopPane();
		pane.add(main, JLayeredPane.DEFAULT_LAYER);
		pane.add(imageFrame, JLayeredPane.PALETTE_LAYER);
		pane.setVisible(true);
		pane.addComponentListener(new ComponentListener() 
		{
			@Override
			public void componentShown(ComponentEvent e) 
			{	
			}
			
			@Override
			public void componentResized(ComponentEvent e) 
			{
				main.setSize(pane.getSize());
				// Revalidating makes the map lay out again at its new size.
				main.revalidate();
			}
			
			@Override
			public void componentMoved(ComponentEvent e) 
			{
				
			}
			
			@Override
			public void componentHidden(ComponentEvent e) 
			{
			}
		});
	}
	
	
}
