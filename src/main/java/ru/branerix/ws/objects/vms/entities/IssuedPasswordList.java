/*
 * Entity recording one issued password: its date of issue, an Integer status, a contract number,
 * the User it belongs to and the password string. Customer is a many-to-one Contractor reference,
 * so it may also be an IndividualContractor.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.User;

@Entity
public class IssuedPasswordList extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1019409139689919652L;

	private Date dateOfIssue;
	private Integer status;
	private Contractor customer;
	private String contractNum;
	private User user;
	private String password;

	public Date getDateOfIssue() {
		return dateOfIssue;
	}
	public void setDateOfIssue(Date dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}

	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Many issued entries may point at one Contractor; this class sets no limit on how many there
	 * are.
	 */
	@ManyToOne
	public Contractor getCustomer() {
		return customer;
	}
	public void setCustomer(Contractor customer) {
		this.customer = customer;
	}

	public String getContractNum() {
		return contractNum;
	}
	public void setContractNum(String contractNum) {
		this.contractNum = contractNum;
	}

	/**
	 * User comes from the core package and is also many-to-one, so one user can hold several
	 * issued entries.
	 */
	@ManyToOne
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
