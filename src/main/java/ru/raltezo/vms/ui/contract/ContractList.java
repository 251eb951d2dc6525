/*
 * Backs the contract list screen, whose annotations describe a list view with add, edit, remove
 * and search actions. The list is an ObjectUIList, and its search criteria are kept for filtering.
 * removeItems deletes a contract on the server by id. editItems prepares a contract for editing by
 * attaching funds and performed-works lists limited to that contract, each with its record count
 * already queried from the server.
 */
package ru.raltezo.vms.ui.contract;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ContractFundsWSProxy;
import ru.branerix.client.soap.proxy.vms.ContractPerformedWorksWSProxy;
import ru.branerix.client.soap.proxy.vms.ContractWSProxy;
import ru.branerix.ws.objects.vms.ContractFundsSearchCriteria;
import ru.branerix.ws.objects.vms.ContractPerformedWorksSearchCriteria;
import ru.branerix.ws.objects.vms.ContractSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContractFunds;
import ru.branerix.ws.objects.vms.entities.ContractPerformedWorks;
import ru.branerix.ws.objects.vms.entities.ext.ContractExt;

@ListView(
        views={
                @View(
                        title="Список контрактов",
                        actions={},
                        layoutKeys="tabSplitPercentLayoutManager"
                )
        }
)
 
public class ContractList {
	// Created as an ObjectUIList, and the cast in the constructor relies on that.
	private List<ContractExt> items;
	// Taken from the list itself rather than built separately.
	ContractSearchCriteria sc;
	ContractWSProxy proxy = (ContractWSProxy)CurrentProxyFactory.getProxy(ContractExt.class);
	public ContractList() {
		items = new ObjectUIList<ContractExt>(ContractExt.class);		
		// The cast assumes that the list for ContractExt hands back a ContractSearchCriteria.
		sc = (ContractSearchCriteria)((ObjectUIList<ContractExt>)items).getSearchCriteria();
    }
	
	// Adding and removing each carry a check id for the contract service's save or delete, while
	// editing and search carry none.
	@ListField(
            fields={
                    @Field(
                            title="Список контрактов",
                            order=10,
                            viewer=ListViewer.class,
                            
                            propertiesLayout="Split1/v/l/0.8",
                            panels={
                                    @PanelField(
                                    		name = "Основное меню",
                                            order=10,
                                            actions = {@ActionField( clazz=AdderButtonInAsyncList.class,
													checks = {@Check(checkId="ContractWS:save")})
                                                            ,@ActionField(clazz=EditorButtonInAsyncList.class)
	                                                        ,@ActionField(clazz=RemoverButtonInAsyncList.class,
									                checks = {@Check(checkId="ContractWS:delete")})
	                                                        ,@ActionField(clazz=SearchButton.class)
											}
                                    )
                                }
                            ,content=ContractExt.class),
                            
                    }
            )
    public List<ContractExt> getItems() {
        return items;
    }
 
    public void setItems(List<ContractExt> items) {
        this.items = items;
    }
 
    public void removeItems(Object obj) {
    	// Only the id is sent, so the removal is keyed by the contract's id rather than by the
    	// object passed in.
    	ManagerBD.universalRemove(proxy, ((ContractExt)obj).getId());
    }
    
    // These proxies are field initializers, so they are fetched while the list is constructed,
    // before the constructor body runs.
    ContractFundsWSProxy fProxy = (ContractFundsWSProxy)CurrentProxyFactory.getProxy(ContractFunds.class);
    ContractPerformedWorksWSProxy wProxy = (ContractPerformedWorksWSProxy)CurrentProxyFactory.getProxy(ContractPerformedWorks.class);
    public ContractExt editItems(ContractExt c) {
    	// Each child list gets its own criteria filtered to a single contract id; only the count
    	// is set here, and no records are added to the list in this method.
    	List<ContractFunds> fList = new ObjectUIList<ContractFunds>(ContractFunds.class);
    	ContractFundsSearchCriteria fSC = (ContractFundsSearchCriteria)((ObjectUIList<ContractFunds>)fList).getSearchCriteria();
    	fSC.setContractIdList(new Long[]{c.getId()});
    	// The count comes from the server for the same criteria; for example, a contract with 3
    	// funds records sets the count to 3.
    	fSC.setCount(fProxy._universalGetCount(InitializedVariable.context, fSC));
    	c.setListContractFunds(fList);
    	
    	// Performed works follow the same steps as funds, with their own proxy and criteria.
    	List<ContractPerformedWorks> wList = new ObjectUIList<ContractPerformedWorks>(ContractPerformedWorks.class);
    	ContractPerformedWorksSearchCriteria wSC = (ContractPerformedWorksSearchCriteria)((ObjectUIList<ContractPerformedWorks>)wList).getSearchCriteria();
    	wSC.setContractIdList(new Long[]{c.getId()});
    	wSC.setCount(wProxy._universalGetCount(InitializedVariable.context, wSC));
    	c.setListContractPerformedWorks(wList);
    	// The same contract object is returned, now holding both child lists.
    	return c;
    }
	
}
