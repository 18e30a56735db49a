/*
 * Carries a response code, sub-code and debug message; toString renders the code by name, and
 * newBuilder hands out a BillingResult preset to code 0 with an empty message.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class BillingResponse {

   public int responseCode;
   public int subCode;
   public String debugMessage;

   public static BillingResult newBuilder() {
      BillingResult builder = new BillingResult(0);
      builder.responseCode = 0;
      builder.debugMessage = "";
      return builder;
   }

   @Override
   public final String toString() {
      int code = this.responseCode;
      int libraryValue = zzc.a;
      ResponseCodeMap names = ResponseCode.BY_CODE;
      Integer key = code;
      // A code missing from BY_CODE prints as RESPONSE_CODE_UNSPECIFIED, so an unknown code such
      // as 99 still yields a name instead of a null dereference.
      return "Response Code: "
            + (!names.containsKey(key) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode) names.get(key)).toString()
            + ", Debug Message: " + this.debugMessage;
   }
}
