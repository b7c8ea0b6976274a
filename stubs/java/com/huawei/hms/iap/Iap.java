// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): HMS In-App Purchases, the entry point. The client answers unpaid: the store is ready, no product
// is sold, nothing is owned, and a purchase fails as when no Huawei ID is signed in (60050).
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;
import com.huawei.hms.support.api.client.Status;

public final class Iap {
    /** OrderStatusCode.ORDER_HWID_NOT_LOGIN */
    static final int ORDER_HWID_NOT_LOGIN = 60050;
    /** OrderStatusCode.ORDER_STATE_CANCEL */
    static final int ORDER_STATE_CANCEL = 60000;

    private Iap() {}

    public static IapClient getIapClient(Context context) {
        return new IapClient() {
            @Override
            public Task<IsEnvReadyResult> isEnvReady() {
                return Tasks.fromResult(new IsEnvReadyResult(Status.SUCCESS));
            }

            @Override
            public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
                return Tasks.fromResult(new ProductInfoResult());
            }

            @Override
            public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
                return Tasks.fromResult(new OwnedPurchasesResult());
            }

            @Override
            public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
                return Tasks.fromException(new IapApiException(new Status(ORDER_HWID_NOT_LOGIN, "Not signed in")));
            }

            @Override
            public Task<StartIapActivityResult> startIapActivity(StartIapActivityReq req) {
                return Tasks.fromException(new IapApiException(new Status(ORDER_HWID_NOT_LOGIN, "Not signed in")));
            }

            @Override
            public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
                return new PurchaseResultInfo(ORDER_STATE_CANCEL);
            }
        };
    }
}
