/*
 * OK button for the dialog that edits one equipment link of a map point; it decides whether the
 * edited link may go into the point's list. It first commits the edits, then finds the
 * AccessibleEnvironmentList four context levels up and checks that the link's equipment kind is in
 * the form's mapEK. If it is, a link whose person-to-equipment object equals this one, other than
 * the edited one, blocks the save with a warning; otherwise the inherited OK behaviour runs. A
 * kind missing from mapEK gives a different warning and nothing is added.
 */
package ru.raltezo.cartography.mapentrykey.environment;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry2EquipmentLink;

public class OkMapEntry2EquipmentWithoutSave  extends OkWithoutSave  {

    
    @Override
    public void actionPerformed(Object message) {
        
        // Commits the dialog fields into the object before it is read and compared.
        getContext().getPanel().updateMainObject();
        AbstractMapEntry2EquipmentLink ame2e=(AbstractMapEntry2EquipmentLink) getContext().getPanel().getObject();
       AccessibleEnvironmentList form =(AccessibleEnvironmentList) getContext().getParentContext().getParentContext().getParentContext().getParentContext().getPanel().getObject();
 
       // mapEK is filled only for a chosen object type, so with no type chosen every kind fails
       // this test and the else warning is shown.
       if(form.getMapEK()!=null&&((form.getMapEK()==null)||(form.getMapEK().get(ame2e.getPerson2Equipment().getEquipmentKind().getId())!=null))){
       // The "list" presentation two levels up holds the point's current links, including unsaved
       // ones.
       FieldPresentation fp = getContext().getParentContext().getParentContext().getPanel().getPresentatorForName("list");
		List<AbstractMapEntry2EquipmentLink> list=(List<AbstractMapEntry2EquipmentLink>) fp.getViewer().getValue();

       if((list!=null)&&(list.size()>0)){
    	   boolean has=false;
           for(int i=0;i<list.size();i++){
        	   // Duplicates are detected with equals() on the person-to-equipment object. The item
        	   // being edited is skipped if it is already in the list.
        	   if(list.get(i)!=ame2e&&list.get(i).getPerson2Equipment().equals(ame2e.getPerson2Equipment())){
        		   has=true;
        		   break;
        	   }
           }
           if (has){
               InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
                       new WarningMessage("Вид оборудования '"+ame2e.getPerson2Equipment().getEquipmentKind().getDescription()+"' с Видом ограничения '"+ame2e.getPerson2Equipment().getDisabledPersonKind().getDescription()+"'\n уже есть в списке."),
                new BeanViewerAction[]{new MessageOKButton()
           
        });
                 
                
                // Returning here skips super.actionPerformed, so the duplicate is not added and
                // the dialog stays open.
                return;
           }
       }
       // Reached when the list is empty or holds no duplicate.
       super.actionPerformed(message);  
        
       
       
       }
       else{
           // Names the rejected equipment kind and the selected object type in the warning.
           InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
                   new WarningMessage("Выбранный вид оборудования  '"+ame2e.getPerson2Equipment().getEquipmentKind().getDescription()+"'\n не связан с объектом '"+form.getTypeObjects()+"'."),
            new BeanViewerAction[]{new MessageOKButton()
       
    });
             
            
           
       }
       
    }
}
