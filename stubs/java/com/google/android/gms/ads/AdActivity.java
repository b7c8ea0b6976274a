// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): the activity that hosts full-screen ads (never started by the stand-in).
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
