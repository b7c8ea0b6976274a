/*
 * Hilt entry point in the fragment component: Hilt_EditorialContentFragment casts its component to
 * this type and calls inject once, on the first attach.
 */
package es.zenritec.editorialcontent.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EditorialContentFragment.class
)
public interface EditorialContentFragment_GeneratedInjector {
  void inject(EditorialContentFragment editorialContentFragment);
}
