/*
 * Viewer action on the issued-password panel that refills the customer and contract number from
 * the chosen user. It hides the OK action, clears both fields in the parent object and refreshes
 * them. If a user is chosen, it then searches the transports of that user's primary group and
 * copies in the first owner and the first non-blank contract number found. getIssuedPasswordProps
 * does the search and returns a holder whose fields stay null when nothing matches.
 */
package ru.raltezo.vms.ui.issuedpasswordsystem;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.IssuedPasswordList;
import ru.branerix.ws.objects.vms.entities.Transport;

public class SetContractor extends BeanViewerAction<ViewerContext> {

    @Override
    public void actionPerformed(Object message) {
    	// Does nothing without a context and a parent context, since every field it touches lives
    	// on the parent panel.
    	if(getContext() != null){
    		if(getContext().getParentContext() != null){
    			//кнопку "ОК"  делаем скрытой, ей возвращаем видимость после проверки
    			getContext().getParentContext().getPanel().setVisibleToAction(OkWithSave.class, false);
    			//заказчика очищаем, при необходимости заполняем автоматически
    			((IssuedPasswordList)getContext().getParentContext().getObject()).setCustomer(null);
    			// Each field is refreshed right after it is cleared, so the screen matches the
    			// object even when no user is chosen.
    			getContext().getParentContext().getPanel().updateUIForPresentatorName("customer");
    			//номер договора очищаем, при необходимости заполняем автоматически
    			((IssuedPasswordList)getContext().getParentContext().getObject()).setContractNum(null);
    			getContext().getParentContext().getPanel().updateUIForPresentatorName("contractNum");

    			User user = (User)getContext().getParentContext().getPanel().getPresentatorForName("user").getViewer().getValue();
    			if(user != null){
        			// props is never null, but either of its fields may be.
        			IssuedPasswordProps props = getIssuedPasswordProps(user.getPrimaryGroupId());	
    				if(props.getContractor() != null){
    					((IssuedPasswordList)getContext().getParentContext().getObject()).setCustomer(props.getContractor());
    				}
        			// Refreshed whether or not a value was found; when none was, the cleared value
        			// stays on screen.
        			getContext().getParentContext().getPanel().updateUIForPresentatorName("customer");
    				if(props.getContractNumber() != null){
    					((IssuedPasswordList)getContext().getParentContext().getObject()).setContractNum(props.getContractNumber());
    				}
        			getContext().getParentContext().getPanel().updateUIForPresentatorName("contractNum");
    			}
    		}
    	}
    }
    
    /**
     * Plain holder for the two looked-up values; both are null until set.
     */
    static class IssuedPasswordProps{
    	private String contractNumber = null;
    	private Contractor contractor = null;
    	
		public String getContractNumber() {
			return contractNumber;
		}
		public void setContractNumber(String contractNumber) {
			this.contractNumber = contractNumber;
		}
		public Contractor getContractor() {
			return contractor;
		}
		public void setContractor(Contractor contractor) {
			this.contractor = contractor;
		}
    	
    }
    
    
    /**
     * When several transports match, which values are picked depends on the order in which the
     * service returns them.
     */
    private static IssuedPasswordProps getIssuedPasswordProps(Long primaryGroupId){
		IssuedPasswordProps props = new IssuedPasswordProps();

		TransportWSProxy transportWSProxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
    	TransportSearchCriteria sc = new TransportSearchCriteria();
    	// The count is set to the largest int so that the result size is not held to a small
    	// limit.
    	sc.setCount(Integer.MAX_VALUE);
    	sc.setPrimaryGroupId(primaryGroupId);
    	SearchResultList sr = transportWSProxy.getList(InitializedVariable.context, sc);
    	// An empty result returns the holder with both fields null.
    	if(sr.isEmpty()){
    		return props;
    	}

    	Contractor cust = null;
    	String contNum = null;
    	// Keeps the first non-null owner and the first non-blank contract number, trimmed, and
    	// stops once both are set. Example: transports (owner null, number "  "), (owner A, number
    	// null), (owner B, number " K7 ") give customer A and contract "K7"; owner B is ignored.
    	for(int i = 0; i < sr.getObjList().length; i++){
    		Transport t = (Transport)sr.getObjList()[i];
			if(t.getOwner() != null && cust == null){
				cust = t.getOwner();
			}
			if(t.getContractNumber() != null && !t.getContractNumber().trim().equals("") && (contNum == null || contNum.trim().equals(""))){
				contNum = t.getContractNumber().trim();
			}
			if(cust != null && contNum != null){
				break;
			}
    	}
    	if(cust != null){
    		props.setContractor(cust);
    	}
    	if(contNum != null){
    		props.setContractNumber(contNum);
    	}
		return props;
   	}

}
