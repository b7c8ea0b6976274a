/*
 * Builds the content of a ConstraintLayout for the map detail screen: a date bar, the map image, a
 * progress slider, a play or pause icon and, while loading, a Lottie animation. Content declares
 * five references in two createRefs groups. Each child's ConstrainScope block is remembered, so it
 * is rebuilt only when the offsets or references it captures change. All shown values come from
 * uiState, and slider drags and icon clicks go through callbacks built from the view model,
 * coroutine scope and animatable. Content is reached through invoke, and a helpers hash taken
 * before and after the children decides whether sideEffect runs.
 */
package es.zenritec.maps.presentation.feature.detail

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.ImageLoader
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.ComposeLayoutKt
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.composable.component.LottieInternal
import es.zenritec.core.presentation.extensions.capitalizeFirst
import es.zenritec.core.presentation.extensions.isSameDate
import es.zenritec.core.presentation.theme.accentColor
import es.zenritec.core.presentation.theme.primaryColor
import es.zenritec.core.presentation.theme.secondaryColor
import es.zenritec.core.presentation.theme.textColor
import es.zenritec.maps.presentation.feature.type.composable.MapImage
import java.util.Calendar
import java.util.Date
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content lambda that gets every value it needs through its constructor. The offsets
 * are plain floats fixed for this instance, while uiState is read during composition, so a change
 * to it recomposes the parts that read it.
 */
