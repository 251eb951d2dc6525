/*
 * Represents a police subdivision entity both as a node in a lazily loaded tree and as the bean
 * behind an edit form. A node with a null entity acts as the root. Children come from the web
 * service proxy and are sorted by code. A static id-to-node map, shared by every instance, lets
 * setPoliceSubdivisionWithParent reuse existing parent nodes and build missing ancestors.
 * addChildToPersistence saves a child's new parent id to the server. The annotated getters and
 * setters pass straight through to the entity and lay its fields out on two tabs; the password is
 * typed in through two action buttons and stored encrypted.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.utils.MiscUtils;
import ru.raltezo.vms.ui.building.BuildingDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.viewers.tree.StructureChangeEvent;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.PasswordViewer;
import ru.branerix.client.soap.proxy.vms.PoliceSubdivisionWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import ru.branerix.ws.objects.police.entities.PoliceSubdivisionType;
import ru.branerix.ws.objects.police.entities.ReceptionServerPort;
import ru.branerix.ws.objects.vms.entities.Building;

/**
 * The form's save action is available only if the check "PoliceSubdivisionWS:save" passes.
 */
@ListView(views = @View(title = "Отделение полиции",
        layoutKeys = {"tabSplitPercentLayoutManager"},
        actions = {
                @ActionViewer(clazz = OkSavePolice.class, checks = @Check(checkId = "PoliceSubdivisionWS:save")),
                @ActionViewer(clazz = Cancel.class)
        }))
public class PoliceSubdivisionWithTreeInterface extends TreeNode {

    // Keyed by entity id, with the null key holding the node whose children were loaded for a null
    // parent id (the root). All tree instances share this map, so a later put for the same id
    // replaces the earlier node.
    public static HashMap<Long, PoliceSubdivisionWithTreeInterface> mapCache = new HashMap<Long, PoliceSubdivisionWithTreeInterface>();
    // One web service proxy is shared by every node for loading, saving and reloading entities.
    private static PoliceSubdivisionWSProxy proxy = (PoliceSubdivisionWSProxy) CurrentProxyFactory.getProxy(PoliceSubdivision.class);
    private PoliceSubdivision policeSubdivision;

    public PoliceSubdivision getPoliceSubdivision() {
        return policeSubdivision;
    }

    // Saves only when the child's parent id is null or differs from this node's entity id. The id
    // counts as null when this is the root. Example: this id 7 and child parent id 3 means the
    // parent id is set to 7 and saved. A child parent id of 7 returns the child unchanged without
    // a server call. The third clause of the condition is already covered by the first.
    public TreeNode addChildToPersistence(TreeNode child) {
        if (((PoliceSubdivisionWithTreeInterface) child).getPoliceSubdivision().getParentId() == null
                || (!((PoliceSubdivisionWithTreeInterface) child).getPoliceSubdivision().getParentId().
                equals(policeSubdivision == null ? null : policeSubdivision.getId()))
                || (((PoliceSubdivisionWithTreeInterface) child).getPoliceSubdivision().getParentId() == null
                && policeSubdivision != null && policeSubdivision.getId() != null)) {
            if (getPoliceSubdivision() == null) {
                ((PoliceSubdivisionWithTreeInterface) child).getPoliceSubdivision().setParentId(null);
            } else {
                ((PoliceSubdivisionWithTreeInterface) child).getPoliceSubdivision().setParentId(getPoliceSubdivision().getId());
            }
            // The entity returned by the server replaces the child's old one and is registered in
            // mapCache under its id.
            PoliceSubdivision p = proxy.save(InitializedVariable.context, ((PoliceSubdivisionWithTreeInterface) child).getPoliceSubdivision());
            ((PoliceSubdivisionWithTreeInterface) child).setPoliceSubdivision(p);
        }
        return child;
    }

