// Stand-in for Google's consent SDK, which no reachable registry serves: the SDK's own consent
// form. The app declares a field of this type and shows its own dialog instead.
package com.google.ads.consent;

public class ConsentForm {
}
