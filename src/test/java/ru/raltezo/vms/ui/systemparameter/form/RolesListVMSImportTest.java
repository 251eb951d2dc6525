/*
 * Opens the roles list page, runs its UsersImportButton action and takes the import form the
 * factory now shows as current. That form loads the sample file, has setStatAllRec called, and
 * then saves. The test lists the groups flagged as roles and keeps those whose names start with
 * "К", each with its creator's id. The rights of the role "Кассир" are read through the permission
 * method proxy and flattened to service:method=rights strings.
 */
package ru.raltezo.vms.ui.systemparameter.form;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.users.UsersImportButton;
import ru.raltezo.common.ui.usersgroup.UsersGroupsImportForm;
import ru.raltezo.vms.ui.Forms;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.PermissionMethodRightsOwnerLink;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import standin.services.StandInSession;

/**
 * "Роли пользователей" > "Импорт" on the sample file (src/test/resources/mains/users/roles.xml):
 * the button opens the import of groups as roles, and the file's two roles are created as roles,
 * made by the admin (of the primary group "Диспетчеры"), the first with its right on a method.
 */
public class RolesListVMSImportTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void rolesOfTheSampleFileAreImportedAsRoles() throws Exception {
		BeanPanel<?> page = Forms.open(RolesListVMS.class, new RolesListVMS(), "");
		ListViewer<?> items = Forms.list(page, "items");
		// Every UsersImportButton action is run through Forms.run with the items viewer passed in;
		// the form it opens then becomes the current panel.
		for (BeanViewerAction<ViewerContext> a : items.getActions())
			if (a instanceof UsersImportButton)
				Forms.run(a, items);
		// The cast holds only if running the button left a UsersGroupsImportForm as the current
		// form.
		UsersGroupsImportForm form = (UsersGroupsImportForm) Forms.current().getObject();
		form.loadItemsFromFile(new File(getClass().getResource("/mains/users/roles.xml").toURI()));
		form.setStatAllRec();
		form.saveData("");

		UsersGroupWSProxy groups = CurrentProxyFactory.getProxy(UsersGroup.class);
		UsersGroupSearchCriteria sc = new UsersGroupSearchCriteria();
		sc.setIsRole(1);
		List<String> roles = new ArrayList<>();
		UsersGroup cashier = null;
		for (Object o : groups.getUsersGroupList(InitializedVariable.context, sc).getObjList()) {
			UsersGroup g = (UsersGroup) o;
			// The "К" prefix keeps the two imported roles and drops any other role present in the
			// session.
			if (g.getName().startsWith("К"))
				roles.add(g.getName() + " by " + g.getCreatedById());
			if (g.getName().equals("Кассир"))
				cashier = g;
		}
		// Sorting in natural order keeps the assertion independent of the order the service lists
		// groups in.
		roles.sort(null);
		assertEquals("[Кассир by 1, Контролёр by 1]", roles.toString());
		List<String> rights = new ArrayList<>();
		// cashier is set by this point, since the assertion above requires "Кассир" among the
		// roles.
		for (PermissionMethodRightsOwnerLink l : ((PermissionMethodWSProxy) CurrentProxyFactory.getProxy(PermissionMethod.class))
				.getPermissionMethodRightsOwnerLink(InitializedVariable.context, cashier.getId()))
			rights.add(l.getMethod().getServiceName() + ":" + l.getMethod().getMethodName() + "=" + l.getRights());
		// The cashier role holds exactly one right, the one on UserWS delete.
		assertEquals("[UserWS:delete=1]", rights.toString());
	}
}
