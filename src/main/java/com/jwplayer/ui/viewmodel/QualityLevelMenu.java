/*
 * Keeps the list of quality levels, the selected level and a menu title in LiveData, and player
 * events drive all three. y0 caches the base title, subscribes to the levels, levels-changed,
 * visual-quality and playlist-item events, and resets the title and the multiple-levels flag. A0
 * unsubscribes and clears the list and the selection. B0 nulls the collaborators, so A0 must run
 * before B0. When a new level list arrives, onLevels tries to keep the current selection by
 * matching labels, and tells levelSelector to switch when the index differs.
 */
package com.jwplayer.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.QualityLevelMenuViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QualityLevelMenu extends UiGroupViewModel<QualityLevel> implements VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnVisualQualityListener, QualityLevelMenuViewModel {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. Captures the first run of digits followed by p, for
     * example "720p" from "HD 720p" or "720P".
     */
    public static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", 2);
    /**
     * Also case-insensitive, with an optional single space, so both "800kbps" and "800 kbps"
     * match.
     */
    public static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", 2);
    /**
     * The constructor does not set the fields below, so they must be assigned before y0 runs.
     */
    public com.longtailvideo.jwplayer.f.a.a.p eventBus;
    public com.longtailvideo.jwplayer.f.a.a.o_2 playlistEvents;
    public com.jwplayer.b.g levelSelector;
    public MutableLiveData titleLiveData;
    public String baseTitle;
    public com.longtailvideo.jwplayer.o.a.b titleProvider;

    public QualityLevelMenu(com.longtailvideo.jwplayer.f.a.a.f eventBus, UiGroup uiGroup, com.jwplayer.ui.g uiHost) {
        super(eventBus, uiGroup, uiHost);
    }

    @Override
    public final void y0(PlayerConfig config) {
        super.y0(config);
        // Cached so that onVisualQuality can rebuild the title from it on every event.
        this.baseTitle = this.titleProvider.a();
        this.eventBus.a(com.longtailvideo.jwplayer.f.a.b.m.LEVELS, this);
        this.eventBus.a(com.longtailvideo.jwplayer.f.a.b.m.LEVELS_CHANGED, this);
        this.eventBus.a(com.longtailvideo.jwplayer.f.a.b.m.VISUAL_QUALITY, this);
        this.playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
        this.titleLiveData.setValue(this.baseTitle);
        // Stays false until a levels event delivers more than one level.
        this.hasMultipleLevels.setValue(false);
    }

    @Override
    public final void A0() {
        super.A0();
        this.eventBus.c(com.longtailvideo.jwplayer.f.a.b.m.LEVELS, this);
        this.eventBus.c(com.longtailvideo.jwplayer.f.a.b.m.LEVELS_CHANGED, this);
        this.eventBus.c(com.longtailvideo.jwplayer.f.a.b.m.VISUAL_QUALITY, this);
        this.playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
        // A null list makes hasSelectableLevels return false and makes onLevelsChanged skip its
        // lookup.
        this.levels.setValue(null);
        this.selectedLevel.setValue(null);
    }

    @Override
    public final void B0() {
        super.B0();
        this.eventBus = null;
        this.playlistEvents = null;
        this.titleProvider = null;
        this.levelSelector = null;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent ev) {
        // The selection is kept on purpose, so that onLevels can try to match it against the next
        // item's levels.
        this.levels.setValue(null);
        this.hasMultipleLevels.setValue(false);
    }

    public final boolean hasSelectableLevels() {
        // True only when the list exists and has at least two entries. A null, empty or
        // single-entry list gives false.
        return this.levels.getValue() != null && ((List) this.levels.getValue()).size() > 1;
    }

    @Override
    public final void onLevels(LevelsEvent ev) {
        // The event's index is used unless the current selection is matched below. It is ignored
        // if it falls outside the list.
        int newIndex = ev.c;
        QualityLevel currentLevel = (QualityLevel) this.selectedLevel.getValue();
        List<QualityLevel> levels = ev.b;
        if (currentLevel != null) {
            // Keep the current selection: match by label, then by resolution or bitrate text
            Iterator iterator = levels.iterator();

            QualityLevel level;
            String res1;
            boolean matched = false;
            while (iterator.hasNext()) {
                level = (QualityLevel) iterator.next();
                String levelLabel = level.c();
                String currentLabel = currentLevel.c();
                // A level matches if its c() label equals the current one, or both labels contain
                // the same resolution token, or both contain the same bitrate token. For example,
                // "Auto 720p" and "720P HD" match on 720p, ignoring case.
                if (!levelLabel.equals(currentLabel)) {
                    Matcher matcher = resolutionPattern.matcher(levelLabel);
                    res1 = matcher.find() ? matcher.group(1) : "";
                    String res2 = "";
                    Matcher matcher2 = resolutionPattern.matcher(currentLabel);
                    if (matcher2.find()) {
                        res2 = matcher2.group(1);
                    }

                    // An empty token never matches, so two labels without any resolution fall
                    // through to the bitrate test.
                    if (res1.isEmpty() || res2.isEmpty() || !res1.equalsIgnoreCase(res2)) {
                        String bit1 = "";
                        Matcher matcher3 = bitratePattern.matcher(levelLabel);
                        if (matcher3.find()) {
                            bit1 = matcher3.group(1);
                        }

                        String bit2 = "";
                        Matcher matcher4 = bitratePattern.matcher(currentLabel);
                        if (matcher4.find()) {
                            bit2 = matcher4.group(1);
                        }

                        // No equal label, resolution or bitrate was found, so the next level is
                        // tried.
                        if (bit1.isEmpty() || bit2.isEmpty() || !bit1.equalsIgnoreCase(bit2)) {
                            continue;
                        }
                    }
                }

                // The selector is called only when the c field differs, so an unchanged level does
                // not trigger a switch.
                if (currentLevel.c != level.c) {
                    this.levelSelector.a(level.c);
                }

                // The matched level's c field then serves as the list index below, so the
                // selection becomes levels.get(c), not necessarily the matched object.
                newIndex = level.c;
                matched = true;
                break;
            }

            // Otherwise fall back to a level with the same d value
            if (!matched) {
                // Fallback on the numeric d field: the first level with an equal d wins. If none
                // matches, the event's index stays.
                iterator = levels.iterator();

                while (iterator.hasNext()) {
                    level = (QualityLevel) iterator.next();
                    if (level.d == currentLevel.d) {
                        if (currentLevel.c != level.c) {
                            this.levelSelector.a(level.c);
                        }

                        newIndex = level.c;
                        break;
                    }
                }
            }
        }

        // An out-of-range index such as -1 leaves the previous selection unchanged.
        if (newIndex >= 0 && newIndex < levels.size()) {
            this.selectedLevel.setValue(levels.get(newIndex));
        }

        // The list is published after the selection, so observers of levels already see the
        // updated selection.
        this.levels.setValue(levels);
        this.hasMultipleLevels.setValue(this.hasSelectableLevels());
    }

    @Override
    public final MutableLiveData h() {
        return this.hasMultipleLevels;
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent ev) {
        // With no list yet, or after A0 or a playlist-item reset, this handler only refreshes the
        // flag.
        if (this.levels.getValue() != null) {
            List<QualityLevel> levels = (List) this.levels.getValue();
            int index = ev.b;
            if (index >= 0 && index < levels.size()) {
                this.selectedLevel.setValue(levels.get(index));
            }
        }

        this.hasMultipleLevels.setValue(this.hasSelectableLevels());
    }

    @Override
    public final void onVisualQuality(VisualQualityEvent ev) {
        QualityLevel level = ev.d;
        // Only automatic or initial quality changes can add a level label to the title.
        boolean forUs = ev.c == VisualQualityEvent.Reason.AUTO || ev.c == VisualQualityEvent.Reason.INITIAL;
        String newTitle = this.baseTitle;
        VisualQualityEvent.Mode mode = ev.b;
        // In automatic mode the title also shows the label of the level being played
        if (mode == VisualQualityEvent.Mode.AUTO && forUs) {
            // For example, base "Quality" and label "720p" give "Quality - 720p". Any other mode
            // or reason restores the base title.
            newTitle = newTitle + " - " + level.c();
        }

        this.titleLiveData.setValue(newTitle);
        this.hasMultipleLevels.setValue(this.hasSelectableLevels());
    }
}
