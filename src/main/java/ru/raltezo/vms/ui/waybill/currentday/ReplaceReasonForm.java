/*
 * Holds the values of a small dialog that asks for a reason and, in one mode, a description. The
 * beanviewer annotations define four views selected by keyView. Each view pairs its own confirm
 * button, nested in OKReplaceReasonRegularyButton, with Cancel and shows the same reason picker.
 * Only the AddInJournalYOTK view also declares the description field.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.entities.PassingCPReason;
import ru.branerix.ws.objects.vms.entities.ReplaceReason;

@ListView(views={
		@View(title="Причина установки прохождения КТ регулярными",
			keyView="Regulary",
			actions={
				@ActionViewer(clazz=OKReplaceReasonRegularyButton.class),
				@ActionViewer(clazz=Cancel.class)
			},
			layoutKeys={"tabSplitPercentLayoutManager"}
		),
		@View(title="Причина установки прохождения КТ фактически пройденными",
			keyView="Fact",
			actions={
				@ActionViewer(clazz=OKReplaceReasonRegularyButton.OKReplaceReasonFactButton.class),
				@ActionViewer(clazz=Cancel.class)
			},
			layoutKeys={"tabSplitPercentLayoutManager"}
		),
		@View(title="Причина установки прохождения КТ фактически непройденными",
				keyView="NoFact",
				actions={
					@ActionViewer(clazz=OKReplaceReasonRegularyButton.OKReplaceReasonNoFactButton.class),
					@ActionViewer(clazz=Cancel.class)
				},
				layoutKeys={"tabSplitPercentLayoutManager"}
				),
		@View(title="Причина добавления в журнал",
				keyView="AddInJournalYOTK",
				actions={
					@ActionViewer(clazz=OKReplaceReasonRegularyButton.OKReplaceReasonAddInJournalYOTKButton.class),
					@ActionViewer(clazz=Cancel.class)
				},
				layoutKeys={"tabSplitPercentLayoutManager"}
		)
})
public class ReplaceReasonForm {
	// Starts null until a reason is chosen.
	PassingCPReason reason;
	// Starts as an empty string rather than null, so getDesc returns a non-null value even in the
	// three views that declare no @Field for it.
	String desc = "";
	// The same picker, built from the ReplaceReason directory with FRCBaseDirectoryViewer, is
	// declared once per keyView. It therefore appears in all four views with the same title, order
	// and layout.
	@ListField(fields={
			@Field(keyView="Regulary",title="Причина ",order=10, content=ReplaceReason.class, viewer=FRCBaseDirectoryViewer.class,
	        		propertiesLayout="0#cell 1 2, w 300# cell 0 2"
	        ),
	        @Field(keyView="Fact",title="Причина ",order=10, content=ReplaceReason.class, viewer=FRCBaseDirectoryViewer.class,
	        		propertiesLayout="0#cell 1 2, w 300# cell 0 2"
	        ),
	        @Field(keyView="NoFact",title="Причина ",order=10, content=ReplaceReason.class, viewer=FRCBaseDirectoryViewer.class,
	        		propertiesLayout="0#cell 1 2, w 300# cell 0 2"
	        ),
	        @Field(keyView="AddInJournalYOTK",title="Причина ",order=10, content=ReplaceReason.class, viewer=FRCBaseDirectoryViewer.class,
	        		propertiesLayout="0#cell 1 2, w 300# cell 0 2"
			)
})
	public PassingCPReason getReason() {
		return reason;
	}
	
	public void setReason(PassingCPReason reason) {
		this.reason = reason;
	}
	// Declared only for AddInJournalYOTK, with order 1 against the reason's 10.
	@ListField(fields={
			   @Field(
					keyView="AddInJournalYOTK",
	        		title="Описание",
	        		order=1,
	        		propertiesLayout="0#cell 1 3, w 300# cell 0 3"
	        		
	        )
})
	public String getDesc() {
		return desc;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}

}
