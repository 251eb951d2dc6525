/*
 * Opens the file or web address named by the OpenFileName runtime parameter of the current
 * workplace. Addresses go to the system browser. Other names resolve to a local file and open in
 * the desktop's default application. Each failure is shown as an error dialog instead of being
 * thrown.
 */
package ru.raltezo.vms.ui.police;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.util.HashMap;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.menu.BeanViewerActionMenu;
import ru.raltezo.vms.ui.police.operationalinformation.ObjectToView;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.common.SysProperties;

public class ShowFile
extends BeanViewerActionMenu {

	public static String svgPrefix = "";
  public static String prefix = "doc";
  
  HashMap<String,String> sp = null;

    /**
     * With path.resource set to /opt/res, svgPrefix becomes /opt/res/doc/. With it blank,
     * svgPrefix becomes doc/, relative to the working directory.
     */
    private static void loadPictureProperties()
    {
    	String path = SysProperties.getProperty(
                  "path.resource",
                  "");
        if (!path.trim().equals(""))
          path = path + File.separator; 
        svgPrefix = path + prefix + File.separator;
    }
    
	static {
		loadPictureProperties();
	}

	@Override
	public void actionPerformed(Object object) {
		// Nothing happens without a workplace id or an OpenFileName entry.
		if (getWorkplaceId() != null){
			sp = InitializedVariable.runtimeParameters(getWorkplaceId());
			if (sp.get("OpenFileName") != null){
				String fileName = sp.get("OpenFileName");
				// Any name containing http anywhere goes to the browser as a URI. A malformed URI
				// lands in the catch below.
				if (fileName.contains("http")){
					try {
						Desktop.getDesktop().browse(new URI(fileName));
					} catch (Exception e) {
						InitializedVariable.factory.runMessageEx(new ErrorMessage("Ошибка при открытии url,\n описанного в параметре OpenFileName:\n"+fileName), new BeanViewerAction[] { new MessageOKButton() });
					}
				}
				else {
					File f;
					// A name with either kind of slash is used as a path. A bare name such as
					// a.pdf resolves under svgPrefix, giving doc/a.pdf when path.resource is
					// blank. It resolves as a classpath resource beside ObjectToView only when
					// svgPrefix is empty.
					if ((fileName.contains("/"))||(fileName.contains("\\"))){
						f = new File(fileName);
					}
					else {
						if (svgPrefix.equals("")){
							f = new File(ObjectToView.class.getResource(prefix + fileName).getFile());
						}
						else {
							f = new File(svgPrefix+fileName);
						}
					}
					if (!f.exists()) {
						InitializedVariable.factory.runMessageEx(new ErrorMessage("Нет файла, описанного в параметре OpenFileName:\n"+f.getAbsolutePath()), new BeanViewerAction[] { new MessageOKButton() });
					}
					else {
						try {
							Desktop.getDesktop().open(f);
						} catch (Exception e) {
							InitializedVariable.factory.runMessageEx(new ErrorMessage("Ошибка при открытии файла,\n описанного в параметре OpenFileName:\n"+f.getAbsolutePath()), new BeanViewerAction[] { new MessageOKButton() });
						}
					}
				}
			}
		}
	}

}
