/*
 * Saves a navigation data record from the track editor, then refreshes the editor found two
 * context levels up. When the class loads, the static block fetches two record types by code from
 * the server. update stamps each record with one of those types before saving it, and stores the
 * saved result in the data field. actionPerformed later passes that record to selectNode, so it is
 * selected again after the reload.
 */
package ru.raltezo.vms.ui.tracks.editortrack.buttons;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.tracks.editortrack.EditorTrack;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.RecordTypeWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.RecordType;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

public class OkWithSaveNDData extends OkWithSave {
	NDDataWSProxy ndDataProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
	
	/**
	 * Only the static block below uses this. The block runs once per class load and makes two
	 * remote list calls; add and change stay null when a lookup finds nothing.
	 */
	static RecordTypeWSProxy proxy = (RecordTypeWSProxy) CurrentProxyFactory.getProxy(RecordType.class);
	public static RecordType add;
	public static RecordType change;
	// Record types for added and changed navigation data, looked up by code
	static {
		DirectoriesSearchCriteria criteria = new DirectoriesSearchCriteria();
		criteria.setCode("*02*");
		Object[] objects = proxy.getList(InitializedVariable.context, criteria).getObjList();
		if (objects != null && objects.length > 0) {
			add = (RecordType) objects[0];
		}
		criteria.setCode("*03*");
		objects = proxy.getList(InitializedVariable.context, criteria).getObjList();
		if (objects != null && objects.length > 0) {
			change = (RecordType) objects[0];
		}
	}
	
	/**
	 * Last record saved by update, read by actionPerformed to reselect it.
	 */
	NDDataExt data;
	@Override
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
		((EditorTrack) getContext()
		.getParentContext().getParentContext().getObject())
		.loadData(getContext()
				.getParentContext().getParentContext());
		getContext()
				.getParentContext().getParentContext().getPanel().updateUI();
		 ((EditorTrack) getContext().getParentContext().getParentContext().getObject()).selectNode(data,
				 getContext().getParentContext().getParentContext()
				);
	}
	
	@Override
	public void update(Object object) {
		NDData data = (NDData) object;
		if (data.getId() == null) {
			data.setType(add);
		} else {
			// A record already typed add keeps that type; any other existing record, including one
			// with no type, becomes change.
			if (!add.equals(data.getType())) {
				data.setType(change);	
			}
		}
		data = (NDData) ndDataProxy.save(InitializedVariable.context, data);
		this.data = (NDDataExt)data;
	}
	
}
