package ru.raltezo.cartography.mapnik.rule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.ext.StyleExt;

/**
 * Действие сохранения списка правил стиля
 */
public class OKRulesList extends PanelContext.OKButton {

    public OKRulesList() {
        super();
    }

    /**
     * Выполнение действия на кнопке
     * 
     * @return массив добавленных в стиль правил
     */    
    @Override
    public Object getObject() {
        List<?> selectedListFromTable = getContext().getPanel().getSelectedItems();
        if(selectedListFromTable == null || selectedListFromTable.size() == 0)
            return null;
       // The style being edited sits four parent contexts above this panel; the same chain is used
       // below to store the updated style back.
       StyleExt style = (StyleExt)getContext().
                     getParentContext().getParentContext().getParentContext().getParentContext().getObject();            
       // Drops every selected rule already present in the style, so a rule is never added twice;
       // equality is decided by Rule.equals.
       if (style.getRuleList() != null && style.getRuleList().size() > 0) { 
            for (int ruleIndex = 0; ruleIndex < style.getRuleList().size(); ruleIndex++) {
                int foundIndex = -1;
                for(int i = 0; i < selectedListFromTable.size(); i++) {
                    Rule rule = (Rule)selectedListFromTable.get(i);
                    if (rule.equals(style.getRuleList().get(ruleIndex))) {
                        foundIndex = i;
                        break;
                    }
                }
                // Only the first match is removed per style rule, which is why the inner loop
                // breaks after one hit.
                if (foundIndex > -1)
                    selectedListFromTable.remove(foundIndex);                
            }
        }
       
        //выходит и уходит если пытаются добавить дублирующий объект
        if(selectedListFromTable == null || selectedListFromTable.size() == 0)
            return null;

        // With no rule list on the style yet, a new list is created, so the first selection still
        // gets stored.
        List<Rule> ruleList = style.getRuleList();
        if(ruleList == null)
            ruleList = new ArrayList<Rule>();
        
        // Only the rules that survived the duplicate filter are appended; for example, with 3
        // selected and 1 already in the style, 2 are added.
        ruleList.addAll((Collection<? extends Rule>) selectedListFromTable);
        style.setRuleList(ruleList);
        getContext().getParentContext().getParentContext().getParentContext().getParentContext().
                     setObject(style);
        // nothing listens to the context's object: the style's rule list is refreshed from the style itself
        getContext().getParentContext().getParentContext().getParentContext().getParentContext().
                     getPanel().updateUIForPresentatorName("ruleList");
                
       // The returned array holds just the newly added rules, not the whole rule list of the
       // style.
       Rule[] tags = new Rule[selectedListFromTable.size()];
       for (int i = 0; i < selectedListFromTable.size(); i++) {
           tags[i] = (Rule)selectedListFromTable.get(i);
       }
       return tags;
    }
    
    /**
     * Обновление состояния действия при изменении объекта
     * @param newObject новый объект, в связи с которым вызывается действие
     */
    @Override
    public void update(Object newObject) {
        super.update(newObject);
    }
    
}
