/*
 * Checks that print writes every field by redirecting System.out into a buffer and restoring it in
 * finally; with no expiry date set, only the expiryDate label is looked for.
 */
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
		Licence licence = LicenceReaderTest.licence(100L, 25L, null, 7);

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
		for (String field : new String[] { "L-1", "Holder", "Standard", ": 100", ": 25", "expiryDate", ": 7" })
		{
			assertTrue(text, text.contains(field));
		}
	}
}
