/*
 * Bean behind the waybill-creation dialog. It holds a start date, a starting number, subdivision
 * ids and a priority users group, each edited through an annotated getter. Editing the date or the
 * subdivision runs ChangeDateOrSubdivisionFromCreateWaybill, which recomputes num in this object.
 * Before the panel is shown, beforeShow hides the subdivision field unless the
 * CreateFromSubdivision runtime parameter, cached on WayBillList, equals "1".
 */
package ru.raltezo.vms.ui.waybill;

import java.util.Date;

import ru.raltezo.common.ui.UniversalSearchCriteraViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCAsyncViewerForIdSingle;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.ws.objects.vms.entities.Subdivision;

@ListView (views=@View(title="Создание путевых листов", actions={@ActionViewer(clazz=OKCreateWayBill.class), 
		                                            @ActionViewer(clazz=Cancel.class)}))
public class CreateWayBillForm {
	private Date createDate;
	private Integer num;
	// Null means no subdivision was chosen; the number is then counted over all waybills for the
	// date.
	private Long[] idList=null;
	private Long groupId;
	// CreateWayBillButton calls this with the date, the proposed number and the resolved
	// subdivision ids.
	public CreateWayBillForm(Date createDate, Integer num, Long[] idList) {
		setCreateDate(createDate);
		setNum(num);
		setIdList(idList);
	}
	@ListField (fields = @Field(title="Дата путевых листов ", order = 10,
    viewer=DateWithButton.class,
    changeAction = ChangeDateOrSubdivisionFromCreateWaybill.class,
    propertiesUI = "format=dd.MM.yyyy",
	propertiesLayout = "0#w 125"))
	public Date getCreateDate() {
		return this.createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate=createDate;
	}

	// The user may type any start number here, but a later date or subdivision change overwrites
	// it through the change handler.
	@ListField(fields = @Field(title="Начинать с номера ", order = 20, propertiesLayout = "0#w 125"))
	public Integer getNum() {
		return this.num;
	}


	public void setNum(Integer num) {
		this.num=num;
	}


	
	// Subdivisions are picked from a directory viewer with selection enabled. beforeShow looks
	// this field up by the name "idList", so the property name and that string must stay in step.
	@ListField (fields = @Field(title="Колонна ", order = 30, content=Subdivision.class,
			viewer=UniversalSearchCriteraViewer.class,changeAction = ChangeDateOrSubdivisionFromCreateWaybill.class,
			propertiesField={"clazz=ru.raltezo.vms.ui.VMSAsyncDirectoryViewerForID", "select=true"}))
	public Long[] getIdList() {
		return idList;
	}

	public void setIdList(Long[] idList) {
		this.idList=idList;
	}
	
	// A single users-group id, chosen through an asynchronous directory viewer over UsersGroup.
	@ListField(fields = @Field(title="Приоритетная группа", order = 40,
			viewer=FRCAsyncViewerForIdSingle.class,
	    propertiesField= "contentclazz=ru.branerix.ws.objects.core.entities.UsersGroup"))
	public Long getPrimaryGroupId() {
		return groupId;
	}

	public void setPrimaryGroupId(Long groupId) {
		this.groupId=groupId;
	}
	
	
	
	// The parameter is compared without regard to case. A missing parameter map or a missing key
	// keeps the field hidden.
	public void beforeShow(PanelContext pc) {
		FieldPresentation<?> fp = null;
		fp = pc.getPanel().getPresentatorForName("idList");
		boolean visible=false;
		if ((WayBillList.sp!= null)&&(WayBillList.sp!= null)&&(WayBillList.sp.get("CreateFromSubdivision")!=null) && (WayBillList.sp.get("CreateFromSubdivision")).equalsIgnoreCase("1")) {
			visible=true;
		}
		((BeanPanel)pc.getPanel()).setVisibleToField(fp, visible);
	}
	

}
