/*
 * Sample bean rendered by the viewer framework: a three-state checkbox field and a button. The
 * getter and setter print to the console so each read and write made by the framework can be
 * watched.
 */
package ru.branerix.beanviewer.samples;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.checkbox.CheckBox3State;
import ru.branerix.beanviewer.swing.viewers.checkbox.CheckBox3StateViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Пример визуализации поля с типом CheckBox3State.
 */
@ListView(views = @View(title = "Date viewer test"))
public class DateTest {

    CheckBox3State.State state = CheckBox3State.State.CHECKED;

    @ListField(fields =
    @Field(title = "Test CHeckBox",
            viewer = CheckBox3StateViewer.class)
    )
    public CheckBox3State.State getState() {
        System.out.println("getState " + state);
        return state;

    }

    public void setState(CheckBox3State.State state) {
        System.out.println("setState " + state);
        this.state = state;
    }

    /**
     * Button action that calls updateMainObject on the parent panel and then prints the state of
     * the bean held by that context.
     */
    public static class Action extends BeanViewerAction<ViewerContext> {

        @Override
        public void actionPerformed(Object message) {
            (getContext().getParentContext()).getPanel().updateMainObject();
            // The context's object is assumed to be a DateTest, so this cast holds only when the
            // button sits on this bean's page.
            DateTest t = (DateTest) getContext().getParentContext().getObject();
            System.out.println(t.getState());

        }

        @Override
        public String getName() {
            return "111111";
        }
    }


    /**
     * One instance is returned on every getT call.
     */
    Action t = new Action();

    @ListField(fields = @Field(title = "", viewer = ActionButton.class))
    public Action getT() {
        return t;
    }


}
