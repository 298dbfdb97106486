package com.mq.licencing;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LicenceTest
{
	@Test
	public void printShowsEveryField()
	{
		Licence licence = new Licence();
		licence.setLicenceNo("L-1");
		licence.setLicenceTo("Holder");
		licence.setLicenceType("Standard");
		licence.setNoofSubscribers(100L);
		licence.setGraceSubscribers(10L);
		licence.setGraceDays(7);

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			licence.print();
		}
		finally
		{
			System.setOut(out);
		}
		String text = printed.toString();
		for (String field : new String[] { "L-1", "Holder", "Standard", ": 100", ": 10", "expiryDate", ": 7" })
		{
			assertTrue(text, text.contains(field));
		}
	}
}
