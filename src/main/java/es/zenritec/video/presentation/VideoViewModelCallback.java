/*
 * Implements the view model's one-argument callbacks in one class, with functionId picking the
 * action: query handling, ad-targeting capture, related-video list updates, error handling,
 * current-video selection, ad tag URL and player id. Every UI-state change uses a compare-and-set
 * retry loop on uiStateFlow, so a concurrent update is reread and reapplied instead of lost.
 */
package es.zenritec.video.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.core.domain.model.CurrentConditions;
import es.zenritec.video.domain.model.RelatedVideoData;
import es.zenritec.video.presentation.mapper.RelatedVideoDisplayMapper;
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VideoViewModelCallback implements Function1 {
    public final int functionId;
    public final VideoViewModel viewModel;

    public VideoViewModelCallback(VideoViewModel videoViewModel, int i) {
        this.functionId = i;
        this.viewModel = videoViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map;
        switch (this.functionId) {
            case 0:
                String searchQuery = (String) obj;
                VideoViewModel videoViewModel = this.viewModel;
                // An empty query sets the related list, the first UiState field, to null;
                // copy$default's mask 14, binary 1110, keeps the other three fields as they are.
                // The query must be non-null, since its length is read.
                if (searchQuery.length() == 0) {
                    MutableStateFlow mutableStateFlow = videoViewModel.uiStateFlow;
                    Object obj2;
                    do {
                        obj2 = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(obj2, VideoViewModel.UiState.copy$default((VideoViewModel.UiState) obj2, null, null, null, null, 14)));
                } else {
                    // Any other query is handed, with the view model's scope, to BuildersKt.a
                    // through a VideoViewModel$getRelatedVideos$2 block.
                    BuildersKt.a(ViewModelKt.getViewModelScope(videoViewModel), null, new VideoViewModel$getRelatedVideos$2(videoViewModel, searchQuery, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 act the same: a null CurrentConditions in the pair's b field
                // leaves customParams null, dropping any targeting held before.
                CurrentConditions currentConditions = (CurrentConditions) ((Pair) obj).b;
                if (currentConditions != null) {
                    map = currentConditions.adTargeting;
                } else {
                    map = null;
                }
                this.viewModel.customParams = map;
                return Unit.INSTANCE;
            case 2:
                CurrentConditions currentConditions2 = (CurrentConditions) ((Pair) obj).b;
                if (currentConditions2 != null) {
                    map = currentConditions2.adTargeting;
                } else {
                    map = null;
                }
                this.viewModel.customParams = map;
                return Unit.INSTANCE;
            case 3:
                List videos = (List) obj;
                VideoViewModel videoViewModel2 = this.viewModel;
                // Maps the videos, then appends a copy of the current video at the end; for
                // example, three mapped videos plus a current video give a list of four, with the
                // current one last.
                ArrayList displayModels = CollectionsKt.I0(videoViewModel2.relatedVideoDisplayMapper.toDisplayModels(videos));
                RelatedVideoDisplayModel relatedVideoDisplayModel = ((VideoViewModel.UiState) videoViewModel2.uiState.getValue()).currentVideo;
                if (relatedVideoDisplayModel != null) {
                    displayModels.add(RelatedVideoDisplayModel.copyOf(relatedVideoDisplayModel));
                }
                // Only the list field is replaced; mask 14 keeps the rest.
                MutableStateFlow mutableStateFlow2 = videoViewModel2.uiStateFlow;
                Object obj3;
                do {
                    obj3 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(obj3, VideoViewModel.UiState.copy$default((VideoViewModel.UiState) obj3, displayModels, null, null, null, 14)));
                return Unit.INSTANCE;
            case 4:
                // The error is not read; the list is cleared exactly as for an empty query.
                BaseError error = (BaseError) obj;
                MutableStateFlow mutableStateFlow3 = this.viewModel.uiStateFlow;
                Object obj4;
                do {
                    obj4 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(obj4, VideoViewModel.UiState.copy$default((VideoViewModel.UiState) obj4, null, null, null, null, 14)));
                return Unit.INSTANCE;
            case 5:
                RelatedVideoData videoData = (RelatedVideoData) obj;
                VideoViewModel videoViewModel4 = this.viewModel;
                MutableStateFlow mutableStateFlow4 = videoViewModel4.uiStateFlow;
                Object obj5;
                VideoViewModel.UiState uiState3;
                String str;
                // Mask 5, binary 0101, keeps the first and third fields and sets currentVideo and
                // the title; videoData must be non-null, since its title is read inside the loop.
                do {
                    obj5 = mutableStateFlow4.getValue();
                    uiState3 = (VideoViewModel.UiState) obj5;
                    str = videoData.title;
                } while (!mutableStateFlow4.compareAndSet(obj5, VideoViewModel.UiState.copy$default(uiState3, null, RelatedVideoDisplayMapper.toDisplayModel(videoData), null, str, 5)));
                return Unit.INSTANCE;
            case 6:
                String str2 = (String) obj;
                this.viewModel.adTagUrl = str2;
                return Unit.INSTANCE;
            default:
                String str3 = (String) obj;
                VideoViewModel videoViewModel5 = this.viewModel;
                // An empty id is stored as null, so an empty string and no id look the same to
                // readers of playerId; a non-empty id is kept as given.
                if (str3.length() == 0) {
                    str3 = null;
                }
                videoViewModel5.playerId = str3;
                return Unit.INSTANCE;
        }
    }
}
