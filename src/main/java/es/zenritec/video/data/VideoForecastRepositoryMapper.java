/*
 * Wraps the repository's RelatedVideoEntityMapper as a one-argument Kotlin function, so a single
 * class can serve as either a list-mapping step or a single-response mapping step.
 */
package es.zenritec.video.data;

import es.zenritec.video.data.mapper.RelatedVideoEntityMapper;
import es.zenritec.video.data.model.JWPlayerVideoEntityResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VideoForecastRepositoryMapper implements Function1 {
    public final int kind;
    public final VideoForecastRepository repository;

    public VideoForecastRepositoryMapper(VideoForecastRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object payload) {
        // Kind 0 casts the payload to a List and passes it to mapList. Any other kind casts it to
        // JWPlayerVideoEntityResponse and calls map. A payload that does not match the kind throws
        // ClassCastException, and the mapper is fetched from the repository on every call.
        switch (kind) {
            case 0:
                List it = (List) payload;
                return this.repository.getRelatedVideoEntityMapper().mapList(it);
            default:
                JWPlayerVideoEntityResponse response = (JWPlayerVideoEntityResponse) payload;
                return this.repository.getRelatedVideoEntityMapper().map(response);
        }
    }
}
