/*
 * Decides action access from server method checks. allowed() resolves each check id once through
 * the security service and caches the answer. Every public method maps that result so an unknown
 * answer grants access, and the list variants just call the single variant per action.
 */
package ru.raltezo.common.core;

import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.AccessRightForAction;
import ru.branerix.beanviewer.core.processor.ActionFieldDefinition;
import ru.branerix.beanviewer.core.processor.ActionViewerDefinition;
import ru.branerix.beanviewer.core.processor.Check;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.core.ServiceMethodDesc;

/**
 * Доступность действий форм текущему пользователю: проверки действия ("Сервис:метод") должны быть
 * разрешены сервером все. Если сервер о методах не сообщает, действия не ограничиваются (вызов
 * все равно проверяет сервер).
 */
public class AccessRightForActionRelease implements AccessRightForAction {

	private final String keyPage;
	/**
	 * Maps check id to answer. A null value records that the server gave none, so that id is not
	 * asked again while this instance lives.
	 */
	private final HashMap<String, Boolean> methods = new HashMap<String, Boolean>();

	public AccessRightForActionRelease(String keyPage) {
		this.keyPage = keyPage;
	}

	/**
	 * Разрешены ли все проверки; null - сервер не ответил.
	 */
	private synchronized Boolean allowed(List<Check> checks) {
		// An action with no checks is always allowed.
		if (checks == null || checks.isEmpty())
			return Boolean.TRUE;
		for (Check c : checks)
			if (!methods.containsKey(c.getCheckId())) {
				// The id is split at colons: the first part is the service and the second the
				// method, and further parts are ignored. Without a colon the method name is left
				// empty.
				String[] m = c.getCheckId().split(":");
				ServiceMethodDesc desc = new ServiceMethodDesc();
				desc.setServiceName(m[0]);
				desc.setMethodName(m.length > 1 ? m[1] : "");
				// One server call per unknown id.
				Boolean[] r = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection())
						.checkMethodListInvocationAvaliable(InitializedVariable.getContext(keyPage), new ServiceMethodDesc[] { desc });
				methods.put(c.getCheckId(), r == null || r.length == 0 ? null : r[0]);
			}
		// All checks must be true. Answers true and false give false; true and a missing answer
		// give null, which callers turn into true.
		Boolean result = Boolean.TRUE;
		for (Check c : checks) {
			Boolean b = methods.get(c.getCheckId());
			if (b == null)
				return null;
			result = result && b;
		}
		return result;
	}

	@Override
	public Boolean getAccessFieldAction(ActionFieldDefinition action, String keyObject) {
		Boolean b = allowed(action.getChecks());
		return b == null ? Boolean.TRUE : b;
	}

	@Override
	public HashMap<ActionFieldDefinition, Boolean> getAccessFieldActionList(List<ActionFieldDefinition> actions, String keyObject) {
		HashMap<ActionFieldDefinition, Boolean> m = new HashMap<ActionFieldDefinition, Boolean>();
		for (ActionFieldDefinition a : actions)
			m.put(a, getAccessFieldAction(a, keyObject));
		return m;
	}

	@Override
	public Boolean getAccessViewerAction(ActionViewerDefinition action, String keyObject) {
		Boolean b = allowed(action.getChecks());
		return b == null ? Boolean.TRUE : b;
	}

	@Override
	public HashMap<ActionViewerDefinition, Boolean> getAccessViewerActionList(List<ActionViewerDefinition> actions, String keyObject) {
		HashMap<ActionViewerDefinition, Boolean> m = new HashMap<ActionViewerDefinition, Boolean>();
		for (ActionViewerDefinition a : actions)
			m.put(a, getAccessViewerAction(a, keyObject));
		return m;
	}

	@Override
	public Boolean getAccessFieldButton(List<Check> checkList, String keyObject) {
		Boolean b = allowed(checkList);
		return b == null ? Boolean.TRUE : b;
	}
}
