/*
 * Saves the values chosen on a SystemParameterMultipleChangesForm for each selected combination of
 * rights owner and workplace. actionPerformed reads the form, works out which owner and place
 * pairs to write, and calls saveSystemParameterList once per pair. That method loads the stored
 * list for the pair through the SystemParameterList web service proxy, merges the new values in
 * and saves it back. Afterwards the user is told how many chosen parameters had no value.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.usersgroup.common.ListSystemParameterCommon;
import ru.raltezo.vms.ui.systemparameter.form.ListSystemParameterWithSubsystem;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.core.entities.SystemParameterValue;
import ru.branerix.ws.objects.core.entities.WorkPlace;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

public class GroupSaveSystemParameter extends BeanViewerAction<PanelContext> {

	@Override
	public void actionPerformed(Object message) {
		// Copies the edited widgets into the form object first; without this the lists read below
		// would be stale.
		getContext().getPanel().updateMainObject();
		SystemParameterMultipleChangesForm form = (SystemParameterMultipleChangesForm) getContext().getPanel().getObject();
		if (form.getListSystemParameterValue() == null || form.getListSystemParameterValue().isEmpty()) {
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Внимание ", new String[] { " Не выбраны параметры " }), new BeanViewerAction[] { (BeanViewerAction<?>) new MessageOKButton() });
		} else {

			// With no owner selected there is a single save with null owner and place; only this
			// branch passes its result to the list two contexts up, and only when that list is a
			// ListSystemParameterWithSubsystem.
			if (form.getListOwner() == null || form.getListOwner().length <= 0) {
				List<SystemParameterValueExt> items = saveSystemParameterList(null, null, form.getListSystemParameterValue());
				if (getContext().getParentContext() != null && getContext().getParentContext().getParentContext() != null && getContext().getParentContext().getParentContext().getObject() != null && getContext().getParentContext().getParentContext().getObject() instanceof ListSystemParameterWithSubsystem) {
					((ListSystemParameterCommon) getContext().getParentContext().getParentContext().getObject()).setItems(items);
					getContext().getParentContext().getParentContext().getPanel().updateUI();

				}
			} else {

				// There is one save per owner when no workplace is chosen, otherwise one per owner
				// and workplace pair: 2 owners and 3 workplaces give 6 saves, each loading and
				// writing its own list.
				for (RightsOwnerTableViewer.RightsOwnerWithType ownerT : form.getListOwner()) {
					if (form.getListWorkPlase() == null || form.getListWorkPlase().length <= 0) {
						saveSystemParameterList(ownerT.getOwner(), null, form.getListSystemParameterValue());
					} else {

						for (WorkPlaceListPresentation.WorkPlaceWithMenu wpm : form.getListWorkPlase()) {
							saveSystemParameterList(ownerT.getOwner(), wpm.getWorkplace(), form.getListSystemParameterValue());
						}
					}

				}
			}

			int cnt = 0;

			// Counts chosen parameters with a null or empty value for the info message; with 5
			// chosen and 2 blank it reports 2.
			for (SystemParameterValueExt newSpv : form.getListSystemParameterValue())
				if (newSpv.getValue() == null || newSpv.getValue().isEmpty()) {
					cnt++;
				}
			if (cnt > 0) {
				InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ", new String[] { new StringBuilder().append(" ").append(cnt).append(" параметров(а) не имеют значения, и не были обработаны.").toString() }), new BeanViewerAction[] { (BeanViewerAction<?>) new MessageOKButton() });
			}
		}
	}

	/**
	 * Returns the merged list that was saved for the given owner and place; either may be null,
	 * and is then sent to the service as a null id.
	 */
	protected List<SystemParameterValueExt> saveSystemParameterList(RightsOwner owner, WorkPlace place, List<SystemParameterValueExt> newItems) {
		SystemParameterListWSProxy proxy = (SystemParameterListWSProxy) CurrentProxyFactory.getProxy(SystemParameterList.class, getContext().getKeyPage());

		Long poId = owner == null ? null : owner.getId();
		Long wpId = place == null ? null : place.getId();

		SystemParameterList srList = proxy.getWorkPlaceParameters(InitializedVariable.getContext(getContext().getKeyPage()), poId, wpId);

		List<SystemParameterValueExt> items = new ArrayList<SystemParameterValueExt>();

		SystemParameterValue[] spValue = null;
		if (srList != null) {
			spValue = srList.getListValues();
		} else {
			// When the service returns nothing a fresh list is built, so the merge starts empty
			// and every item with a value is added.
			srList = new SystemParameterList();
		}

		if (spValue != null) {
			for (int i = 0; i < spValue.length; i++) {
				items.add((SystemParameterValueExt) spValue[i]);
			}
		}

		// Existing parameters get the new value; unknown ones are added only when they have a value
		for (SystemParameterValueExt newSpv : newItems) {
			// Matching uses the parameter's equals and stops at the first hit; stored A=1, B=2
			// with new A=5, C empty, D=7 saves A=5, B=2, D=7.
			boolean added = true;
			if (items.size() > 0)
				for (int i = 0; i < items.size(); i++) {
					SystemParameterValueExt spVal = items.get(i);
					if (spVal.getParameter().equals(newSpv.getParameter())) {
						spVal.setValue(newSpv.getValue());
						items.set(i, spVal);
						added = false;
						break;
					}
				}
			if (added && newSpv.getValue() != null && !newSpv.getValue().isEmpty()) {
				// The object from newItems itself is added, so with several owners the same
				// instance ends up in each saved list.
				items.add(newSpv);
			}
		}

		srList.setListValues(items.toArray(new SystemParameterValueExt[items.size()]));
		srList.setOwner(owner);
		srList.setPlace(place);
		ManagerBD.universalSave(proxy, srList);
		return items;
	}

	@Override
	public String getName() {
		return "Сохранить параметры";
	}

	@Override
	public String getIcon() {
		return ResourceString.btOk;
	}

}
