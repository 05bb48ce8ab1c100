// Stand-in for Google's AdMob mediation adapter, which no reachable registry serves. The app uses
// the class only as the key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
