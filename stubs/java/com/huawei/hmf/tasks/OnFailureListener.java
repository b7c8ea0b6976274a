// Stand-in for Huawei HMS Core (served from Huawei's own repository, not from Maven Central): hmf tasks, the failure listener.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
