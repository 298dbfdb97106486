package com.mq.licencing;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Calendar;

public class LicenceReader {


	private String licenseFilePath = "";
	
	public LicenceReader (String licenseFilePath)
	{
		this.licenseFilePath = licenseFilePath;
	}
	
	public LicenceReader ()
	{
		String fileSep = System.getProperty("file.separator");
		String strLicPath = System.getProperty("java.home")+fileSep+"MQNsureLicence.lic"; 
		this.licenseFilePath = strLicPath;
	}
	
	public Licence readLicense() 
	{
		FileInputStream 	fis = null;
		ObjectInputStream	ois = null;
		try 
		{
			fis = new FileInputStream(licenseFilePath);
			ois = new ObjectInputStream(fis);
			
			Licence license = (Licence) ois.readObject();
						
			return license;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}finally
		{
			try 
			{
				if (ois != null) ois.close();
				if (fis != null) fis.close();
			} catch (IOException e) {
				e.printStackTrace();
				ois = null;fis=null;
			}													
		}
		return null;
	}
	
	/**
	 *  
	 * @param license
	 * @return 0 means 'In Use', use the software
	 *         1 means 'Expired but in GraceDays', use the software but on next boot it will stop the service 
	 *         2 means 'EXPIRED' (or no licence), so don't use the software
	 */
	public int getExpiryDateStatus(Licence license)
	{
		if(license != null)
		{
			Calendar calExpiry = license.getExpiryDate();
			if(calExpiry != null)
			{
				long endTime = calExpiry.getTimeInMillis();
				
				Calendar totalExpiryDate = (Calendar) calExpiry.clone();
				totalExpiryDate.add(Calendar.DAY_OF_MONTH,license.getGraceDays());
				long totalEndTime = totalExpiryDate.getTimeInMillis();
				
				long curTime = System.currentTimeMillis();
				if(curTime < endTime)
				{
					return 0;
				}
				else if(curTime < totalEndTime)
				{
					return 1;
				}
				return 2;
			}
			else
			{
				return 0;
			}
		}
		else
		{
			return 2;
		}
	}
	
	/**
	 * 
	 * @param lngnoofSubscribers
	 * @param license
	 * @return 0 means the number of subscribers in licensed limit, use the software
	 *         1 means the number of subscribers more than licensed limit but lesser than grace limit, use the software but on next boot it will stop the service
	 *         2 means 'totally crossed' the number of subscribers, so don't take subscription requests
	 */
	public int getSubscriberLicenseStatus(Long lngnoofSubscribers, Licence license) 
	{
		if(license != null)
		{
			if(license.getNoofSubscribers() > 0)
			{
				if(lngnoofSubscribers <= license.getNoofSubscribers())
				{
					return 0;
				}
				else if(lngnoofSubscribers <= (license.getNoofSubscribers()+license.getGraceSubscribers()))
				{
					return 1;
				}
				else
				{
					return 2;
				}
			}
			// no subscriber limit set
			return 0;
		}
		else
		{
			return 2;
		}
	}
	
}
