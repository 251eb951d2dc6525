/*
 * Saves an edited rule through the rule web-service proxy. The action first copies the form's
 * edits into the panel object and rejects a rule that has no tags. It then turns the rule's tag
 * list into the tag array that the save call sends. After saving it refreshes the panel two
 * contexts up and closes the dialog.
 */
package ru.raltezo.cartography.mapnik.rule;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.RuleWSProxy;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.RuleTag;
import ru.branerix.ws.objects.cartography.entities.ext.RuleExt;

public class OkRuleWithSave extends OkWithSave {
    
     /**
     * Выполнение действия на кнопке
     * @param message сообщение от редактируемого компонента
     */
    @Override
    public void actionPerformed(Object message) {
        // Pulls the current field values into the panel object before it is read; without this the
        // checks and the save would see the object as it was before the user's last edits.
        getContext().getPanel().updateMainObject();
        RuleExt rule = (RuleExt)getContext().getPanel().getObject();
        // A null rule, a null tag list or an empty tag list only shows the error and returns, so
        // nothing is saved and the dialog stays open for correction.
        if(rule == null || 
           rule.getParamTags() == null ||
           rule.getParamTags().size()  == 0) {
            
            InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
               new ErrorMessage("Ошибка", 
                                new String[] {"Необходимо установить тэги правила."}),
               new BeanViewerAction[] {new MessageOKButton()});
            
            return;
        }
        
        // The list is copied into an array in the same order because the rule carries its tags as
        // an array; for example, a list of 3 tags becomes an array of length 3.
        RuleTag[] tags = new RuleTag[rule.getParamTags().size()];
        for (int i = 0; i < rule.getParamTags().size(); i++) {
           tags[i] = rule.getParamTags().get(i);           
        }       
        rule.setTags(tags);                
        RuleWSProxy proxy = (RuleWSProxy)CurrentProxyFactory.getProxy(Rule.class);
        // The rule is sent with the tag array set just above, so the array and the list hold the
        // same tags at save time.
        rule = (RuleExt)proxy._universalSave(InitializedVariable.context, rule);

        //Обновляем список правил в стиле
        getContext().getParentContext().getParentContext().
                getPanel().updateMainObject();
        // The grandparent panel first takes in its main object and only then redraws, so the
        // redraw shows the refreshed state.
        getContext().getParentContext().getParentContext().
                getPanel().updateUI();
        // The dialog closes only on the success path; the early return above leaves it open.
        close();
    }
}
