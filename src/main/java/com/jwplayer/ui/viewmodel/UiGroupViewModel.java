/*
 * Base for menus that hold a UiGroup and three LiveData values: a level list, the selected level
 * and a flag for whether several levels exist. y0 starts the list as an empty list rather than
 * null.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.ArrayList;

public abstract class UiGroupViewModel<T> extends UiViewModel implements com.jwplayer.ui.d_2 {
    public final UiGroup uiGroup;
    public final MutableLiveData levels = new MutableLiveData();
    public final MutableLiveData selectedLevel = new MutableLiveData();
    public final MutableLiveData hasMultipleLevels = new MutableLiveData();

    public UiGroupViewModel(com.longtailvideo.jwplayer.f.a.a.f eventBus, UiGroup uiGroup, com.jwplayer.ui.g uiHost) {
        super(eventBus, uiHost);
        this.uiGroup = uiGroup;
    }

    @Override
    public final UiGroup a() {
        return this.uiGroup;
    }

    @Override
    public void y0(PlayerConfig config) {
        super.y0(config);
        // An empty list still makes the two-entry check in QualityLevelMenu.hasSelectableLevels
        // return false.
        this.levels.setValue(new ArrayList());
    }
}
