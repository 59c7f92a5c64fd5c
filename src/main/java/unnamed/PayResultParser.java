/*
 * The constructor cuts out everything between "result={" and the answer's last closing brace;
 * verify splits that at the sign marker into signed content and a Base64 signature, and checks
 * them against an RSA public key given as Base64 X.509.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * A pay service's answer, "resultStatus={code};memo={text};result={content&sign="..."}": the check
 * that its result is signed with the server's key (SHA1 with RSA, the key and the signature in
 * Base64).
 */
final class PayResultParser {
	private String result;

	PayResultParser(String answer) {
		int start = answer.indexOf("result={");
		// For resultStatus={a};memo={};result={x=1&sign="ab"} this keeps x=1&sign="ab"; without
		// "result={" the result is the empty string.
		this.result = start < 0 ? "" : answer.substring(start + "result={".length(), answer.lastIndexOf('}'));
	}

	/** 1 where the result is not signed by the key; 0 where it is, or is empty. */
	int verify(String signKey) {
		if (this.result.length() == 0)
			return 0;
		int sign = this.result.indexOf("&sign=\"");
		if (sign < 0)
			return 1;
		// In the example the content is x=1 and the signature value is ab, the text up to the next
		// quote.
		String content = this.result.substring(0, sign);
		String value = this.result.substring(sign + "&sign=\"".length(), this.result.indexOf('"', sign + "&sign=\"".length()));
		try {
			Signature check = Signature.getInstance("SHA1WithRSA");
			check.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(signKey, Base64.DEFAULT))));
			check.update(content.getBytes("UTF-8"));
			// The content is checked as its UTF-8 bytes; any key, decoding or algorithm error
			// lands in the catch and gives 1.
			return check.verify(Base64.decode(value, Base64.DEFAULT)) ? 0 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
