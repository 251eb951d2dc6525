/*
 * Writes the method rights of the owner shown in the parent rights form to an XML file in a
 * directory the user picks. The last chosen directory is remembered under the key "RightsExport",
 * and the import action also starts from that key. UsersExportButton gathers the rights, which are
 * wrapped in RightsWrapper so the file has a rights root with one right element per entry. The
 * import action reads the same wrapper back.
 */
package ru.raltezo.common.ui.permissionmethod.right;

import java.io.File;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.plugin.ExportButton;
import ru.raltezo.common.plugin.ExportSQLButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryExportButton;
import ru.raltezo.common.ui.users.UsersExportButton;
import ru.raltezo.common.ui.usersgroup.common.MethodListForGroup;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Выгружает права владельца на методы (сервис, метод, права) в файл rights_&lt;владелец&gt;.xml
 * выбранного каталога.
 */
public class RightsExportButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		MethodListForGroup form = (MethodListForGroup) getContext().getParentContext().getObject();
		String dir = ExportSQLButton.getFilepathFromDialog("Укажите каталог для файла прав", DirectoryExportButton.getLastPath("RightsExport"));
		// If the directory dialog is cancelled, no file is written and the remembered path is left
		// unchanged.
		if (dir == null)
			return;
		DirectoryExportButton.setLastPath("RightsExport", dir);
		RightsWrapper wrapper = new RightsWrapper();
		wrapper.setRights(UsersExportButton.getPermissionMethodRightsOwnerLinks(form.getOwner().getId()));
		// The file is placed in the chosen directory and named rights_, then the owner's name
		// after changeWrongSymbol, then .xml.
		File file = new File(dir, "rights_" + ExportButton.changeWrongSymbol(form.getOwner().getName()) + ".xml");
		UsersExportButton.saveDataToFile(wrapper, file);
		// The info message shows only the file name, not the full path.
		InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new InfoMessage(" Инфо ", new String[] { " Права выгружены в " + file.getName() }),
				new BeanViewerAction[] { new MessageOKButton() });
	}

	/** Файл прав на методы. */
	@XmlRootElement(name = "rights")
	public static class RightsWrapper {
		/**
		 * Null until setRights is called. The import action treats a null list as a file with the
		 * wrong format.
		 */
		private List<UsersExportButton.PermissionMethodRights> rights;

		@XmlElement(name = "right")
		public List<UsersExportButton.PermissionMethodRights> getRights() {
			return rights;
		}

		public void setRights(List<UsersExportButton.PermissionMethodRights> rights) {
			this.rights = rights;
		}
	}

	@Override
	public String getHint() {
		return "Экспорт прав на методы";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btRightsExport;
	}
}
