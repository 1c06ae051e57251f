// Stand-in for the ad service's SDK: the status handed to the listener once initialization ends.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
