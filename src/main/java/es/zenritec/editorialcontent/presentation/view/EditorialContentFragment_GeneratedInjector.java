package es.zenritec.editorialcontent.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface EditorialContentFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, from onAttach, guarded by the injected flag.
   */
  void inject(EditorialContentFragment editorialContentFragment);
}
