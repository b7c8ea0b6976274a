// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): hmf tasks, the success listener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
