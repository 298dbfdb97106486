/*
 * Tests LicenceReader against licences serialized to temporary files. The licence helper builds a
 * licence with fixed identity fields. The round-trip tests write it with Java object serialization
 * and read it back. The status tests pass licences straight to the status methods and expect codes
 * 0, 1 and 2 as expiry dates and subscriber counts cross their limits and grace margins.
 */
package com.mq.licencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenceReaderTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Shared with LicenceTest; only the limits, expiry date and grace days vary, so the identity
	 * fields can be asserted as constants.
	 */
	static Licence licence(Long noofSubscribers, Long graceSubscribers, Calendar expiryDate, int graceDays)
	{
		Licence licence = new Licence();
		licence.setLicenceNo("L-1");
		licence.setLicenceTo("Holder");
		licence.setLicenceType("Standard");
		licence.setNoofSubscribers(noofSubscribers);
		licence.setGraceSubscribers(graceSubscribers);
		licence.setExpiryDate(expiryDate);
		licence.setGraceDays(graceDays);
		return licence;
	}

	/**
	 * Offsets from the current moment, so expiry cases stay relative to whenever the suite runs;
	 * negative days give past dates.
	 */
	private static Calendar daysFromNow(int days)
	{
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DAY_OF_MONTH, days);
		return date;
	}

	private static void write(Licence licence, File file) throws Exception
	{
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file)))
		{
			oos.writeObject(licence);
		}
	}

	@Test
	public void readsLicenceFromGivenFile() throws Exception
	{
		Calendar expiry = daysFromNow(30);
		File file = folder.newFile("given.lic");
		write(licence(100L, 10L, expiry, 7), file);

		Licence read = new LicenceReader(file.getPath()).readLicense();
		assertEquals("L-1", read.getLicenceNo());
		assertEquals("Holder", read.getLicenceTo());
		assertEquals("Standard", read.getLicenceType());
		assertEquals(Long.valueOf(100), read.getNoofSubscribers());
		assertEquals(Long.valueOf(10), read.getGraceSubscribers());
		assertEquals(expiry.getTimeInMillis(), read.getExpiryDate().getTimeInMillis());
		assertEquals(7, read.getGraceDays());

		// A file that does not exist yields null rather than an exception.
		assertNull(new LicenceReader(new File(folder.getRoot(), "missing.lic").getPath()).readLicense());
	}

	@Test
	public void readsLicenceFromDefaultFileInJavaHome() throws Exception
	{
		String javaHome = System.getProperty("java.home");
		LicenceReader reader;
		// The reader takes its default path from java.home when it is constructed, so the property
		// is swapped only around the constructor and restored in finally for the other tests.
		System.setProperty("java.home", folder.getRoot().getPath());
		try
		{
			reader = new LicenceReader();
		}
		finally
		{
			System.setProperty("java.home", javaHome);
		}
		Field path = LicenceReader.class.getDeclaredField("licenseFilePath");
		path.setAccessible(true);
		File file = new File((String) path.get(reader));
		assertEquals(folder.getRoot(), file.getParentFile());

		// Written after construction, because the file is read by readLicense, not by the
		// constructor.
		write(licence(5L, 1L, null, 0), file);
		assertEquals("L-1", reader.readLicense().getLicenceNo());
	}

	@Test
	public void expiryStatusFollowsExpiryDateAndGraceDays()
	{
		LicenceReader reader = new LicenceReader("unused");
		assertEquals(0, reader.getExpiryDateStatus(licence(1L, 0L, daysFromNow(1), 5)));
		assertEquals(1, reader.getExpiryDateStatus(licence(1L, 0L, daysFromNow(-1), 5)));
		// Ten days past with five grace days is beyond grace, giving 2; one day past stays within
		// grace, giving 1.
		assertEquals(2, reader.getExpiryDateStatus(licence(1L, 0L, daysFromNow(-10), 5)));
		assertEquals(2, reader.getExpiryDateStatus(null));
		assertEquals(0, reader.getExpiryDateStatus(licence(1L, 0L, null, 0)));
	}

	@Test
	public void subscriberStatusFollowsLimitAndGraceSubscribers()
	{
		LicenceReader reader = new LicenceReader("unused");
		Licence licence = licence(100L, 10L, null, 0);
		assertEquals(0, reader.getSubscriberLicenseStatus(100L, licence));
		assertEquals(1, reader.getSubscriberLicenseStatus(110L, licence));
		assertEquals(2, reader.getSubscriberLicenseStatus(111L, licence));
		assertEquals(2, reader.getSubscriberLicenseStatus(1L, null));
		assertEquals(0, reader.getSubscriberLicenseStatus(1000L, licence(0L, 0L, null, 0)));
	}
}
