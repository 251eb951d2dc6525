/*
 * Declares permission lookups for field actions and viewer actions, one at a time or as a batch
 * that maps each definition to a Boolean, each scoped by a key object. A separate check tests a
 * list of Check entries against an id.
 */
package ru.branerix.beanviewer.core;

import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.processor.ActionFieldDefinition;
import ru.branerix.beanviewer.core.processor.ActionViewerDefinition;
import ru.branerix.beanviewer.core.processor.Check;

public interface AccessRightForAction {

	/**
	 * единичное получение разрешения
	 * @param action
	 * @param keyObject
	 * @return
	 */
	public Boolean getAccessFieldAction(ActionFieldDefinition action, String keyObject);

	public HashMap<ActionFieldDefinition, Boolean> getAccessFieldActionList(List<ActionFieldDefinition> actions, String keyObject);

	/**
	 * единичное получение разрешения
	 * @param action
	 * @param keyObject
	 * @return
	 */
	public Boolean getAccessViewerAction(ActionViewerDefinition action, String keyObject);

	public HashMap<ActionViewerDefinition, Boolean> getAccessViewerActionList(List<ActionViewerDefinition> actions,
			String keyObject);

	/**
	 * Answers for a button whether the given checks grant access under the given check id.
	 */
	public Boolean getAccessFieldButton(List<Check> checkList, String checkId);

}
