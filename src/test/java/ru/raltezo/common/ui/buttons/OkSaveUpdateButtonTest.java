package ru.raltezo.common.ui.buttons;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import standin.services.StandInSession;

/**
 * "Изменить приоритетную группу" on a group (a rights owner that keeps its creator as an id): the
 * chosen user becomes the group's creator on the server.
 */
public class OkSaveUpdateButtonTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void chosenUserBecomesTheCreatorOfAGroup() {
		UsersGroupWSProxy groups = CurrentProxyFactory.getProxy(UsersGroup.class);
		// 5001 and 5011 are the user and group in the session's seed.
		User ivanov = ((UserWSProxy) CurrentProxyFactory.getProxy(User.class))._universalGetCurrentObject(InitializedVariable.context, 5001L);
		UsersGroup group = groups._universalGetCurrentObject(InitializedVariable.context, 5011L);

		// The user is the chosen object and the group the object updated on the server.
		new OkSaveUpdateButton().saveUpdateObject(InitializedVariable.context, groups, ivanov, group);

		// Read again from the server, so the check is against the stored creator id, not the local
		// group.
		assertEquals(Long.valueOf(5001), groups._universalGetCurrentObject(InitializedVariable.context, 5011L).getCreatedById());
	}
}
