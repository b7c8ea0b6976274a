// Stand-in for the pull-to-refresh view com.belmevan.refresh.SSPullToRefreshLayout (its library is not on
// Maven Central). It is a plain androidx SwipeRefreshLayout: pulling down shows the standard spinner and
// calls the refresh listener. The Lottie animation, repeat and style settings are kept but not drawn.
package com.belmevan.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SSPullToRefreshLayout extends SwipeRefreshLayout {
    private String lottieAnimation;
    private RepeatMode repeatMode = RepeatMode.RESTART;
    private RepeatCount repeatCount = RepeatCount.ONCE;
    private RefreshStyle refreshStyle = RefreshStyle.NORMAL;

    public SSPullToRefreshLayout(Context context) {
        super(context);
    }

    public SSPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLottieAnimation(String assetFileName) {
        lottieAnimation = assetFileName;
    }

    public void setRepeatMode(RepeatMode mode) {
        repeatMode = mode;
    }

    public void setRepeatCount(RepeatCount count) {
        repeatCount = count;
    }

    public void setRefreshStyle(RefreshStyle style) {
        refreshStyle = style;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
        @Override
        void onRefresh();
    }

    public enum RepeatMode { RESTART, REVERSE, REPEAT }

    public enum RepeatCount { ONCE, INFINITE }

    public enum RefreshStyle { NORMAL, PINNED, FLOAT }
}
