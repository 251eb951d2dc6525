/*
 * A directory picker for repairing users that shows names but hands back RightsOwner objects. The
 * constructor fills a map from owner to name using the web service. The drop-down lists the names
 * sorted, getValue maps the chosen name back to its owner, and setValue maps an owner to its name.
 * Because the map is static, each new viewer clears and refills it for all instances.
 */
package ru.raltezo.vms.ui.repairinguser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.RepairingUser2GroupLinkWSProxy;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.vms.entities.RepairingUser2GroupLink;

public class RepairingUserViewer<T> extends BaseDirectoryViewer<T> {

	private static Map<RightsOwner, String> map = new HashMap<RightsOwner, String>();

	public Class getTableCellViewerClass() {
		return RepairingUserViewer.UsersAndGroupViewerCellViewer.class;
	}

	public static class UsersAndGroupViewerCellViewer<T> extends DefaultTableCellViewer<T> {

		public UsersAndGroupViewerCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public Object getValue() {
			return super.getValue();
		}

		@Override
		public void setValue(Object object) {
			// Table cells show the owner's name, and an owner absent from the map shows as null.
			super.setValue(map.get(object));
		}
	}

	public RepairingUserViewer(UIFactory<T> factory) {
		super(factory);
		map.clear();
		RepairingUser2GroupLinkWSProxy proxy =
				(RepairingUser2GroupLinkWSProxy) CurrentProxyFactory.getProxy(RepairingUser2GroupLink.class);

		RightsOwner[] list = proxy.getRepairingUserList(InitializedVariable.context);

		if (list != null && list.length > 0) {
			for (RightsOwner rightsOwner : list) {
				map.put(rightsOwner, rightsOwner.getName());
			}
		}
	}

	protected List<?> getDirectoryItems() {
		// The names are copied before sorting, so the map is untouched. They are then sorted in
		// natural String order.
		List<String> listOut = new ArrayList(map.values());
		Collections.sort(listOut);
		return listOut;
	}

	@Override
	public Object getValue() {
		// Reverse lookup by name: the first owner whose name equals the shown text wins. With
		// duplicate names, the result depends on HashMap iteration order, and no match returns
		// null.
		String s = (String) super.getValue();
		for (RightsOwner i : map.keySet()) {
			if (map.get(i).equals(s)) {
				return i;
			}
		}
		return null;
	}

	@Override
	public void setValue(Object object) {
		if (object == null)
			super.setValue(null);
		else
			super.setValue(map.get(object));
	}

}
