/*
 * Add button for photos of a road defect. actionPerformed creates a temp directory on first use
 * and refuses to run while the parent panel fails validation. It saves an unsaved defect first,
 * then lets the user pick a png/jpg/jpeg file, checks its size, uploads it with loadFotoFromFile
 * and opens the resulting PhotoData in a new page. loadFotoFromFile PUTs the file to the upload
 * URL from SecurityWSProxy, then PUTs an icon made by processImage, which fits the image within
 * 32x32 and writes it to the temp directory.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadDefectWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.vms.PhotoDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PhotoData;
import ru.branerix.ws.objects.vms.entities.RoadDefect;
import ru.branerix.ws.objects.vms.entities.ext.RoadDefectExt;

public class AdderFoto extends AdderButtonInAsyncList 
{

	SecurityWSProxy securityProxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
	RoadDefectWSProxy  roadDefectWSProxy = (RoadDefectWSProxy)CurrentProxyFactory.getProxy(RoadDefectExt.class);
	/**
	 * Set lazily on the first click of each instance and stays null if creating the directory
	 * fails. For an existing directory, toUri().getPath() ends with "/", so processImage can
	 * append a file name directly.
	 */
	String localPath = null;
	

	public void actionPerformed(Object message) 
	{
		if (localPath==null)
		{
			 try {
				localPath = Files.createTempDirectory("tmp").toAbsolutePath().toUri().getPath();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Validation comes before the save below, so a defect with empty required fields is never
		// saved by this action.
		if (!(getContext().getParentContext().getPanel().isValidate()))
		{
			getContext().getPresentator().getViewer().getFactory().runMessageEx(
					new ErrorMessage("Нельзя добавить фото для объекта с незаполненными обязательными полями"), 
					new BeanViewerAction[] {new MessageOKButton()});
			return;
		}
		RoadDefectExt t = (RoadDefectExt)getContext().getParentContext().getObject();
		// A photo needs the defect's id for its device id and file name, so an unsaved defect is
		// saved first. updateMainObject pushes the panel's edits into the object before saving,
		// and the saved copy replaces the panel's object.
		if (!t.isStored())
		{
			getContext().getParentContext().getPanel().updateMainObject();
			t = (RoadDefectExt) ManagerBD.universalSave(roadDefectWSProxy, t);
			getContext().getParentContext().getPanel().setObject(t);
			// Gives the saved defect a photo list filtered to its own id, with count
			// Integer.MAX_VALUE so that all its photos are listed.
			List<PhotoData> lists = new ObjectUIList<PhotoData>(PhotoData.class);
			PhotoDataSearchCriteria sc =(PhotoDataSearchCriteria) ((ObjectUIList<PhotoData>) lists).getSearchCriteria();
			sc.setDeviceIdList(new Long[] {t.getId()});
			sc.setCount(Integer.MAX_VALUE);
			t.setLists(lists);
			getContext().getParentContext().getPanel().updateUI();
		}
		FileFilter ff = new FileFilter()
		{
			// Directories are accepted so the user can navigate. The extension check uses
			// endsWith, which is case-sensitive, so a name ending in ".JPG" is hidden.
			public boolean accept(File f) {
				if (f.isDirectory()) return true;
				if (f.getName().endsWith(".png")) return true;
				if (f.getName().endsWith(".jpg")) return true;
				if (f.getName().endsWith(".jpeg")) return true;
				return false;
			}
			public String getDescription() {
				return null;
			}
		};
		getContext().getParentContext().getPanel().updateMainObject();
		
		int type = JFileChooser.FILES_ONLY;
		JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode(type);
		jfc.setFileFilter(ff);
		int i = jfc.showDialog(null, "Выбор файла");
		if ((i == JFileChooser.APPROVE_OPTION)) {
			File f = jfc.getSelectedFile();
			if (f != null) {
				// Rejects empty files and files longer than 1018429440 bytes.
				if (!(f.length() > 0)||!(f.length() <= 1018429440L)) 
				{
					getContext().getPresentator().getViewer().getFactory().runMessageEx(
							new ErrorMessage("Некорректный размер файла"), 
							new BeanViewerAction[] {new MessageOKButton()});
					return;
				}
				// Returns null if the upload fails, which is reported to the user.
				PhotoData obj = loadFotoFromFile(f, t);
				if (obj == null)
				{
					getContext().getPresentator().getViewer().getFactory().runMessageEx(
							new ErrorMessage("Не удалось загрузить фото"), 
							new BeanViewerAction[] {new MessageOKButton()});
					return;
				}
				// Opens the new PhotoData in a page, passing this action and its key view.
				getContext().getPresentator().getViewer().getFactory().newPage(
						null, obj.getClass(), obj, 
						getContext(),getKeyView(), this);
			}
		}
	}

	public PhotoData loadFotoFromFile(File f, RoadDefect rd)
	{
		PhotoData phd = new PhotoData(); 
		String urlString = securityProxy.getUploadURL(InitializedVariable.context);
		if (f.getName()!=null)
		{
			// The name keeps the part before the first dot, adds "____", the defect id, "_" and
			// the current milliseconds, then appends everything from the first dot on. For
			// example, "road.jpg" for defect 42 at millisecond 7 becomes "road____42_007.jpg".
			String name=f.getName().substring(0,f.getName().indexOf("."))+"____"+rd.getId()+"_"+dfYMDS.format(new Date());
			if (f.getName().indexOf(".")>-1) name+=f.getName().substring(f.getName().indexOf("."),f.getName().length());
			String urlStr;
			try {
				// The name is URL-encoded into the "name" query parameter of the upload URL.
				urlStr = urlString+"/?name="+URLEncoder.encode(name, "UTF-8");
				URL url = new URL(urlStr);
				HttpURLConnection conn = (HttpURLConnection)InitializedVariable.getCurrentConnection(url);
				conn.setRequestMethod("PUT");
				conn.setDoInput(true);
				conn.setDoOutput(true);
				conn.connect();
				OutputStream out = conn.getOutputStream();
				FileUtils.copy(f.getAbsoluteFile(), new BufferedOutputStream(out));
				// Reading the response completes the request, and HttpURLConnection throws
				// IOException for error statuses, which the catch turns into a null result.
				conn.getInputStream();
				conn.disconnect();
					phd.setLat(rd.getLat());
					phd.setLon(rd.getLon());
					phd.setDeviceId(rd.getId());
					phd.setCreatedDateTime(new Date());
					phd.setFileName(name);
					// The extension is taken after the last dot, while the name kept everything
					// from the first dot, so "a.b.jpg" gives extension "jpg".
					phd.setFileExt(f.getName().substring(f.getName().lastIndexOf(".")+1,f.getName().length()));
					
				// upload a small icon version of the image as well
				File f2 = processImage(32, 32, f, f.getName().substring(f.getName().lastIndexOf(".")+1));
				// If processImage returns null, the photo is still returned but without an icon
				// name. An exception during the icon upload makes the whole method return null,
				// even though the main file was already sent.
				if (f2!=null)
				{
					// Same scheme as the main name, with "____ico" before the id so the two
					// uploads get different names.
					String name2=f.getName().substring(0,f.getName().indexOf("."))+"____ico"+rd.getId()+"_"+dfYMDS.format(new Date());
					if (f.getName().indexOf(".")>-1) name2+=f.getName().substring(f.getName().indexOf("."),f.getName().length());
					urlStr = urlString+"/?name="+URLEncoder.encode(name2, "UTF-8");
					
					url = new URL(urlStr);
					conn = (HttpURLConnection)InitializedVariable.getCurrentConnection(url);
					conn.setRequestMethod("PUT");
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.connect();
					out = conn.getOutputStream();
					FileUtils.copy(f2.getAbsoluteFile(), new BufferedOutputStream(out));
					conn.getInputStream();
					conn.disconnect();
					phd.setFileNameIcon(name2);
				}
				return phd;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;

	}

    /**
     * Returns src when the image already fits within the bounds, otherwise a scaled temp file;
     * returns null if reading the image or writing that file fails.
     */
    private File processImage(int maxWidth, int maxHeight, File src, String ext) throws Exception
    {
		BufferedImage bi = null;
		try  
		{
			bi = ImageIO.read(src);
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		double max=0;
		int size = 0;
		// If ImageIO cannot decode the file, bi is null and no icon is made.
		if (bi == null) return null;
		// ww and hh are the room left in each dimension; the image fits only if neither is
		// negative.
		int ww = maxWidth-bi.getWidth();
		int hh = maxHeight-bi.getHeight();
		if (!(ww<0)&&!(hh<0)) return src;
		// Scales by the dimension that overflows more. For example, a 64x48 image gives ww=-32 and
		// hh=-16, so max=32, size=64, trans=0.5, and the result is 32x24.
		if(ww<hh)
		{
			max = maxWidth;
			size = bi.getWidth();
		}
		else
		{
			max = maxHeight;
			size = bi.getHeight();
		}
		
		if (size>0&&size>max)
		{
			double trans = 1/(size/max);
			AffineTransform tr = new AffineTransform();
			tr.scale(trans, trans);
			AffineTransformOp op = 
				new AffineTransformOp(tr,AffineTransformOp.TYPE_BILINEAR);
			Double w = new Double(bi.getWidth()*trans);
			Double h = new Double(bi.getHeight()*trans);
			// BufferedImage cannot be constructed with TYPE_CUSTOM, so such images are drawn into
			// an ARGB image instead.
			BufferedImage bi2 = new BufferedImage(w.intValue(),  h.intValue(), bi.getType()==BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : bi.getType());
			bi2=op.filter(bi, bi2);
			try 
			{
				// A fixed file name, so each call overwrites the previous icon in the temp
				// directory.
				File f = new File(localPath+"__temp."+ext);
				javax.imageio.ImageIO.write(bi2, ext, f);
				return f;
			} catch (Exception e) 
			{
				 e.printStackTrace();
				 return null;
			}
		}
		return src;
    	
    }
    /**
     * "SSS" formats only the millisecond field, so file names get a three-digit suffix from 000 to
     * 999; the formatter is static and shared.
     */
    static public SimpleDateFormat dfYMDS = new SimpleDateFormat("SSS");



}
