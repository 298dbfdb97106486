/*
 * Licence is a serializable record of licence terms: number, holder, type, subscriber limit with
 * grace allowance, and expiry date with grace days. LicenceReader deserializes it from a file and
 * checks the current time and subscriber counts against these values.
 */
package com.mq.licencing;

import java.io.Serializable;
import java.util.Calendar;

public class Licence implements Serializable
{

	private String licenceNo;
	private String licenceTo;
	private String licenceType;
	/**
	 * LicenceReader treats this as a limit only when it is above zero. Any other value means no
	 * subscriber limit.
	 */
	private Long	noofSubscribers;
	/**
	 * This is added to noofSubscribers to form the hard cap. For example, 100 + 10 lets up to 110
	 * subscribers through with status 1.
	 */
	private Long	graceSubscribers;
	/**
	 * When this is null, LicenceReader reports the licence as in use.
	 */
	private Calendar	expiryDate;
	private int	graceDays;
	
	public String getLicenceNo() {
		return licenceNo;
	}
	public void setLicenceNo(String licenceNo) {
		this.licenceNo = licenceNo;
	}
	public String getLicenceTo() {
		return licenceTo;
	}
	public void setLicenceTo(String licenceTo) {
		this.licenceTo = licenceTo;
	}
	public String getLicenceType() {
		return licenceType;
	}
	public void setLicenceType(String licenceType) {
		this.licenceType = licenceType;
	}
	public Long getNoofSubscribers() {
		return noofSubscribers;
	}
	public void setNoofSubscribers(Long noofSubscribers) {
		this.noofSubscribers = noofSubscribers;
	}
	public Long getGraceSubscribers() {
		return graceSubscribers;
	}
	public void setGraceSubscribers(Long graceSubscribers) {
		this.graceSubscribers = graceSubscribers;
	}
	public Calendar getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(Calendar expiryDate) {
		this.expiryDate = expiryDate;
	}
	public int getGraceDays() {
		return graceDays;
	}
	public void setGraceDays(int graceDays) {
		this.graceDays = graceDays;
	}
	
	/**
	 * expiryDate prints through Calendar's toString, not as a formatted date.
	 */
	public void print ()
	{
		System.out.println("licenceNo \t\t: "+licenceNo);
		System.out.println("licenceTo \t\t: "+licenceTo);
		System.out.println("licenceType \t: "+licenceType);
		System.out.println("noofSubscribers : "+noofSubscribers);
		System.out.println("graceSubscribers: "+graceSubscribers);
		System.out.println("expiryDate \t\t: "+expiryDate);
		System.out.println("graceDays       : "+graceDays);
	}
	
}
