/*
 * Report action for issued-password records. It names the report design file and the id parameter,
 * and turns the selected records into an id array. Afterwards it sets status 1 and saves each
 * record that the base class's map flags with false. It adds no extra report parameters.
 */
package ru.raltezo.vms.ui.issuedpasswordsystem;

import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.runreport.RunReportButton4ChangeObject;
import ru.branerix.client.soap.proxy.vms.IssuedPasswordListWSProxy;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.vms.entities.IssuedPasswordList;

public class IssuedPasswordListRunReportButton extends RunReportButton4ChangeObject {
	
	@Override
	protected String getFileRptdesign() {
		return "IssuedPasswordList.rptdesign";
	}

	@Override
	protected String getNameParameterOfId() {
		return "_passwordlist_id";
	}

	@Override
	protected void updateSelObject(Map<Object, Boolean> map) {
		// A null or empty map means there is nothing to update.
		if (map == null || map.isEmpty()) return;
		IssuedPasswordListWSProxy iplProxy = (IssuedPasswordListWSProxy) CurrentProxyFactory.getProxy(IssuedPasswordList.class);
		for (Map.Entry<Object, Boolean> entry : map.entrySet()) {
            Object obj = entry.getKey();
            if (!entry.getValue()) {
            	IssuedPasswordList ipw = (IssuedPasswordList) obj;
            	ipw.setStatus(1);
            	// Only entries mapped to false reach this point. Each save is a separate server
            	// call, and the returned record is kept only in the local variable.
            	ipw = iplProxy.save(InitializedVariable.context, ipw);
            }
        }
	}

	@Override
	protected Long[] getListIdObject(List<Object> listSelectedObject) {
		// No selection gives null, not an empty array.
		if (listSelectedObject == null || listSelectedObject.isEmpty())
			return null;
		
		// Ids keep the order of the selection, so records with ids 5 and 9 give {5, 9}.
		Long[] ids = new Long[listSelectedObject.size()];
		int j = 0;

        for (Object obj : listSelectedObject) {
            IssuedPasswordList ipw = (IssuedPasswordList)obj;
            ids[j] = ipw.getId();
            j++;
        }
		return ids;
	}

	@Override
	protected boolean isListIds() {
		return true;
	}

	@Override
	protected String getStrIdObject(Object obj) {
		if (obj == null)
			return null;
		return ((IssuedPasswordList)obj).getId().toString();
	}

	@Override
	protected void addExtParams(BirtParameter[] parameters) {
	}
}
