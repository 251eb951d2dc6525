/*
 * Holds an array of rules for a "Правило" view whose only field is shown by RulesListViewer. That
 * viewer displays the single rule's full name, or the count when there are several. Its button
 * opens RuleList in the "filterInListRules" view. The OK action is guarded by the "RuleWS:save"
 * check, and a Cancel action is offered beside it.
 */
package ru.raltezo.cartography.mapnik.rule;

import ru.raltezo.cartography.mapnik.style.OkRuleListWithoutSave;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.cartography.entities.Rule;

@ListView(
        views = {
            @View(
            title = "Правило",
            layoutKeys = "tabSplitPercentLayoutManager",
            actions = {
                @ActionViewer(clazz = OkRuleListWithoutSave.class, checks = {
                    @Check(checkId = "RuleWS:save")
                }
                    ),   
                    @ActionViewer(clazz = Cancel.class)} 
                    )
                } 
        )
public class RuleExtended {
    
    // May be null; the viewer then shows an empty string.
    Rule rule [];
    
    // The propertiesLayout string places the field's parts in cells, with a width of 400 for one
    // cell.
    @ListField(fields = {
    @Field(
            title = "Наименование",
            order = 100,
            viewer = RulesListViewer.class, 
            propertiesLayout="0/wrap 1/# cell 1 0, w 400# cell 0 0")
    
        })

    
    public Rule[] getRule() {
        return rule;
    }

    public void setRule(Rule rule[]) {
        // Stores the given array itself, with null accepted.
        this.rule = rule;
    }
    
      

   
}
