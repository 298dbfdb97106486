// The library's example: reads a licence, prints it and its statuses.
// After the build: java -cp target/classes example/CheckLicence.java [licence-file] [subscribers]
import com.mq.licencing.Licence;
import com.mq.licencing.LicenceReader;

public class CheckLicence
{
	public static void main(String[] args)
	{
		LicenceReader reader = args.length > 0 ? new LicenceReader(args[0]) : new LicenceReader();
		Licence licence = reader.readLicense();
		if (licence != null)
		{
			licence.print();
		}
		System.out.println("expiry status     : " + reader.getExpiryDateStatus(licence));
		if (args.length > 1)
		{
			System.out.println("subscriber status : " + reader.getSubscriberLicenseStatus(Long.valueOf(args[1]), licence));
		}
	}
}
