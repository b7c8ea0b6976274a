/*
 * Turns ad events into LiveData for the ad UI: pod text, remaining time, skip countdown and
 * labels, progress, playing state and loading state. y0 loads default strings from a Context,
 * applies any VAST text customizations from the advertising config, then subscribes to ad,
 * controls and view events and registers with adController. A0 undoes those registrations and B0
 * nulls the references, so A0 must come first. Templates that use xx or %d are rewritten to %1$d
 * so String.format can insert the number. C0 can enable the view only when VAST customizations
 * exist and a flag read from playerCore is set.
 */
package com.jwplayer.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.clima.weatherapp.R;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.ui.viewmodels.VastAdsViewModel;

public final class VastAdViewModel extends c implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdMetaListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdTimeListener, VideoPlayerEvents.OnControlsListener, VideoPlayerEvents.OnFullscreenListener, VastAdsViewModel, com.jwplayer.ui.b_2.a_2 {
    public com.longtailvideo.jwplayer.f.a.a.a_2 adEvents;
    public com.longtailvideo.jwplayer.f.a.a.f playerEvents;
    public com.longtailvideo.jwplayer.f.a.a.h_2 viewEvents;
    public com.longtailvideo.jwplayer.f.v playerCore;
    public com.jwplayer.ui.b_2 adController;
    public MutableLiveData isFullscreen;
    public MutableLiveData adId;
    public MutableLiveData adPodText;
    public MutableLiveData currentAdTime;
    public MutableLiveData totalAdTime;
    public MutableLiveData isSkipAvailable;
    public MutableLiveData isFinalCountdown;
    public MutableLiveData skipLabel;
    public MutableLiveData remainingTimeLabel;
    public MutableLiveData remainingTimeTextLong;
    public MutableLiveData remainingTimeTextShort;
    public MutableLiveData adPlaying;
    public MutableLiveData loading;
    public MutableLiveData loadingLabel;
    /**
     * Skip offset in the same unit as the ad position, or -1 when unset. onAdTime unboxes it, so
     * either y0 (with customizations) or onAdMeta must set it before the first time event.
     */
    public MutableLiveData skipOffset;
    public MutableLiveData skipMessage;
    public MutableLiveData progressVisible;
    public MutableLiveData adProgress;
    public MutableLiveData adDuration;
    public com.longtailvideo.jwplayer.o.a.b adResources;
    /**
     * The defaults come from resources in y0. The matching *Template strings come from VAST
     * customizations and replace the defaults when they are non-empty.
     */
    public String skipTextDefault;
    public String skipTextTemplate;
    public String adPodFormat;
    public String adPodTemplate;
    public String remainingTimeFormat;
    public String remainingTimeTemplate;
    public String loadingAdLabel;
    public String skipMessageDefault;
    public String skipMessageTemplate;
    /**
     * Set in y0. Without customizations, C0 never enables the view.
     */
    public boolean hasVastCustomizations;
    public boolean isAdPlaying;
    public boolean isProgressEnabled;
    public com.jwplayer.b.b_2 adState;
    public com.jwplayer.b.a_2 adSession;

    public VastAdViewModel(com.longtailvideo.jwplayer.f.a.a.f eventBus) {
        super(eventBus);
    }

