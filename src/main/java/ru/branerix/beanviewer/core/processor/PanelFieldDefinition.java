/*
 * Describes one named, ordered panel of a field editor, holding its actions and its nested class
 * views. getPanels builds instances from PanelField annotations and returns them sorted by order.
 * The ListView and ListField annotations let the bean viewer itself show and edit a panel, with OK
 * and Cancel buttons. getSimple flattens a definition into a Simple holder, and getActionAndClass
 * merges actions and class views into one ordered list.
 */
package ru.branerix.beanviewer.core.processor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = {@View(title = "Панель", actions = {
        @ActionViewer(clazz = PanelContext.OKButton.class),
        @ActionViewer(clazz = PanelContext.CancelButton.class)
})})
public class PanelFieldDefinition implements Comparable<PanelFieldDefinition> {
    // Plain data copy of a panel; when filled by getSimple, both lists are non-null, though
    // possibly empty.
    public static class Simple {
        public List<ActionFieldDefinition.Simple> actions;
        public List<ClassViewDefinition.Simple> classView;
        public String name;
        public int order;
    }

    // Converts each action and class view through its own getSimple; a null list becomes an empty
    // immutable list, so readers of Simple need no null checks.
    public static Simple getSimple(PanelFieldDefinition pd) {
        Simple s = new Simple();
        List<ActionFieldDefinition> act = pd.getActions();
        s.actions = act == null ? Collections.emptyList() : act.stream().map(ActionFieldDefinition::getSimple)
            .collect(Collectors.toList());
        List<ClassViewDefinition> cv = pd.getClassView();
        s.classView = cv == null ? Collections.emptyList() : cv.stream().map(ClassViewDefinition::getSimple).collect(Collectors.toList());
        s.name = pd.getName();
        s.order = pd.getOrder();
        return s;
    }
    
    // Defaults give a panel built by the no-argument constructor a usable order for compareTo and
    // a non-null name for toString.
    Integer order = 0;
    String name = "";

    @ListField(fields = {@Field(title = "Порядок", order = 0)})
    @XmlAttribute()
    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    @ListField(fields = {@Field(title = "Наименование панели", order = 10)})
    @XmlAttribute()
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private List<ActionFieldDefinition> actions;

    @ListField(fields = {@Field(title = "Список действий", content = ActionFieldDefinition.class, order = 20, panels = @PanelField(actions = {
            @ActionField(clazz = BeanViewerAction.Adder.class, checks = {}),
            @ActionField(clazz = BeanViewerAction.Editor.class, checks = {}),
            @ActionField(clazz = BeanViewerAction.Remover.class, checks = {})}))
    })
    public List<ActionFieldDefinition> getActions() {
        return actions;
    }

    public void setActions(List<ActionFieldDefinition> actions) {
        this.actions = actions;
    }

    private List<ClassViewDefinition> classView;

    @ListField(fields = {@Field(title = "Список классов", content = ClassViewDefinition.class, order = 30, panels = @PanelField(actions = {
            @ActionField(clazz = BeanViewerAction.Adder.class, checks = {}),
            @ActionField(clazz = BeanViewerAction.Editor.class, checks = {}),
            @ActionField(clazz = BeanViewerAction.Remover.class, checks = {})}))
    })
    public List<ClassViewDefinition> getClassView() {
        return classView;
    }

    public void setClassView(List<ClassViewDefinition> classView) {
        this.classView = classView;
    }

    // Builds one definition per annotation, copying name and order and converting the nested
    // actions and class views; an empty array gives an empty list.
    public static List<PanelFieldDefinition> getPanels(PanelField[] pfl) {
        List<PanelFieldDefinition> l = new ArrayList<>();
        for (PanelField pf : pfl) {
            PanelFieldDefinition pfd = new PanelFieldDefinition();
            pfd.setName(pf.name());
            pfd.setOrder(pf.order());
            pfd.setActions(ActionFieldDefinition.getActionFieldDefinitionForActionField(pf.actions()));
            pfd.setClassView(ClassViewDefinition.getClassViewerDefinitionForActionViewer(pf.classView()));
            l.add(pfd);
        }
        // Sorts ascending by order through compareTo; the sort is stable, so panels with equal
        // order keep their annotation order.
        Collections.sort(l);
        return l;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public int compareTo(PanelFieldDefinition o) {
        // Compares by order only, so two panels with the same order compare equal even when their
        // names differ.
        return order.compareTo(o.getOrder());
    }
    // Returns the actions in list order, with each class view inserted before the first action at
    // or after the scan position whose order is greater than or equal to its own; on a tie the
    // class view goes first. Example: actions with orders 10 and 30 and class views with 20 and 40
    // give 10, 20, 30, 40.
    @XmlTransient
    public List<Object> getActionAndClass(){
        List<Object> l = new ArrayList<>();
        if(actions != null && actions.size()>0){
            for(ActionFieldDefinition af:actions){
                l.add(af);
            }
        }
        // The scan position is shared by all class views and never moves back, so class views keep
        // their own relative order.
        int i = 0;
        if(classView != null && classView.size()>0){
            for(ClassViewDefinition cw:classView){
                boolean f = false;
                while(!f){
                    if(i>=l.size()){
                        l.add(cw);
                        f = true;
                    } else {
                        // Every element at or after i is still an action, because each insertion
                        // at i is followed by i++, so this cast holds.
                        int o = ((ActionFieldDefinition)l.get(i)).getOrder();
                        if(cw.getOrder().intValue()<=o){
                            l.add(i, cw);
                            f = true;
                        }
                    }
                    i++;
                }
            }
        }
        return l;
    }
}
