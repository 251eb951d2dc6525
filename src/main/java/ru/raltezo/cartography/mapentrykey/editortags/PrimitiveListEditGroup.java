/*
 * Builds a list screen of map primitives with two side panels: a search filter whose criteria
 * field is shown through the export viewer, and a tag panel that applies one key/value tag to
 * every selected primitive. The screen's layout, fields and actions are declared through
 * bean-viewer annotations on the getters. A tag button reads the key and value from its panel and
 * collects the ids of the list's selected entries. It then sends one ApplyTagCriteria, carrying
 * the button's action verb, to the node or way service chosen by the list's type.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import java.util.List;

import ru.raltezo.cartography.exportimport.viewer.WayScViewer;
import ru.raltezo.cartography.mapsource.MapSourceList;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.AbstractGeometrySearchCriteria;
import ru.branerix.ws.objects.cartography.ApplyTagCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;

@ListView(views = {@View(title = "", layoutKeys = {"tabSplitPercentLayoutManager"}, actions = {})})
public class PrimitiveListEditGroup extends PrimitiveList {
    public PrimitiveListEditGroup(String keyPage) {
        super(keyPage);
    }

    @ListView(views = {@View(title = "", actions = {})})
    public static class FilterPanel2 extends FilterPanel {
        @ListField(fields = {@Field(title = "  ", order = 20, showInManagerPanel = true,
                viewer = ScViewer2.class, propertiesLayout = "Tab2/Экспорт данных:Split1/v/l/0.15:1# w 250")})
        public AbstractGeometrySearchCriteria getSearchCriteria() {
            return super.getSearchCriteria();
        }
    }

    // Behaves like WayScViewer except that the view key it reports is the fixed string "export".
    public static class ScViewer2<T> extends WayScViewer<T> {

        public ScViewer2(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        protected String getKeyView() {
            return "export";
        }

    }

    @ListView(views = {@View(actions = {}, title = "")})
    public static class GroupChangePanel {

        // Subclasses supply only the action verb; actionPerformed builds and sends the request
        // from the surrounding panel and list.
        public static abstract class ActionTag extends BeanViewerAction<ViewerContext> {

            protected abstract String getAction();

            @Override
            public void actionPerformed(Object message) {
                // The panel's main object is updated before it is cast and read, so the key and
                // value checked below come from that update.
                getContext().getParentContext().getPanel().updateMainObject();
                GroupChangePanel p = (GroupChangePanel) getContext().getParentContext().getPanel().getObject();

                // Relies on the nesting: three parent levels above this action's context must hold
                // the PrimitiveListEditGroup, or the cast throws ClassCastException.
                PrimitiveListEditGroup g = (PrimitiveListEditGroup) getContext().getParentContext().getParentContext().getParentContext().getObject();
                // A null key (panel never edited) or an empty key is rejected here.
                if (p.getKey() == null || "".equals(p.getKey())) {
                    InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new WarningMessage("Заполните key"), new MessageOKButton());
                } else {
                    // Two levels up is the primitive list; with a null or empty selection nothing
                    // is sent and no message appears.
                    List<Object> l = getContext().getParentContext().getParentContext().getPresentator().getSelectedItems();
                    if (l != null && l.size() > 0) {
                        Long[] ids = new Long[l.size()];
                        // Ids keep selection order, so three selected entries give an array of
                        // three ids, and each item must be an AbstractMapEntry.
                        for (int i = 0; i < l.size(); i++) {
                            ids[i] = ((AbstractMapEntry) (l.get(i))).getId();
                        }

                        ApplyTagCriteria sc = new ApplyTagCriteria();
                        sc.setAction(getAction());
                        sc.setIdList(ids);
                        // Only the key is validated; the value is copied as is, including null or
                        // empty.
                        Tag t = new Tag();
                        t.setKey(p.getKey());
                        t.setValue(p.getValue());
                        sc.setTag(t);
                        // Any type other than the nodes value, such as ways, is routed to the way
                        // service.
                        if (nodes.equals(g.getType())) {
                            g.nodeWSProxy.applyTagToNodes(InitializedVariable.getContext(getContext().getKeyPage()), sc);
                        } else {
                            g.wayWSProxy.applyTagToWays(InitializedVariable.getContext(getContext().getKeyPage()), sc);
                        }
                        // Shown only after the service call returns; if the call throws, this line
                        // is not reached.
                        InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new InfoMessage("Операция выполнена"), new MessageOKButton());

                    }


                }


            }


        }

        // Each of the three button instances differs only in its label and in the verb sent as the
        // criteria action: add, update or delete.
        private ActionTag adder = new ActionTag() {
            public String getName() {
                return "Добавить тег";
            }

            @Override
            protected String getAction() {
                return "add";
            }
        };

        private ActionTag editor = new ActionTag() {
            public String getName() {
                return "Редактировать тег";
            }


            @Override
            protected String getAction() {
                return "update";
            }

        };

        private ActionTag delete = new ActionTag() {
            public String getName() {
                return "Удалить тег";
            }

            @Override
            protected String getAction() {
                return "delete";
            }

        };

        private String key;
        private String value;

        @ListField(fields = {@Field(order = 10, title = "Key", showInManagerPanel = true)})
        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @ListField(fields = {@Field(order = 20, title = "Value", showInManagerPanel = true)})
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @ListField(fields = {@Field(order = 30, title = "", viewer = ActionButton.class, showInManagerPanel = true)})
        public BeanViewerAction<ViewerContext> getAdder() {
            return adder;
        }

        @ListField(fields = {@Field(order = 40, title = "", viewer = ActionButton.class, showInManagerPanel = true)})
        public ActionTag getEditor() {
            return editor;
        }

        @ListField(fields = {@Field(order = 50, title = "", viewer = ActionButton.class, showInManagerPanel = true)})
        public ActionTag getDelete() {
            return delete;
        }

    }


    // Overridden only to attach the list layout: a filter panel built by the extractor, the tag
    // panel, a double-click editor and a second action.
    @Override
    @ListField(fields = {@Field(title = "Список примитивов",
            order = 20,
            readOnly = true,
            content = AbstractMapEntry.class,
            propertiesLayout = "Split1/v/l/0.8",
            propertiesField = {"keycontentview=primitive"},
            panels = {@PanelField(name = "Основное меню",
                    order = 10,
                    classView = {@ClassView(
                            extractor = PrimitiveList.ExtractofFilterPanel.class,
                            clazz = FilterPanel2.class,
                            order = 0,
                            name = "Условия отбора"),

                            @ClassView(clazz = GroupChangePanel.class, order = 40, name = "Редактирование тегов")}
                    , actions = {@ActionField(doubleclick = true, order = 20, keyView = "primitive", clazz = MapSourceList.Editor.class),
                    @ActionField(order = 30, clazz = EditorPrimitiveInJosm.class)})})})

    public List<AbstractMapEntry> getListMapEntry() {
        return super.getListMapEntry();
    }
}
