/*
 * Backs a rule directory. It declares three views with the same title: a default one with no
 * actions, "filterInList" with OKDirectoryList and Cancel, and "filterInListRules" with
 * OKRulesList and Cancel. The last one is opened by RulesListViewer. The constructor swaps the
 * item list for an ObjectUIList and sets up its search criteria to fetch all rows sorted by name.
 * editItems reloads a rule from the server and fills paramTags from its tag array. OkRuleWithSave
 * later checks that list and turns it back into the array before saving.
 */
package ru.raltezo.cartography.mapnik.rule;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.RuleWSProxy;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.RuleTag;
import ru.branerix.ws.objects.cartography.entities.ext.RuleExt;
import ru.branerix.ws.objects.core.SortObject;

/**
 * Список правил
 */
@ListView(
        views = {
            @View(
            title = "Список правил",
            actions = {} 
            ),
            @View(
            title = "Список правил",      
            keyView = "filterInList",
            actions = {
                @ActionViewer(clazz = OKDirectoryList.class),
                @ActionViewer(clazz = Cancel.class)} 
            ),
            //Для справочника стилей
            @View(
            title = "Список правил",      
            keyView = "filterInListRules",
            actions = {
                @ActionViewer(clazz = OKRulesList.class),
                @ActionViewer(clazz = Cancel.class)} 
            )
        }
        )
public class RuleList {
    
    // This initial ArrayList is replaced in the constructor by an ObjectUIList, which the getter
    // then returns.
    List<RuleExt> items = new ArrayList<RuleExt>();
    
    // Replaced in the constructor by the criteria the list itself returns, so the count and
    // sorting set there are applied to the list's own criteria object.
    private AbstractMapnikEntrySearchCriteria searchCriteria = new AbstractMapnikEntrySearchCriteria();
    
    // Looked up once per instance as the object is created, and shared by editItems and
    // removeItems.
    RuleWSProxy proxy = (RuleWSProxy)CurrentProxyFactory.getProxy(Rule.class);
    
    public RuleList() {
        // The list is built for RuleExt, the same content class the three list fields declare.
        items = new ObjectUIList(RuleExt.class);
        
        ((ObjectUIList)items).setTotalFill(true);

        // The cast requires the list's criteria to be an AbstractMapnikEntrySearchCriteria; any
        // other type would throw ClassCastException while the constructor runs.
        searchCriteria = (AbstractMapnikEntrySearchCriteria) ((ObjectUIList)items).getSearchCriteria();
        // Integer.MAX_VALUE as the count means the number of rows requested is in effect
        // unlimited.
        searchCriteria.setCount(Integer.MAX_VALUE);
        // Adds ascending sorting by "name", matching the sorting that RulesListViewer appends on
        // quick search.
        searchCriteria.appendSorting(SortObject.getInstance("name",SortObject.DIRECTION_ASC));
    }

    // The three field entries differ only in keyView (none, "filterInList" and
    // "filterInListRules"), each matching one class-level view. In each, the add button needs the
    // "RuleWS:save" check and the remove button needs "RuleWS:delete". The "Фильтр" panel binds an
    // AbstractMapnikEntrySearchCriteria named "sc" through ExtractorSearchCrteria.
    @ListField(fields = {
    @Field(
            title = "Правила",
            propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.RuleExt",
            order = 200,
            panels = {
                @PanelField(
                    actions = {
                        @ActionField(clazz = AdderButtonInAsyncList.class, 
                            checks = {
                                @Check(checkId = "RuleWS:save")
                            }
                            ), 
                        @ActionField(clazz = EditorButtonInAsyncList.class), 
                        @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
                            @Check(checkId = "RuleWS:delete")
                            } 
                        )}),
                @PanelField(name = "Фильтр",
                    order = 30, 
                    classView=@ClassView(
                name="sc",
                clazz=AbstractMapnikEntrySearchCriteria.class,
                extractor=ExtractorSearchCrteria.class)
                )
             },
            content = RuleExt.class,
            viewer = ListViewer.class
            ),
    @Field(
            title = "Правила",
            keyView = "filterInList",
            propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.RuleExt",
            order = 200,
            panels = {
                @PanelField(
                    actions = {
                        @ActionField(clazz = AdderButtonInAsyncList.class, 
                            checks = {
                                @Check(checkId = "RuleWS:save")
                            }
                            ), 
                        @ActionField(clazz = EditorButtonInAsyncList.class), 
                        @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
                            @Check(checkId = "RuleWS:delete")
                            } 
                        )}),
                @PanelField(name = "Фильтр",
                    order = 30, 
                    classView=@ClassView(
                name="sc",
                clazz=AbstractMapnikEntrySearchCriteria.class,
                extractor=ExtractorSearchCrteria.class)
                )
             },
            content = RuleExt.class,
            viewer = ListViewer.class
            ),
    //Для списка выбора в справочнике стилей
    @Field(
            title = "Правила",
            keyView = "filterInListRules",
            propertiesField = "ru.branerix.ws.objects.cartography.entities.ext.RuleExt",
            order = 200,
            panels = {
                @PanelField(
                    actions = {
                        @ActionField(clazz = AdderButtonInAsyncList.class, 
                            checks = {
                                @Check(checkId = "RuleWS:save")
                            }
                            ), 
                        @ActionField(clazz = EditorButtonInAsyncList.class), 
                        @ActionField(clazz = RemoverButtonInAsyncList.class, checks = {
                            @Check(checkId = "RuleWS:delete")
                            } 
                        )}),
                @PanelField(name = "Фильтр",
                    order = 30, 
                    classView=@ClassView(
                name="sc",
                clazz=AbstractMapnikEntrySearchCriteria.class,
                extractor=ExtractorSearchCrteria.class)
                )
             },
            content = RuleExt.class,
            viewer = ListViewer.class
            )            
    }
   )
   public List<RuleExt> getItems() {
        return items;
    } 

    public void setItems(List<RuleExt> items) {
        // Replaces the list reference; a list other than the one built in the constructor does not
        // carry the count and sorting set there.
        this.items = items;
    }
    
    // The new rule has no tags, so OkRuleWithSave refuses to save it until at least one tag is
    // added to paramTags.
    public RuleExt createItems(){
        RuleExt curObj = new RuleExt();
        
        return curObj;
    }
    
    public RuleExt editItems(RuleExt obj){          
        
        // Only the id of the passed object is used; the rule is reread through the proxy, so the
        // editor gets the server's copy rather than the row from the list.
        RuleExt curObj = (RuleExt)proxy.getCurrentObject(InitializedVariable.context, obj.getId());
        List<RuleTag> tagList = new ArrayList<RuleTag>();
        // Copies the tag array into a list in the same order; for example, tags [a, b] become
        // paramTags [a, b]. This is the reverse of the conversion OkRuleWithSave performs before
        // saving.
        for (int i = 0; i < curObj.getTags().length; i++) {
           tagList.add(curObj.getTags()[i]);           
        }       
            
        // paramTags is the list OkRuleWithSave checks for emptiness and turns back into the tag
        // array.
        curObj.setParamTags(tagList);
        
        // The reloaded copy is returned, not the object that was passed in.
        return curObj;
    }
    
    public void removeItems(Object obj){          
        // The cast requires a RuleExt, and any other object throws ClassCastException; removal
        // then goes by id alone through ManagerBD with this instance's proxy.
        Long objectID = ((RuleExt)obj).getId();
        ManagerBD.universalRemove(this.proxy, objectID);        
    }
}
