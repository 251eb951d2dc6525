/*
 * Shows a small dialog for editing one checkpoint's name, code and radius. The constructor copies
 * those three values from the given CheckPoint into working fields, which the annotated getters
 * expose as form fields in two views: the default one and one keyed addRemove. Three button
 * actions drive the rest. OK pulls the panel's input in, writes the working values back to the
 * entity and saves it through the checkpoint proxy, closing the dialog only if the save succeeds.
 * Remove, present only in the addRemove view, deletes a stored point, and Cancel just closes.
 */
package ru.raltezo.vms.ui.messagewithcheckpoint;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.Point2D;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.vms.entities.CheckPoint;

@ListView(views = {
    @View(title = "",
        layoutKeys = "tabSplitPercentLayoutManager",
        keyView = "addRemove")
    ,
    @View(title = "",
        layoutKeys = "tabSplitPercentLayoutManager")
})
public class MessageWithCheckPoint extends CommonMessage {

    CheckPointWSProxy proxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
    // The entity being edited; after a successful save it is replaced by the object the service
    // returns.
    CheckPoint checkPoint;
    // Working copies of the edited values; they reach checkPoint only when OK is pressed, so
    // Cancel leaves the entity unchanged.
    String code;
    String name;
    Integer radius;
    public MessageWithCheckPoint(CheckPoint checkPoint, Point2D p) {
        super(null, "Контрольная точка", new String[]{});
        this.checkPoint = checkPoint;
        // A null checkPoint throws NullPointerException here, before any dialog setup.
        code = checkPoint.getCode();
        name = checkPoint.getName();
        radius = checkPoint.getRadius();
        this.setMinSize(new Dimension(10, 150));
        // Places the dialog 5 pixels right of and below the given point, truncating before adding:
        // p = (100.7, 40.2) gives (105, 45).
        this.setLocation(new Point((int) p.getX() + 5, (int) p.getY() + 5));
        this.setCloseEnable(true);
    }

