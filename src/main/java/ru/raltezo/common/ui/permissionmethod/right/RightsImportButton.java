/*
 * Applies method rights from a file written by RightsExportButton to the owner shown in the parent
 * rights form. The user picks an XML file, and the chooser opens in the directory remembered under
 * "RightsExport". The file is read into RightsWrapper. Each entry is matched to a server method by
 * service name and method name, and then a link carrying that entry's rights is saved. Entries
 * with no matching method are skipped without a message, and at the end the form's method list is
 * rebuilt through RightsClearButton.reload.
 */
package ru.raltezo.common.ui.permissionmethod.right;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.sysdirectories.DirectoryExportButton;
import ru.raltezo.common.ui.users.UsersExportButton;
import ru.raltezo.common.ui.usersgroup.common.MethodListForGroup;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.PermissionMethodSearchCriteria;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;

/**
 * Загружает владельцу права на методы из файла прав (см. RightsExportButton); методы, которых нет
 * на сервере, пропускаются.
 */
public class RightsImportButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		MethodListForGroup form = (MethodListForGroup) getContext().getParentContext().getObject();
		JFileChooser jfc = new JFileChooser(DirectoryExportButton.getLastPath("RightsExport"));
		jfc.setFileFilter(new FileNameExtensionFilter("Права на методы (*.xml)", "xml"));
		if (jfc.showDialog(null, "Выбор файла") != JFileChooser.APPROVE_OPTION)
			return;
		File file = jfc.getSelectedFile();
		// The chosen file's directory becomes the remembered path, which the export action shares.
		DirectoryExportButton.setLastPath("RightsExport", file.getParent());
		RightsExportButton.RightsWrapper wrapper = (RightsExportButton.RightsWrapper) UsersExportButton.loadDataFromFile(file, RightsExportButton.RightsWrapper.class);
		// If the file cannot be read or has no rights list, a warning is shown and nothing is
		// saved.
		if (wrapper == null || wrapper.getRights() == null) {
			InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new WarningMessage(" Ошибка ", new String[] { " Неправильный формат файла прав! " }),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		InvocationContext ctx = InitializedVariable.getContext(getContext().getKeyPage());
		PermissionMethodWSProxy proxy = CurrentProxyFactory.getProxy(PermissionMethod.class, getContext().getKeyPage());
		// One link and one criteria object are reused for every entry. The owner is set once,
		// while the method and the rights are overwritten before each saveLink call.
		PermissionMethodRightsOwnerLink link = new PermissionMethodRightsOwnerLink();
		link.setOwner(form.getOwner());
		PermissionMethodSearchCriteria sc = new PermissionMethodSearchCriteria();
		for (UsersExportButton.PermissionMethodRights r : wrapper.getRights()) {
			sc.setServiceName(r.getServiceName());
			sc.setMethodName(r.getMethodName());
			// The search may return methods other than the exact one, so the results are filtered
			// below by exact, case-sensitive equality of service and method names.
			SearchResultList sr = proxy.getPermissionMethods(ctx, sc);
			if (sr == null || sr.isEmpty())
				continue;
			for (Object o : sr.getObjList()) {
				PermissionMethod pm = (PermissionMethod) o;
				if (r.getServiceName().equals(pm.getServiceName()) && r.getMethodName().equals(pm.getMethodName())) {
					link.setMethod(pm);
					link.setRights(r.getRights());
					proxy.saveLink(ctx, link);
					// Only the first exact match gets a link; any further matches for the same
					// entry are ignored.
					break;
				}
			}
		}
		// The list is reloaded once, after all entries are processed, not after each save.
		RightsClearButton.reload(getContext());
	}

	@Override
	public String getHint() {
		return "Импорт прав на методы";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btRightsImport;
	}
}
