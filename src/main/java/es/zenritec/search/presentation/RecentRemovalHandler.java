/*
 * Reacts to the outcome of removing a point from the recent list held by SearchViewModel. Variant
 * 0 takes a Boolean result and the other variant takes a BaseError. Every path sets a ShowFeedback
 * status on the view model's screenFlow and then calls updateBookmarkAnalytics with the point and
 * its favorite flag. Only a true result also hands SearchViewModel$getRecent$1, built with a
 * SearchViewModelCallback of variant 1, to BuildersKt.c on the view model's scope.
 */
package es.zenritec.search.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.core.domain.model.Poi;
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel;
import es.zenritec.coretemp.presentation.model.customview.FeedbackType;
import es.zenritec.coretemp.presentation.model.customview.FeedbackTypeTitle;
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class RecentRemovalHandler implements Function1 {
    // 0: handles the removal result, otherwise handles an error
    public final int variant;
    public final SearchViewModel searchViewModel;
    public final Poi poi;

    public RecentRemovalHandler(SearchViewModel searchViewModel, Poi poi, int variant) {
        this.variant = variant;
        this.searchViewModel = searchViewModel;
        this.poi = poi;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.variant) {
            case 0: {
                // Unboxing throws for a null or non-Boolean obj, so no feedback is shown in that
                // case.
                if (((Boolean) obj).booleanValue()) {
                    // The success feedback is set first. Only then is the recent-list work passed
                    // on and analytics recorded.
                    this.searchViewModel.screenFlow.setValue(new ScreenFlowStatus.CommonFlow.ShowFeedback(new FeedbackDisplayModel(FeedbackType.Success.INSTANCE, FeedbackTypeTitle.RecentRemoved.INSTANCE, null, 12)));
                    SearchViewModelCallback callback = new SearchViewModelCallback(this.searchViewModel, 1);
                    BuildersKt.c(ViewModelKt.getViewModelScope(this.searchViewModel), null, null, new SearchViewModel$getRecent$1(this.searchViewModel, callback, null), 3);
                    // A null feedback type marks success. The false branch passes Error instead.
                    // The final argument is true on every path in this class.
                    this.searchViewModel.updateBookmarkAnalytics(this.poi, this.poi.favorite, null, true);
                } else {
                    this.searchViewModel.screenFlow.setValue(new ScreenFlowStatus.CommonFlow.ShowFeedback(new FeedbackDisplayModel(FeedbackType.Error.INSTANCE, FeedbackTypeTitle.RecentRemovedError.INSTANCE, null, 12)));
                    this.searchViewModel.updateBookmarkAnalytics(this.poi, this.poi.favorite, FeedbackType.Error.INSTANCE, true);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The error's content is never read, so any BaseError gives the same feedback.
                BaseError error = (BaseError) obj;
                this.searchViewModel.screenFlow.setValue(new ScreenFlowStatus.CommonFlow.ShowFeedback(new FeedbackDisplayModel(FeedbackType.Error.INSTANCE, FeedbackTypeTitle.RecentRemovedError.INSTANCE, null, 12)));
                // The screen shows RecentRemovedError, as it does for a false result, but
                // analytics receive Warning. That is the only value that tells this path apart
                // from the false branch.
                this.searchViewModel.updateBookmarkAnalytics(this.poi, this.poi.favorite, FeedbackType.Warning.INSTANCE, true);
                return Unit.INSTANCE;
            }
        }
    }
}
