// Stand-in for the fingerprint device: the RD service app of a Mantra MFS100 or Morpho scanner, which
// answers the UIDAI RD-service capture Intent (action "in.gov.uidai.rdservice.fp.CAPTURE", extra "PID_OPTIONS": the
// <PidOptions> XML) with the result extra "PID_DATA" (the <PidData> XML). capture() builds that result from the request;
// under Robolectric the test (or the start) hands it back to the asking screen as Android would.
package stub.rdservice;

import android.content.Intent;
import android.util.Base64;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RdServiceStandIn {
  public static final String ACTION_CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";

  private static final SecureRandom RANDOM = new SecureRandom();

  private RdServiceStandIn() {
  }

  /**
   * The result Intent of a capture: PID_DATA with Resp errCode "0" and the counts, type and format the request's
   * PID_OPTIONS asked for, the device the request's package names, and random bytes for the encrypted parts; errCode
   * "1" when the request is not a capture with PidOptions.
   */
  public static Intent capture(Intent request) {
    String options = request.getStringExtra("PID_OPTIONS");
    if (!ACTION_CAPTURE.equals(request.getAction()) || options == null || !options.contains("<Opts")) {
      return new Intent().putExtra("PID_DATA", "<PidData><Resp errCode=\"1\" errInfo=\"Invalid PidOptions\"/></PidData>");
    }
    boolean morpho = "com.scl.rdservice".equals(request.getPackage());
    String pid = "<?xml version=\"1.0\"?><PidData>"
        + "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + attr(options, "fCount", "1")
        + "\" fType=\"" + attr(options, "fType", "0") + "\" nmPoints=\"36\" qScore=\"78\"/>"
        + "<DeviceInfo dpId=\"" + (morpho ? "Morpho.SmartChip" : "MANTRA.MSIPL") + "\" rdsId=\""
        + (morpho ? "SCPL.AND.001" : "MANTRA.AND.001") + "\" rdsVer=\"1.0.0\" mi=\"" + (morpho ? "MSO1300E3" : "MFS100")
        + "\" mc=\"" + random(64) + "\" dc=\"" + random(16) + "\"/>"
        + "<Skey ci=\"" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "\">" + random(256) + "</Skey>"
        + "<Hmac>" + random(48) + "</Hmac>"
        + "<Data type=\"" + ("1".equals(attr(options, "format", "0")) ? "P" : "X") + "\" pidVer=\""
        + attr(options, "pidVer", "2.0") + "\" env=\"" + attr(options, "env", "P") + "\">" + random(512) + "</Data>"
        + "</PidData>";
    return new Intent().putExtra("PID_DATA", pid);
  }

  private static String attr(String xml, String name, String fallback) {
    Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(xml);
    return m.find() ? m.group(1) : fallback;
  }

  private static String random(int bytes) {
    byte[] b = new byte[bytes];
    RANDOM.nextBytes(b);
    return Base64.encodeToString(b, Base64.NO_WRAP);
  }
}
