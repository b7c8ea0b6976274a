/*
 * Failure callback for Huawei tasks that records each exception in Firebase Crashlytics and then
 * logs it through Timber, tagged with the value getTAG returns for the billing object. The int
 * passed at construction picks the behaviour. Types 0 and 1 only record and log. Any other value
 * also sets the billing object's _subscriptionStatus to a successful response holding FALSE.
 */
package es.zenritec.core.presentation.billing;

import com.amazon.aps.ads.util.ApsAdExtensionsKt;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.huawei.hmf.tasks.OnFailureListener;

import es.zenritec.core.domain.helper.DataResponse;

import timber.log.Timber;

public final class HuaweiBillingFailureListener implements OnFailureListener {
    public final int type;
    public final HuaweiBilling billing;

    public HuaweiBillingFailureListener(HuaweiBilling huaweiBilling, int i) {
        this.type = i;
        this.billing = huaweiBilling;
    }

    @Override // com.huawei.hmf.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Every branch records before it logs. Only the default branch touches billing state, so a
        // listener built with 0 or 1 leaves the subscription status as it was.
        switch (this.type) {
            case 0:
                Firebase firebase = Firebase.INSTANCE;
                FirebaseCrashlyticsKt.getCrashlytics(firebase).recordException(exc);
                Timber.Forest forest = Timber.Forest;
                HuaweiBilling huaweiBilling = this.billing;
                forest.tag(ApsAdExtensionsKt.getTAG(huaweiBilling));
                forest.e(exc);
                return;
            case 1:
                Firebase firebase2 = Firebase.INSTANCE;
                FirebaseCrashlyticsKt.getCrashlytics(firebase2).recordException(exc);
                Timber.Forest forest2 = Timber.Forest;
                HuaweiBilling huaweiBilling2 = this.billing;
                forest2.tag(ApsAdExtensionsKt.getTAG(huaweiBilling2));
                forest2.e(exc);
                return;
            default:
                Firebase firebase3 = Firebase.INSTANCE;
                FirebaseCrashlyticsKt.getCrashlytics(firebase3).recordException(exc);
                Timber.Forest forest3 = Timber.Forest;
                HuaweiBilling huaweiBilling3 = this.billing;
                forest3.tag(ApsAdExtensionsKt.getTAG(huaweiBilling3));
                forest3.e(exc);
                // The failure is published as a SuccessResponse holding FALSE, not as an error
                // response, so observers of _subscriptionStatus get a plain false value. Type 2
                // reaches this branch, and HuaweiBillingSuccessListener uses it for the
                // owned-purchases query.
                huaweiBilling3._subscriptionStatus.setValue(new DataResponse.SuccessResponse<>(Boolean.FALSE, false));
                return;
        }
    }
}
