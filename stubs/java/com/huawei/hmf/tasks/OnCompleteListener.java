// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): hmf tasks, the completion listener.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