class MapTypeConstraintLayout5(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val offsetX: Float,
    private val offsetY: Float,
    private val sliderOffsetY: Float,
    private val imageLoader: ImageLoader,
    private val sliderOffsetX: Float,
    private val coroutineScope: CoroutineScope,
    private val viewModel: MapTypeViewModel,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val uiState: State<MapTypeViewModel.UiState>,
    private val iconOffsetY: Float,
    private val context: Context
) :
    (Composer, Int) -> Unit {

    /**
     * Stores Content as a composable lambda so that invoke can call it in the (Composer, Int)
     * function shape this class implements.
     */
    private val content: @Composable () -> Unit = { Content() }

    // Runs the composable content with the caller's composer and change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, unchangedInt: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, unchangedInt)
    }

    /**
     * Declares the children in a fixed order: date bar, map image, slider, icon and the optional
     * loading box. beginHelpersHashCode runs before any reference is created and
     * endHelpersHashCode after the last child, so the two values bracket every reference and
     * constraint block of this run.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        val composer = currentComposer
        state.value = Unit
        val previousHelpersHashCode =
            ComposeLayoutKt.beginHelpersHashCode(scope, composer, 1668377725)
        // The first group holds the date bar (component1), the map image (component2) and the
        // loading box (component3). component3 is constrained only while uiState reports loading.
        val createRefs = scope.createRefs()
        val component1 = createRefs.component1()
        val component2 = createRefs.component2()
        val component3 = createRefs.component3()
        // The second group holds the slider (component12) and the play icon (component22).
        val createRefs2 = scope.createRefs()
        val component12 = createRefs2.component1()
        val component22 = createRefs2.component2()
        // A 40 dp bar with 4 dp rounded corners, filled with the accent colour. constrainAs is
        // added later, inside the layout scope.
        val dateBarModifier =
            Modifier.height(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(accentColor)
        composer.startReplaceGroup(-1633490746)
        // Every constraint block follows the same remember pattern. Each changed call compares an
        // input with the value stored at the last composition, and Composer.Empty marks a slot
        // that was never written. The block is therefore created on the first composition and
        // recreated only when offsetX or offsetY differs. The non-short-circuit or makes every
        // changed call run, so each input's stored value is updated even when an earlier input
        // already changed.
        val changedOffsetX = composer.changed(offsetX) or composer.changed(offsetY)
        var rememberedValue2 = composer.rememberedValue()
        if (changedOffsetX || rememberedValue2 === Composer.Companion.Empty) {
            val value2 = MapTypeConstraintBlock1(offsetX, offsetY)
            composer.updateRememberedValue(value2)
            rememberedValue2 = value2
        }
        val function1 = rememberedValue2 as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        Box(
            modifier = with(scope) { dateBarModifier.constrainAs(component1, function1) },
            contentAlignment = Alignment.Center
        ) {
            // Read inside the Box content, so a new mapDetailData recomposes this text.
            val mapDetailData = uiState.value.mapDetailData
            val dateText =
                if (mapDetailData != null) {
                    // mapDetailData.second goes to Date(long), so it is milliseconds since the
                    // epoch. mapDetailData.first is used below as the map image source.
                    val date = Date(mapDetailData.second)
                    val today = Date()
                    // Tomorrow is today plus one calendar day through Calendar.add, which rolls
                    // over month and year ends; for example, 31 December becomes 1 January.
                    val calendarTomorrow = Calendar.getInstance()
                    calendarTomorrow.time = Date()
                    calendarTomorrow.add(Calendar.DATE, 1)
                    val tomorrowTime = calendarTomorrow.time
                    // Example: a time today at 14:30 gives the today string, a space and 14:30,
                    // and a time on the next day gives the tomorrow string instead. Any other day,
                    // past days included, gives the full weekday name in DateHelper.locale plus
                    // the time, passed through capitalizeFirst.
                    if (date.isSameDate(today)) {
                        context.resources.getString(R.string.today) + " " +
                            SimpleDateFormat("HH:mm", DateHelper.locale).format(date)
                    } else if (date.isSameDate(tomorrowTime)) {
                        context.resources.getString(R.string.tomorrow) + " " +
                            SimpleDateFormat("HH:mm", DateHelper.locale).format(date)
                    } else {
                        SimpleDateFormat("EEEE HH:mm", DateHelper.locale)
                            .format(date)
                            .capitalizeFirst()
                    }
                } else {
                    null
                }
            // Without mapDetailData the bar stays visible and shows an empty string.
            Text(
                text = dateText ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
        }
        composer.startReplaceGroup(-1224400529)
        // The image block captures the slider and date bar references along with offsetY and
        // sliderOffsetY. The image is laid out against both children, and its block is rebuilt if
        // either reference changes.
        val changedComponent1 =
            composer.changed(component12) or composer.changed(component1) or composer
                .changed(
                    offsetY
                ) or composer.changed(sliderOffsetY)
        var rememberedValue3 = composer.rememberedValue()
        if (changedComponent1 || rememberedValue3 === Composer.Companion.Empty) {
            val value3 =
                MapTypeConstraintBlock3(
                    offsetY,
                    sliderOffsetY,
                    component12,
                    component1
                )
            composer.updateRememberedValue(value3)
            rememberedValue3 = value3
        }
        val function12 = rememberedValue3 as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        // When mapDetailData is absent, MapImage gets an empty source string. The image is scaled
        // with ContentScale.Fit.
        MapImage(
            with(scope) { Modifier.fillMaxWidth().constrainAs(component2, function12) },
            uiState.value.mapDetailData
                ?.first
                ?: "",
            imageLoader,
            null,
            0.0f,
            ContentScale.Fit
        )
        // The colours are positional in SliderDefaults.colors order: thumb, disabled thumb, active
        // track, inactive track, disabled active track, disabled inactive track. So the disabled
        // slider keeps the same primary and secondary colours while the map plays.
        val colors =
            SliderDefaults.colors(
                primaryColor,
                primaryColor,
                primaryColor,
                secondaryColor,
                primaryColor,
                secondaryColor
            )
        composer.startReplaceGroup(-1746271574)
        // The slider's block captures the icon reference, offsetX and sliderOffsetX. The icon's
        // block below captures the slider reference, so each of the two is laid out against the
        // other.
        val changedComponent2 =
            composer.changed(offsetX) or composer.changed(sliderOffsetX) or composer
                .changed(
                    component22
                )
        var rememberedValue4 = composer.rememberedValue()
        if (changedComponent2 || rememberedValue4 === Composer.Companion.Empty) {
            val value4 =
                MapTypeConstraintBlock4(component22, offsetX, sliderOffsetX)
            composer.updateRememberedValue(value4)
            rememberedValue4 = value4
        }
        val function13 = rememberedValue4 as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        val sliderModifier =
            with(scope) { Modifier.height(40.dp).constrainAs(component12, function13) }
        composer.startReplaceGroup(-1224400529)
        // changedInstance compares by identity and changed compares uiState by equality. The drag
        // callback is rebuilt when any of its four captured objects is replaced.
        val changedSliderInputs =
            composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel) or
                composer.changedInstance(animatable) or composer.changed(uiState)
        var rememberedValue5 = composer.rememberedValue()
        if (changedSliderInputs || rememberedValue5 === Composer.Companion.Empty) {
            val value5 =
                MapTypeConstraintBlock5(animatable, uiState, viewModel, coroutineScope)
            composer.updateRememberedValue(value5)
            rememberedValue5 = value5
        }
        val onValueChange = rememberedValue5 as (Float) -> Unit
        composer.endReplaceGroup()
        // The slider shows uiState progress on a 0 to 1 range; for example, 0.5 puts the thumb
        // halfway. It is disabled while the map plays, so user drags reach onValueChange only when
        // playback is stopped.
        Slider(
            value = uiState.value.progress,
            onValueChange = onValueChange,
            modifier = sliderModifier,
            enabled = !uiState.value.isMapPlaying,
            valueRange = 0.0f..1.0f,
            colors = colors
        )
        // Shows the pause drawable while isMapPlaying is true and the play arrow otherwise.
        val painter =
            if (uiState.value.isMapPlaying) {
                painterResource(R.drawable.ic_baseline_pause_24)
            } else {
                painterResource(R.drawable.ic_baseline_play_arrow_24)
            }
        val sizedModifier =
            ComposeLayoutKt.sizedModifier(
                R.dimen.default_icon_size,
                composer,
                0,
                Modifier,
                -1224400529
            )
        // The click callback captures the same four objects as the slider callback and is rebuilt
        // under the same conditions.
        val changedUiState =
            composer.changed(uiState) or composer.changedInstance(viewModel) or composer
                .changedInstance(
                    coroutineScope
                ) or composer.changedInstance(animatable)
        var rememberedValue6 = composer.rememberedValue()
        if (changedUiState || rememberedValue6 === Composer.Companion.Empty) {
            val function0 = MapTypeConstraintBlock6(
                animatable,
                uiState,
                viewModel,
                coroutineScope
            )
            composer.updateRememberedValue(function0)
            rememberedValue6 = function0
        }
        val function14 = rememberedValue6 as () -> Unit
        composer.endReplaceGroup()
        // clickable is applied to the default_icon_size modifier before constrainAs, so the click
        // area is the icon's sized box.
        val clickableModifier = sizedModifier.clickable(onClick = function14)
        composer.startReplaceGroup(-1633490746)
        // The icon is laid out from the slider reference and iconOffsetY, so moving the slider
        // also moves the icon.
        val changedIconInputs = composer.changed(component12) or composer.changed(iconOffsetY)
        var rememberedValue7 = composer.rememberedValue()
        if (changedIconInputs || rememberedValue7 === Composer.Companion.Empty) {
            val value7 = MapTypeConstraintBlock7(component12, iconOffsetY)
            composer.updateRememberedValue(value7)
            rememberedValue7 = value7
        }
        val function15 = rememberedValue7 as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        // The icon is tinted with accentColor and has the content description play in both states.
        Icon(
            painter,
            "play",
            with(scope) { clickableModifier.constrainAs(component22, function15) },
            accentColor
        )
        // The loading box and its remembered slot exist only while isLoading is true. Its block
        // has no inputs, so it is created once each time this branch enters composition and is
        // dropped when the branch leaves.
        if (uiState.value.isLoading) {
            composer.startReplaceGroup(1849434622)
            var rememberedValue8 = composer.rememberedValue()
            if (rememberedValue8 === Composer.Companion.Empty) {
                val value8 = MapTypeConstraintBlock8
                composer.updateRememberedValue(value8)
                rememberedValue8 = value8
            }
            val function16 = rememberedValue8 as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            Box(
                modifier = with(scope) { Modifier.constrainAs(component3, function16) },
                contentAlignment = Alignment.Center
            ) {
                // Plays holder_loading.json in a 200 dp square, centred inside the box.
                LottieInternal(
                    0,
                    54,
                    4,
                    composer,
                    Modifier.size(200.dp),
                    "holder_loading.json"
                )
            }
        }
        // A hash that differs from the one taken before the children schedules sideEffect through
        // SideEffect, which runs it after this composition is applied. An equal hash skips it.
        if (ComposeLayoutKt.endHelpersHashCode(composer, scope) != previousHelpersHashCode) {
            SideEffect(sideEffect)
        }
    }
}