    @Override
    public String getImage() {
        return super.getImage();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    // Name, code and radius appear in both views with the same layout strings, with order values
    // 100, 200 and 300.
    @ListField(fields = {
        @Field(title = "Наименование", propertiesLayout = "0# cell 1 0, w 300# cell 0 0",
            order = 100,
            keyView = "addRemove")
        ,
        @Field(title = "Наименование", propertiesLayout = "0# cell 1 0, w 300# cell 0 0",
            order = 100)})
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @ListField(fields = {
        @Field(title = "Код", propertiesLayout = "0# cell 1 1# cell 0 1",
            order = 200,
            keyView = "addRemove")
        ,
        @Field(title = "Код", propertiesLayout = "0# cell 1 1# cell 0 1",
            order = 200)})
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @ListField(fields = {
        @Field(title = "Радиус", propertiesLayout = "0# cell 1 2# cell 0 2",
            order = 300,
            keyView = "addRemove")
        ,
        @Field(title = "Радиус", propertiesLayout = "0# cell 1 2# cell 0 2",
            order = 300)})
    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    BeanViewerAction<ViewerContext> fieldButtonOK = new BeanViewerAction<ViewerContext>() {

        @Override
        public void actionPerformed(Object object) {
            // Runs before the copy below, so that whatever updateMainObject pushes into this
            // object is included in the saved entity; without it, the values from construction or
            // the last update would be saved.
            getContext().getParentContext().getPanel().updateMainObject();

            checkPoint.setCode(code);
            checkPoint.setName(name);
            checkPoint.setRadius(radius);

            // a zero id marks a new point; the service expects null for it
            if (checkPoint.getId() == 0) {
                checkPoint.setId(null);
            }

            boolean issave = true;
            try {
                // The returned entity replaces checkPoint, so a later save or remove works on the
                // service's copy, for example one carrying its assigned id.
                checkPoint = proxy.save(InitializedVariable.context, checkPoint);
            } catch (SOAPException se) {
                System.out.println(se.getMessage());
                // Any SOAPException produces this same message about an existing code, after the
                // raw message has been printed to standard output.
                InitializedVariable.factory.runMessageEx(
                    new ErrorMessage("Ошибка при сохранении КТ",
                        new String[]{
                            "\nКонтрольная точка \nс таким кодом уже есть."}),
                    new BeanViewerAction[]{new MessageOKButton()});
                // Puts back the zero id that was swapped for null above, so the zero check on the
                // next OK press and the greater-than-zero check in Remove both compare a non-null
                // value instead of unboxing null.
                if (checkPoint.getId() == null) {
                    checkPoint.setId(0L);
                }
                issave = false;
            }
            // After a failed save the dialog stays open, so the code can be changed and OK pressed
            // again; the dialog is reached through the parent context's object.
            if (issave) {
                InitializedVariable.factory.CloseDialog(
                    ((MessageWithCheckPoint) getContext().getParentContext().getObject()).getDialog());
            }
        }

        @Override
        public String getName() {
            return "Сохранить";
        }
    };

    // OK button, shown in both views at order 500.
    @ListField(fields = {
        @Field(title = "",
            order = 500,
            propertiesLayout = "0:2/fill, ins 0/n/cell 0 5, spanx#cell 1 0# cell 0 0",
            viewer = ActionButton.class,
            keyView = "addRemove")
        ,
        @Field(title = "",
            order = 500,
            propertiesLayout = "0:2/fill, ins 0/n/cell 0 5, spanx#cell 1 0# cell 0 0",
            viewer = ActionButton.class)
    })
    public BeanViewerAction<ViewerContext> getFieldButtonOK() {
        return fieldButtonOK;
    }

    BeanViewerAction<ViewerContext> fieldButtonRemove = new BeanViewerAction<ViewerContext>() {

        @Override
        public void actionPerformed(Object object) {
            getContext().getParentContext().getPanel().updateMainObject();
            // Only a point with a positive id is deleted on the server; a new point with id 0 is
            // not sent. The dialog closes either way.
            if (checkPoint.getId() > 0) {
                proxy.delete(InitializedVariable.context, checkPoint.getId());
            }

            InitializedVariable.factory.CloseDialog(
                ((MessageWithCheckPoint) getContext().getParentContext().getObject()).getDialog());
        }

        @Override
        public String getName() {
            return "Удалить";
        }
    };

    // Only one entry, keyed addRemove, so the Remove button exists only in that view.
    @ListField(fields = {
        @Field(title = "",
            order = 700,
            propertiesLayout = "0:2/fill/n/cell 0 5, spanx# cell 3 0# cell 2 0",
            viewer = ActionButton.class,
            keyView = "addRemove")
    })
    public BeanViewerAction<ViewerContext> getFieldButtonRemove() {
        return fieldButtonRemove;
    }

    BeanViewerAction<ViewerContext> fieldButtonCancel = new BeanViewerAction<ViewerContext>() {

        @Override
        public void actionPerformed(Object object) {
            // Closes without calling updateMainObject or touching checkPoint, so any edits are
            // discarded.
            InitializedVariable.factory.CloseDialog(
                ((MessageWithCheckPoint) getContext().getParentContext().getObject()).getDialog());
        }

        @Override
        public String getName() {
            return "Отмена";
        }
    };

    @ListField(fields = {
        @Field(title = "",
            order = 700,
            propertiesLayout = "0:2/fill/n/cell 0 5, spanx# cell 5 0# cell 4 0",
            viewer = ActionButton.class,
            keyView = "addRemove")
        ,
        @Field(title = "",
            order = 700,
            propertiesLayout = "0:2/fill/n/cell 0 5, spanx# cell 5 0# cell 4 0",
            viewer = ActionButton.class)
    })
    public BeanViewerAction<ViewerContext> getFieldButtonCancel() {
        return fieldButtonCancel;
    }
}