    @Override
    public final void A0() {
        super.A0();
        this.adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_IMPRESSION, this);
        this.adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_START, this);
        this.adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, this);
        this.adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PLAY, this);
        this.adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PAUSE, this);
        this.adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_TIME, this);
        this.adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_META, this);
        this.playerEvents.c(com.longtailvideo.jwplayer.f.a.b.f.CONTROLS, this);
        this.viewEvents.c(com.longtailvideo.jwplayer.f.a.b.o_2.d, this);
        this.adController.o.remove(this);
    }

    @Override
    public final void B0() {
        super.B0();
        this.adEvents = null;
        this.playerEvents = null;
        this.viewEvents = null;
        this.adController = null;
    }

    @Override
    public final void C0(Boolean enabled) {
        // All three conditions must hold. For example, onAdBreakStart calls C0(true) but passes
        // false when there are no VAST customizations.
        super.C0(enabled && this.playerCore.j.b.r.q && this.hasVastCustomizations);
    }

    public final String formatTimeRemaining(double position, double duration, boolean addAdPodText) {
        // Rounds to whole units: position 12.4 with duration 30 gives round(17.6) = 18.
        int remaining = (int)Math.round(duration - position);
        // Also records the raw position and duration, which onAdTime therefore writes twice per
        // event with the same values.
        this.currentAdTime.setValue(position);
        this.totalAdTime.setValue(duration);
        // The pod text becomes part of the format string, so any % in it is read as a format
        // specifier. For example, "Ad 1 of 2 " plus "%1$d s" with 18 gives "Ad 1 of 2 18 s".
        return addAdPodText ? String.format((String)this.adPodText.getValue() + (String)this.remainingTimeLabel.getValue(), remaining) : String.format((String)this.remainingTimeLabel.getValue(), remaining);
    }

    @Override
    public final void onAdPause(AdPauseEvent ev) {
        this.isAdPlaying = false;
        this.adPlaying.setValue(false);
        com.jwplayer.ui.b_2 controller = this.adController;
        Runnable pending = controller.m;
        // If adController holds a runnable in m, it is removed from c's callbacks. Nothing here
        // posts it again.
        if (pending != null) {
            controller.c.removeCallbacks(pending);
        }
    }

    @Override
    public final void onAdPlay(AdPlayEvent ev) {
        this.isAdPlaying = true;
        this.adPlaying.setValue(true);
        this.adController.b();
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent ev) {
        this.C0(true);
        // At break start the progress visibility is reset, and skip is hidden until onAdTime finds
        // a usable offset.
        this.progressVisible.setValue(this.isProgressEnabled);
        this.isSkipAvailable.setValue(false);
        this.loadingLabel.setValue(this.loadingAdLabel);
    }

    @Override
    public final void onAdImpression(AdImpressionEvent ev) {
        this.adId.setValue(ev.c);
        MutableLiveData podText = this.adPodText;
        String template = this.adPodTemplate;
        String text = "";
        // Pod text appears only for pods of two or more ads, and a single ad gives an empty
        // string. In the template, ev.f fills the current placeholder and ev.e the length
        // placeholder. For example, f=2 and e=3 give "Ad 2 of 3".
        if (ev.e > 1) {
            if (template != null && !template.equals("")) {
                text = template.replace("__AD_POD_CURRENT__", Integer.toString(ev.f)).replace("__AD_POD_LENGTH__", Integer.toString(ev.e));
            } else {
                // Without a template, the resource format receives f and then e as its two
                // arguments.
                text = String.format(this.adPodFormat, ev.f, ev.e);
            }
        }

        podText.setValue(text);
    }

    @Override
    public final void a() {
        this.loading.setValue(false);
    }

    @Override
    public final void b() {
        this.loading.setValue(true);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent ev) {
        // Disables the view and resets progress to zero, so the next break starts with an empty
        // bar.
        this.C0(false);
        this.progressVisible.setValue(this.isProgressEnabled);
        this.adProgress.setValue(0.0D);
        this.adController.b();
        // For VAST breaks, the controller's pending m runnable is also cancelled after b(). Other
        // clients get a second b() call instead.
        if (ev.b == AdClient.VAST) {
            com.jwplayer.ui.b_2 controller = this.adController;
            Runnable pending = controller.m;
            if (pending != null) {
                controller.c.removeCallbacks(pending);
            }
        } else {
            this.adController.b();
        }

    }

    @Override
    public final void onAdTime(AdTimeEvent ev) {
        // The long text has the pod prefix and the short text does not. Both use ev.c as the
        // position and ev.b as the duration.
        this.remainingTimeTextLong.setValue(this.formatTimeRemaining(ev.c, ev.b, true));
        this.remainingTimeTextShort.setValue(this.formatTimeRemaining(ev.c, ev.b, false));
        // Scaled by 1000 and truncated to int: 12.3456 gives 12345. abs keeps both values
        // non-negative.
        Double progressVal = Double.valueOf(1000.0D * ev.c);
        Double durationVal = Double.valueOf(1000.0D * ev.b);
        int progress = Math.abs(progressVal.intValue());
        int duration = Math.abs(durationVal.intValue());
        this.adDuration.setValue((double)duration);
        this.adProgress.setValue((double)progress);
        int offset = ((Integer)this.skipOffset.getValue()).intValue();
        int progressSec = (int)Math.floor(ev.c);
        // Skip is available only when the offset is zero or more and less than the duration, so -1
        // turns it off. For example, offset 5 with duration 30 gives true.
        this.isSkipAvailable.setValue(offset < ev.b && offset >= 0);
        // Units left before skip: offset 5 at position 2.7 gives 5 - floor(2.7) = 3, which is
        // formatted into skipMessage. From position 5 on, time is 0 or less and the label becomes
        // skipTextDefault.
        int time = offset - progressSec;
        boolean isFinal = time <= 0;
        this.isFinalCountdown.setValue(isFinal);
        this.skipLabel.setValue(isFinal ? this.skipTextDefault : String.format((String)this.skipMessage.getValue(), time));
    }

    @Override
    public final void onAdMeta(AdMetaEvent ev) {
        // ev.b is stored as the skip offset and overrides any offset set in y0.
        int offset = ev.b;
        // Templates may use "xx" or %d as the placeholder for the number
        String template = this.remainingTimeTemplate;
        // (?i)\bxx\b matches a standalone xx in any case and %d matches literally. Both become
        // %1$d, and the $ is escaped in the replacement. For example, "Skip in xx" becomes "Skip
        // in %1$d".
        this.remainingTimeLabel.setValue(TextUtils.isEmpty(template) ? this.remainingTimeFormat : template.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        template = this.skipMessageTemplate;
        this.skipMessage.setValue(TextUtils.isEmpty(template) ? this.skipMessageDefault : template.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        template = this.skipTextTemplate;
        this.skipLabel.setValue(TextUtils.isEmpty(template) ? this.skipTextDefault : template.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        this.skipOffset.setValue(offset);
    }

    @Override
    public final void onFullscreen(FullscreenEvent ev) {
        this.isFullscreen.setValue(ev.b);
    }

    @Override
    public final void y0(PlayerConfig config) {
        super.y0(config);
        com.longtailvideo.jwplayer.o.a.b provider = this.adResources;
        // The Context in adResources' a field supplies every resource string below.
        Context resources = provider.a;
        this.adPodFormat = resources.getString(R.string.jwplayer_advertising_ad_x_of_y);
        this.remainingTimeFormat = resources.getString(R.string.jwplayer_advertising_remaining_time);
        this.loadingAdLabel = resources.getString(R.string.jwplayer_advertising_loading_ad);
        provider.e();
        this.skipMessageDefault = resources.getString(R.string.jwplayer_advertising_skip_message);
        this.skipTextDefault = resources.getString(R.string.jwplayer_advertising_skip_text);
        // Starts with the resource default label. The customizations below may replace it.
        this.remainingTimeLabel.setValue(TextUtils.isEmpty("") ? this.remainingTimeFormat : "".replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        AdvertisingConfig adConfig = config.q;
        // instanceof is false for null or any other config type, which leaves the defaults in
        // place and keeps C0 disabled.
        this.hasVastCustomizations = adConfig instanceof AdvertisingWithVastCustomizations;
        if (this.hasVastCustomizations) {
            AdvertisingWithVastCustomizations customConfig = (AdvertisingWithVastCustomizations)adConfig;
            this.remainingTimeTemplate = customConfig.f;
            this.remainingTimeLabel.setValue(TextUtils.isEmpty(this.remainingTimeTemplate) ? this.remainingTimeFormat : this.remainingTimeTemplate.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.skipMessageTemplate = customConfig.d;
            this.skipMessage.setValue(TextUtils.isEmpty(this.skipMessageTemplate) ? this.skipMessageDefault : this.skipMessageTemplate.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.skipTextTemplate = customConfig.c;
            this.skipLabel.setValue(TextUtils.isEmpty(this.skipTextTemplate) ? this.skipTextDefault : this.skipTextTemplate.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.adPodTemplate = customConfig.m;
            Integer skipOffset = customConfig.e;
            // A missing offset becomes -1, which onAdTime treats as not skippable.
            int skipOffsetSeconds = skipOffset != null ? skipOffset.intValue() : -1;
            this.skipOffset.setValue(skipOffsetSeconds);
            this.currentAdTime.setValue(0.0D);
        }

        // Subscriptions come after the strings and templates are ready, so handlers never see them
        // unset.
        this.adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_IMPRESSION, this);
        this.adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_START, this);
        this.adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, this);
        this.adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PLAY, this);
        this.adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PAUSE, this);
        this.adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_TIME, this);
        this.adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_META, this);
        this.playerEvents.a(com.longtailvideo.jwplayer.f.a.b.f.CONTROLS, this);
        this.viewEvents.a(com.longtailvideo.jwplayer.f.a.b.o_2.d, this);
        // Added to adController's o collection and removed again in A0, so each y0 should be
        // paired with one A0.
        this.adController.o.add(this);
    }
}
