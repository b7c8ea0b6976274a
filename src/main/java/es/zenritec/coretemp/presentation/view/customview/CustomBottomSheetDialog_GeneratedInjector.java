/*
 * Hilt entry point installed in the fragment component; Hilt_CustomBottomSheetDialog casts its
 * generated component to this interface and calls inject on first attach.
 */
package es.zenritec.coretemp.presentation.view.customview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CustomBottomSheetDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CustomBottomSheetDialog_GeneratedInjector {
    void inject(CustomBottomSheetDialog customBottomSheetDialog);
}
