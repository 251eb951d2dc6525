/*
 * A field viewer for picking rights owners (user groups, roles and active users) from a list
 * dialog, showing the choice as one line of text. getDirectoryItems loads all candidates into the
 * items2 cache on first use, and RightsOwnerListPresentation shows them with OK and Cancel
 * actions. OkRightsOwnerButton turns the selected rows into a RightsOwnerWithType array, the same
 * type setValue casts to and stores in lObj. The clear button and setValue both update the text
 * through valueToString and then call changeActionAllPerformed(null). For a single selection
 * valueToString looks the owner's id up in items2, so its text depends on that cache having been
 * loaded.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;

public class RightsOwnerTableViewer<T> extends ExtendedDirectoryViewer<T>  {

  /**
   * Current selection; null means no filtering. It is replaced by setValue and reset by the clear
   * button.
   */
  private RightsOwnerWithType[] lObj;

  /**
   * Clear-action component created in initButton; setEditable shows it only while the viewer is
   * editable.
   */
  T buttonClear;

  public RightsOwnerTableViewer(UIFactory<T> factory) {
    super(factory);
    factory.setPropertyToComponent("background", ResourceStrings.clWindow, getComponent(false, false));
  }

  /**
   * Cache of every candidate owner, in category order. It is filled once by getDirectoryItems and
   * searched by id in valueToString, and nothing here clears it.
   */
  protected ArrayList<RightsOwnerWithType> items2 = new ArrayList<RightsOwnerTableViewer.RightsOwnerWithType>();

  @Override
  public void setEditable(boolean editable) {
    super.setEditable(editable);
    getFactory().setVisibleObject(buttonClear, editable);
  }

  @Override
  protected void initButton(T panel) {
    super.initButton(panel);

    BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
      @Override
      public void actionPerformed(Object message) {
        // Nulling the selection makes valueToString return the no-filter text, and listeners are
        // then told the value changed.
        lObj = null;
        setTextToComponent(valueToString(lObj));
        changeActionAllPerformed(null);
      }

    };
    dirClearButton.setName("X");
    dirClearButton.setHint("Очистить");
    buttonClear = getFactory().getAction(dirClearButton, buttonClear);
    // The constraint fixes the clear button at 22 by 22 pixels next to the inherited buttons.
    getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
  }

  public Class<? extends DirectoryListPresentation> getPresentationClass() {
    return RightsOwnerListPresentation.class;
  }

  @ListView(views = @View(title = "Список владельцев", actions = {
      @ActionViewer(clazz = OkRightsOwnerButton.class),
      @ActionViewer(clazz = Cancel.class) }))
  public static class RightsOwnerListPresentation extends DirectoryListPresentation {

    protected List<RightsOwnerWithType> items;

    public RightsOwnerListPresentation(Class<?> directoryClass, List<?> items) {
      super(directoryClass, items);
      // Unchecked cast: the list is expected to hold RightsOwnerWithType rows, such as items2 from
      // getDirectoryItems.
      this.items = (List<RightsOwnerWithType>) items;
    }

    @ListField(fields = @Field(title = "Содержимое", content = RightsOwner.class))
    public List<RightsOwnerWithType> getItems() {
      return items;
    }
  }

  @ListView(views = @View(title = "", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
  public static class RightsOwnerWithType {

    private RightsOwner owner;
    private String type;

    public RightsOwnerWithType(RightsOwner ro, String type) {
      owner = ro;
      this.type = type;
    }

    @ListField(fields = @Field(title = "Владелец", order=100))
    public String getName() {
      return owner.getName();
    }

    public void setName(String name) {
      owner.setName(name);
    }

    @ListField(fields = @Field(title = "Тип", order=100))
    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public RightsOwner getOwner() {
      return owner;
    }

    public void setOwner(RightsOwner owner) {
      this.owner = owner;
    }

  }

  public static class OkRightsOwnerButton extends PanelContext.OKButton {

    @Override
    public Object getObject() {
      List<?> l = getContext().getPanel().getSelectedItems();
      // An empty selection returns null, which setValue stores as no filtering.
      if (l == null || l.size() == 0)
        return null;

      // The array is exactly the selection's size, so toArray fills it in place. A selected item
      // that is not a RightsOwnerWithType would throw ArrayStoreException.
      RightsOwnerWithType[] l_obj = new RightsOwnerWithType[l.size()];
      l.toArray(l_obj);

      return l_obj;
    }
  }

  public Object getValue() {
    return lObj;
  }

  public void setValue(Object object) {
    // The argument must be null or a RightsOwnerWithType array; any other type throws
    // ClassCastException.
    lObj = (RightsOwnerWithType[]) object;
    setTextToComponent(valueToString(object));
    changeActionAllPerformed(null);
  }

  public String valueToString(Object value) {
    if (value == null)
      return "Нет фильтрации";
    // For one owner, every cached row with the same id is checked and the last match wins. A group
    // named Admins gives "Admins (Группа)", and an id missing from items2 gives an empty string.
    if (lObj.length == 1) {
      String rez = null;
      for (RightsOwnerWithType ro : items2) {
        if (lObj[0].getOwner().getId().equals(ro.getOwner().getId())) {
          rez = ro.getName() + " (" + ro.getType() + ")";
        }
      }
      return rez == null ? "" : rez;
    }
    // Two or more owners show only a count, for example 3 selected gives "(3 шт.)". An empty array
    // also lands here, with a count of 0.
    return "Фильтрация по нескольким объектам (" + lObj.length + " шт.)";
  }

  // Loaded once: groups, then roles, then active users, each sorted by name
  public List<?> getDirectoryItems() {
    // Without a viewer context there is no key page to reach the proxies, so null is returned and
    // nothing is cached.
    if (getViewerContext() != null) {
      // Loading runs only while the cache is empty, so if all three queries return nothing, the
      // next call queries again.
      if (items2.isEmpty()) {
        UsersGroupWSProxy userGWSProxy = (UsersGroupWSProxy) CurrentProxyFactory.getProxy(UsersGroup.class,
            getViewerContext().getKeyPage());
        UsersGroupSearchCriteria ugSC = new UsersGroupSearchCriteria();
        // A count of Integer.MAX_VALUE asks for all matching records in one result list.
        ugSC.setCount(Integer.MAX_VALUE);
        SearchResultList sr = (SearchResultList) userGWSProxy._universalLoadList(InitializedVariable.getContext(getViewerContext().getKeyPage()), ugSC);
        List<RightsOwner> list = new ArrayList<RightsOwner>();
        // A null object list is treated as no results for that category.
        if (sr.getObjList() != null) {
          for (int i = 0; i < sr.getObjList().length; i++)
            list.add((RightsOwner) sr.getObjList()[i]);
        }
        Collections.sort(list, compare());
        for (RightsOwner rightsOwner : list)
          items2.add(new RightsOwnerWithType(rightsOwner, "Группа"));

        // The same criteria object is reused with isRole set to 1, and its count still at
        // MAX_VALUE, so the second query returns roles.
        ugSC.setIsRole(1);
        sr = (SearchResultList) userGWSProxy._universalLoadList(InitializedVariable.getContext(getViewerContext().getKeyPage()), ugSC);
        // Clearing the shared list keeps the previous category from being added again under the
        // new label.
        list.clear();
        if (sr.getObjList() != null) {
          for (int i = 0; i < sr.getObjList().length; i++)
            list.add((RightsOwner) sr.getObjList()[i]);
        }
        Collections.sort(list, compare());
        for (RightsOwner rightsOwner : list)
          items2.add(new RightsOwnerWithType(rightsOwner, "Роль"));

        UserWSProxy userWSProxy = (UserWSProxy) CurrentProxyFactory.getProxy(User.class, getViewerContext().getKeyPage());
        UserSearchCriteria uSC = new UserSearchCriteria();
        uSC.setCount(Integer.MAX_VALUE);
        // Only users with ACTIVE status are offered.
        uSC.setActivityStatus(User.ACTIVE);
        sr = (SearchResultList) userWSProxy._universalLoadList(InitializedVariable.getContext(getViewerContext().getKeyPage()), uSC);
        list.clear();
        if (sr.getObjList() != null) {
          for (int i = 0; i < sr.getObjList().length; i++)
            list.add((RightsOwner) sr.getObjList()[i]);
        }
        Collections.sort(list, compare());
        for (RightsOwner rightsOwner : list)
          items2.add(new RightsOwnerWithType(rightsOwner, "Пользователь"));
      }
      return items2;
    }
    return null;
  }

  private Comparator<? super RightsOwner> compare() {
    return new Comparator<RightsOwner>() {
      @Override
      public int compare(RightsOwner o1, RightsOwner o2) {
        // String.compareTo is case-sensitive, so "Zeta" sorts before "admin", and an owner with a
        // null name throws NullPointerException.
        return o1.getName().compareTo(o2.getName());
      }

    };
  }

}
