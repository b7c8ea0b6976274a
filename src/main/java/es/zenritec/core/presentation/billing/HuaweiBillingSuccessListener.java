/*
 * Success callback used by two Huawei IAP flows; the constructor that built it picks the flow.
 * Type 0 takes a purchase intent result and, when its status has a resolution, starts that
 * resolution on the stored activity; if the intent cannot be sent, the exception is recorded in
 * Crashlytics and logged. Type 1 starts two separate queries through the activity's IAP client,
 * one for product info and one for owned purchases. Each task is wired to a BillingSuccessListener
 * and a HuaweiBillingFailureListener built around the same billing object.
 */
package es.zenritec.core.presentation.billing;

import android.content.IntentSender;

import androidx.fragment.app.FragmentActivity;

import com.amazon.aps.ads.util.ApsAdExtensionsKt;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Success callback for Huawei IAP tasks. The constructor decides the behaviour: the activity-first
 * constructor sets type 0 and the other sets type 1.
 */
public final class HuaweiBillingSuccessListener implements OnSuccessListener {
    public final int type;
    public final FragmentActivity activity;
    public final HuaweiBilling billing;

    public HuaweiBillingSuccessListener(FragmentActivity mainActivity, HuaweiBilling huaweiBilling) {
        this.type = 0;
        this.activity = mainActivity;
        this.billing = huaweiBilling;
    }

    @Override // com.huawei.hmf.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                // The cast assumes the task delivered a PurchaseIntentResult. Attaching a type 0
                // listener to any other task would throw ClassCastException here.
                PurchaseIntentResult purchaseIntentResult = (PurchaseIntentResult) obj;
                // Only the activity-first constructor sets type 0.
                FragmentActivity activity = this.activity;
                Status status = purchaseIntentResult.getStatus();
                // Without a resolution the method returns at once, so nothing is launched or
                // logged.
                if (status.hasResolution()) {
                    try {
                        // The outcome of the launched resolution comes back to the activity under
                        // request code 6666, so the activity's result handling has to match on
                        // that same value.
                        status.startResolutionForResult(activity, 6666);
                    } catch (IntentSender.SendIntentException e) {
                        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e);
                        Timber.Forest forest = Timber.Forest;
                        HuaweiBilling huaweiBilling = this.billing;
                        forest.tag(ApsAdExtensionsKt.getTAG(huaweiBilling));
                        forest.e(e);
                        return;
                    }
                }
                return;
            // The incoming result object is never read in this branch; the callback only acts as
            // the trigger for the two queries.
            default:
                HuaweiBilling huaweiBilling3 = this.billing;
                // The product request names exactly one product id. It uses price type 2, the same
                // value the owned-purchases request sets below.
                ArrayList arrayList = new ArrayList();
                arrayList.add("clsub001");
                ProductInfoReq productInfoReq = new ProductInfoReq();
                productInfoReq.setPriceType(2);
                productInfoReq.setProductIds(arrayList);
                FragmentActivity activity2 = this.activity;
                Task<ProductInfoResult> obtainProductInfo = Iap.getIapClient(activity2).obtainProductInfo(productInfoReq);
                // BillingSuccessListener type 1 receives the ProductInfoResult. A failed product
                // query goes to HuaweiBillingFailureListener type 1, which only records and logs.
                BillingSuccessListener billingSuccessListener = new BillingSuccessListener(huaweiBilling3, 1);
                obtainProductInfo.addOnSuccessListener(billingSuccessListener).addOnFailureListener(new HuaweiBillingFailureListener(huaweiBilling3, 1));
                OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
                ownedPurchasesReq.setPriceType(2);
                // The owned-purchases request is sent right after the product request without
                // waiting for it, so the code sets no order between the two queries' callbacks.
                Task<OwnedPurchasesResult> obtainOwnedPurchases = Iap.getIapClient(activity2).obtainOwnedPurchases(ownedPurchasesReq);
                BillingSuccessListener billingSuccessListener2 = new BillingSuccessListener(huaweiBilling3, 0);
                // Only a failed owned-purchases query reaches the type 2 failure listener, which
                // publishes a false subscription status. A failed product query goes to
                // the logging failure listener (type 1) instead.
                obtainOwnedPurchases.addOnSuccessListener(billingSuccessListener2).addOnFailureListener(new HuaweiBillingFailureListener(huaweiBilling3, 2));
                return;
        }
    }

    /**
     * The billing-first argument order selects type 1. The activity given here supplies the IAP
     * client for both queries.
     */
    public HuaweiBillingSuccessListener(HuaweiBilling huaweiBilling, FragmentActivity fragmentActivity) {
        this.type = 1;
        this.activity = fragmentActivity;
        this.billing = huaweiBilling;
    }
}
