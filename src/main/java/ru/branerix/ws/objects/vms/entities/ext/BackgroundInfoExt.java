/*
 * Extends the background info entity with a list of reference fields, server-side removal of one
 * field, and two UI helpers: a meta-field selector and a call-insert button, each created for
 * every instance.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.helpdesigner.InsertCallButton;
import ru.raltezo.vms.ui.helpdesigner.SelectMetaField;
import ru.branerix.client.soap.proxy.vms.ReferenceFieldsWSProxy;
import ru.branerix.ws.objects.vms.entities.BackgroundInfo;
import ru.branerix.ws.objects.vms.entities.ReferenceFields;

public class BackgroundInfoExt
                         extends BackgroundInfo
                         {
	/**
	 * Fetched once for each instance when the object is built; only removeReferenceFields uses it.
	 */
	ReferenceFieldsWSProxy proxy=(ReferenceFieldsWSProxy) CurrentProxyFactory.getProxy(ReferenceFields.class);
    
	private static final long serialVersionUID = -7137756186819940691L;
	private List<ReferenceFieldsExt> referenceFields;

	public List<ReferenceFieldsExt> getReferenceFields() {
		return referenceFields;
	}
	public void setReferenceFields(List<ReferenceFieldsExt> referenceFields) {
		this.referenceFields = referenceFields;
	}
	                         
 /**
  * Deletes the field on the server by its id, using the shared InitializedVariable.context. The
  * referenceFields list is left unchanged, so it still holds the item until it is reloaded or
  * edited.
  */
 public void removeReferenceFields(ReferenceFieldsExt item)	 
 {
	
    proxy._universalDelete(InitializedVariable.context, item.getId());
 }	 
	 
	 
	 SelectMetaField selectMetaField =new SelectMetaField();

	public SelectMetaField getSelectMetaField() {
		return selectMetaField;
	}
	public void setSelectMetaField(SelectMetaField selectMetaField) {
		this.selectMetaField = selectMetaField;
	}
	
		 InsertCallButton  call=new InsertCallButton();

		public InsertCallButton getCall() {
			return call;
		}
		public void setCall(InsertCallButton call) {
			this.call = call;
		}
	
	                         
	 }
