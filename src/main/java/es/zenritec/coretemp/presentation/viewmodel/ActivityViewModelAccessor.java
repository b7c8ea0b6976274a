/*
 * Supplies one of three view-model collaborators from a FragmentActivity, picked by an integer tag
 * fixed at construction. Each invoke() asks the activity again and caches nothing.
 */
package es.zenritec.coretemp.presentation.viewmodel;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelAccessor implements Function0 {
    // 0: view model factory, 1: view model store, otherwise: creation extras
    public final int classId;
    public final FragmentActivity activity;

    public ActivityViewModelAccessor(FragmentActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any tag other than 0 or 1, including negative values, falls through to the
        // creation-extras branch.
        switch (this.classId) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