    // Compares entities by id only. Two root nodes are equal, two nodes whose entities both lack
    // an id are equal, and nodes with the same non-null id are equal. Any other pairing is
    // unequal.
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PoliceSubdivisionWithTreeInterface)) {
            return false;
        }

        if (policeSubdivision == null
                && ((PoliceSubdivisionWithTreeInterface) obj).getPoliceSubdivision() == null) {
            return true;
        } else if (policeSubdivision != null && policeSubdivision.getId() == null
                && ((PoliceSubdivisionWithTreeInterface) obj).getPoliceSubdivision() != null
                && ((PoliceSubdivisionWithTreeInterface) obj).getPoliceSubdivision().getId() == null) {
            return true;
        } else if (policeSubdivision != null && policeSubdivision.getId() != null
                && ((PoliceSubdivisionWithTreeInterface) obj).getPoliceSubdivision() != null
                && policeSubdivision.getId().equals(((PoliceSubdivisionWithTreeInterface) obj).getPoliceSubdivision().getId())) {
            return true;
        }

        return false;
    }

    @Override
    public List<TreeNode> getChildrenFromPersistence() {

        List<TreeNode> children = new ArrayList<TreeNode>();

        // The root, or an entity not yet saved, asks the server for the top-level subdivisions by
        // passing a null parent id.
        Long pId = null;
        if (getPoliceSubdivision() != null && getPoliceSubdivision().getId() != null)
            pId = getPoliceSubdivision().getId();

        // Registers this node so that setPoliceSubdivisionWithParent can find it as a parent under
        // the same key.
        mapCache.put(pId, this);
        PoliceSubdivision[] subitems = proxy.getSub(InitializedVariable.context, pId);
        for (PoliceSubdivision da : subitems) {
            // Built through the factory method so a subclass gets children of its own type.
            PoliceSubdivisionWithTreeInterface dai = getNewPoliceSubdivisionWithTreeInterface();
            // The parent field is set directly rather than through addChild, because the returned
            // list is handed to the tree as this node's children.
            dai.parent = this;
            dai.setPoliceSubdivision(da);
            mapCache.put(da.getId(), dai);
            children.add(dai);
        }
        // Sorts case-insensitively by code, so codes "b12" and "A3" end up in the order "A3",
        // "b12".
        Collections.sort(children, new Comparator<TreeNode>() {
            public int compare(TreeNode o1, TreeNode o2) {
                return ((PoliceSubdivisionWithTreeInterface) o1).getCode().compareToIgnoreCase(((PoliceSubdivisionWithTreeInterface) o2).getCode());
            }
        });

        return children;
    }

    public void removeFromPersistence() {

    }

    // The argument must be non-null, or the cache put throws. An entity whose id is still null is
    // stored under the null key, the same key the root uses.
    public void setPoliceSubdivision(PoliceSubdivision policeSubdivision) {
        this.policeSubdivision = policeSubdivision;
        mapCache.put(getPoliceSubdivision().getId(), this);
    }

    // Reloads the entity from the server by id, then tells the structure listener that the subtree
    // at this node's path changed. The root skips the reload but still fires the event. A
    // structure change listener must already be set.
    public void change() {
        if (policeSubdivision != null)
            setPoliceSubdivision(proxy.getCurrentObject(InitializedVariable.context, policeSubdivision.getId()));
        StructureChangeEvent e = new StructureChangeEvent(getPath(), 0);
        getStructureChangeListener().structureChange(e);
    }

    // Factory hook used for every node this class creates: children here and missing ancestors in
    // setPoliceSubdivisionWithParent.
    protected PoliceSubdivisionWithTreeInterface getNewPoliceSubdivisionWithTreeInterface() {
        return new PoliceSubdivisionWithTreeInterface();
    }

    // Unlike setPoliceSubdivision, this does not put the node itself into mapCache.
    public void setPoliceSubdivisionWithParent(PoliceSubdivision policeSubdivision) {
        this.policeSubdivision = policeSubdivision;

        // The node is re-parented only when its current parent holds a real entity whose id
        // differs from the entity's parent id, or when it has no parent or sits under the root
        // but the entity names one. A parent entity with a null id throws.
        if ((parent != null && ((PoliceSubdivisionWithTreeInterface) parent).getPoliceSubdivision() != null
                && (!((PoliceSubdivisionWithTreeInterface) parent).getPoliceSubdivision().getId().equals(policeSubdivision.getParentId())))
                || ((parent == null || ((PoliceSubdivisionWithTreeInterface) parent).getPoliceSubdivision() == null) && policeSubdivision != null && policeSubdivision.getParentId() != null)) {
            // Detaches the node from its old parent before attaching it to the new one.
            if (parent != null) remove();
            // A null parent id looks up the null key, which getChildrenFromPersistence fills with
            // the root.
            parent = mapCache.get(policeSubdivision.getParentId());
            if (parent == null) {
                // A missing ancestor is built on the spot. It gets this node's listener and its
                // entity fetched from the server, and the recursive call climbs further until an
                // entity with a null parent id stops the recursion.
                parent = getNewPoliceSubdivisionWithTreeInterface();
                parent.setStructureChangeListener(getStructureChangeListener());
                (
                        (PoliceSubdivisionWithTreeInterface) parent).setPoliceSubdivisionWithParent(
                        proxy.getCurrentObject(InitializedVariable.context, policeSubdivision.getParentId()
                        ));
                mapCache.put(policeSubdivision.getParentId(), (PoliceSubdivisionWithTreeInterface) parent);
            }

            // Runs only after parent points at the cached or newly built node, so the node is
            // never attached to its old parent a second time.
            parent.addChild(this);
        }
    }

    @Override
    public String toString() {
        // The root has no entity and shows a fixed label.
        if (policeSubdivision == null) {
            return "МВД России";
        }
        return policeSubdivision.toString();
    }

    // The order numbers sort the fields within a tab. The propertiesLayout strings place them on
    // the tabs "Основное" and "Подключение", with "wrap 2" giving two columns. Every getter and
    // setter below dereferences the entity, so none of them can be called on the root.
    @ListField(fields = @Field(title = "Код",
            order = 1, propertiesLayout = "Tab1/Основное:0/wrap 2# w 400",
            validators = "Неопределенное значение:Код должен быть установлен:IsNull"))
    public String getCode() {
        return policeSubdivision.getCode();
    }

    // Like the code, the description is validated as required and may not be null.
    @ListField(fields = @Field(title = "Наименование подразделения",
            order = 14, propertiesLayout = "Tab1/Основное:0",
            validators = "Неопределенное значение:Описание должно быть установлено:IsNull"))
    public String getDescription() {
        return policeSubdivision.getDescription();
    }

    public void setDescription(String description) {
        policeSubdivision.setDescription(description);
    }

    public void setCode(String code) {
        policeSubdivision.setCode(code);
    }


    @ListField(fields = @Field(title = "Телефон",
            order = 20, propertiesLayout = "Tab1/Основное:0"))
    public String getPhone() {
        return policeSubdivision.getPhone();
    }

    // Picked through the building directory viewer instead of being typed as text.
    @ListField(fields = @Field(title = "Адрес",
            order = 30, propertiesLayout = "Tab1/Основное:0", viewer = BuildingDirectoryViewer.class))
    public Building getAdress() {
        return policeSubdivision.getAdress();
    }

    // Shown read-only in the form; setIconName is still available to code.
    @ListField(fields = @Field(title = "Иконка подразделения на карте",
            order = 40, readOnly = true, propertiesLayout = "Tab1/Основное:0"))
    public String getIconName() {
        return policeSubdivision.getIconName();
    }

    @ListField(fields = @Field(title = "Тип",
            order = 50, propertiesLayout = "Tab1/Основное:0",
            viewer = FRCBaseDirectoryViewer.class))
    public PoliceSubdivisionType getType() {
        return policeSubdivision.getType();
    }

    // The zone is chosen through a viewer that offers an empty item, so no zone can be selected.
    @ListField(fields = @Field(title = "Зона обслуживания",
            order = 60, propertiesLayout = "Tab1/Основное:0",
            viewer = ZoneNameViewer.class, emptyItemPresent = true))
    public String getNameZone() {
        return policeSubdivision.getNameZone();
    }

    public void setNameZone(String nameZone) {
        policeSubdivision.setNameZone(nameZone);
    }


    @ListField(fields = @Field(title = "Наименование",
            order = 100, propertiesLayout = "Tab1/Подключение:0/wrap 2# w 400"))
    public String getName() {
        return policeSubdivision.getName();
    }

    @ListField(fields = @Field(title = "Руководитель",
            order = 110, propertiesLayout = "Tab1/Подключение:0# w 400"))
    public String getDirector() {
        return policeSubdivision.getDirector();
    }

    // Sub-group ":1" of the connection tab collects the contact person's name, phone and post
    // under one titled block.
    @ListField(fields = @Field(title = "ФИО",
            order = 120, propertiesLayout = "Tab1/Подключение:0:1/wrap 2/Ответственное лицо/spanx# w 300"))
    public String getContactName() {
        return policeSubdivision.getContactName();
    }

    @ListField(fields = @Field(title = "Телефон",
            order = 130, propertiesLayout = "Tab1/Подключение:0:1"))
    public String getContactPhone() {
        return policeSubdivision.getContactPhone();
    }

    @ListField(fields = @Field(title = "Должность",
            order = 140, propertiesLayout = "Tab1/Подключение:0:1"))
    public String getContactPost() {
        return policeSubdivision.getContactPost();
    }

    @ListField(fields = @Field(title = "Адрес сервера приложений",
            order = 160, propertiesLayout = "Tab1/Подключение:0"))
    public String getUrl() {
        return policeSubdivision.getUrl();
    }

    @ListField(fields = @Field(title = "Логин подключения",
            order = 180, propertiesLayout = "Tab1/Подключение:0"))
    public String getUsername() {
        return policeSubdivision.getUsername();
    }

    // Locks the password field and the "remember" button each time the panel opens. The names
    // match the properties behind getPassword and getEntPassswd.
    public void beforeShow(PanelContext pc) {
        pc.getPanel().getPresentatorForName("password").getViewer().setEditable(false);
        pc.getPanel().getPresentatorForName("entPassswd").getViewer().setEditable(false);
    }

    // Unlocks both the password field and the "remember" button in the enclosing panel, the same
    // two that beforeShow locked.
    BeanViewerAction<ViewerContext> chPassswd = new BeanViewerAction<ViewerContext>() {

        @Override
        public String getName() {
            return "Ввести пароль";
        }

        public void actionPerformed(Object message) {

            getContext().getParentContext().getPanel().getPresentatorForName("password").getViewer().setEditable(true);
            getContext().getParentContext().getPanel().getPresentatorForName("entPassswd").getViewer().setEditable(true);

        }
    };
    // Reads the characters typed into the password field and hands them to setPassword, which
    // encrypts them into the entity.
    BeanViewerAction<ViewerContext> entPassswd = new BeanViewerAction<ViewerContext>() {

        @Override
        public String getName() {
            return "Запомнить";
        }

        public void actionPerformed(Object message) {

            FieldPresentation f = getContext().getParentContext().getPanel().getPresentatorForName("password");
            char[] password = (char[]) f.getViewer().getValue();
            setPassword(password);
        }
    };

    // These buttons and the password field share sub-group ":2". Orders 190, 200 and 210 place
    // them as button, field, button.
    @ListField(fields = @Field(title = "",
            viewer = ActionButton.class,
            order = 190,
            propertiesLayout = "Tab1/Подключение:0:2/fillx, ins 0/n/spanx"))
    public BeanViewerAction<ViewerContext> getChPassswd() {
        return chPassswd;
    }

    @ListField(fields = @Field(title = "",
                    viewer = ActionButton.class,
                    order = 210,
                    propertiesLayout = "Tab1/Подключение:0:2"
            )
    )
    public BeanViewerAction<ViewerContext> getEntPassswd() {
        return entPassswd;
    }


    // The stored password is never shown; it is only written through the "remember" action.
    @ListField(fields = @Field(title = "Пароль подключения",
            viewer = PasswordViewer.class,
            order = 200, propertiesLayout = "Tab1/Подключение:0:2/fillx/n/spanx#growx", readOnly = true))
    public char[] getPassword() {
        return null;
    }

    // A null array clears the stored password. Otherwise the characters are turned into a String
    // and saved in encrypted form, never as plain text.
    public void setPassword(char[] password) {
        if (password == null) {
            policeSubdivision.setPassword(null);
        } else {
            policeSubdivision.setPassword(MiscUtils.encryptField(new String(password)));
        }
    }


    @ListField(fields = @Field(title = "ИД РМ при старте",
            order = 220, propertiesLayout = "Tab1/Подключение:0"))
    public Long getWorkplaceId() {
        return policeSubdivision.getWorkplaceId();
    }


    @ListField(fields = @Field(title = "Параметры подключения",
            order = 240, propertiesLayout = "Tab1/Подключение:0"))
    public String getParameters() {
        return policeSubdivision.getParameters();
    }

    @ListField(fields = @Field(title = "Адрес сервера приема",
            order = 260, propertiesLayout = "Tab1/Подключение:0"))
    public String getUrlGPRS() {
        return policeSubdivision.getUrlGPRS();
    }

    // Ports are edited as a list with add, edit and remove buttons, and a double click also opens
    // the editor. The array is read from and written to the entity's ports property through
    // getPortGPRS and setPortGPRS.
    @ListField(
            fields = @Field(
                    order = 280,
                    title = "Порты сервера приема",
                    propertiesLayout = "Tab1/Подключение:0#spanx#spanx, wrap",
                    viewer = ListViewer.class,
                    panels = @PanelField(
                            actions = {
                                    @ActionField(clazz = AdderButton.class),
                                    @ActionField(clazz = EditorButton.class, doubleclick = true),
                                    @ActionField(clazz = RemoverButton.class)
                            }
                    ),
                    content = ReceptionServerPort.class
            ))
    public ReceptionServerPort[] getPortGPRS() {
        return policeSubdivision.getPorts();
    }


    public void setUrlGPRS(String urlGPRS) {
        policeSubdivision.setUrlGPRS(urlGPRS);
    }

    // Replaces the whole port array on the entity. The list viewer passes the edited array back
    // through this setter.
    public void setPortGPRS(ReceptionServerPort[] portGPRS) {
        policeSubdivision.setPorts(portGPRS);
    }

    public void setAdress(Building adress) {
        policeSubdivision.setAdress(adress);
    }

    public void setIconName(String iconName) {
        policeSubdivision.setIconName(iconName);
    }

    public void setPhone(String phone) {
        policeSubdivision.setPhone(phone);
    }

    public void setType(PoliceSubdivisionType type) {
        policeSubdivision.setType(type);
    }

    public void setContactName(String contactName) {
        policeSubdivision.setContactName(contactName);
    }

    public void setContactPhone(String contactPhone) {
        policeSubdivision.setContactPhone(contactPhone);
    }

    public void setContactPost(String contactPost) {
        policeSubdivision.setContactPost(contactPost);
    }

    public void setDirector(String director) {
        policeSubdivision.setDirector(director);
    }

    public void setName(String name) {
        policeSubdivision.setName(name);
    }

    public void setParameters(String parameters) {
        policeSubdivision.setParameters(parameters);
    }


    public void setUrl(String url) {
        policeSubdivision.setUrl(url);
    }

    public void setUsername(String username) {
        policeSubdivision.setUsername(username);
    }

    public void setWorkplaceId(Long workplaceId) {
        policeSubdivision.setWorkplaceId(workplaceId);
    }
}
