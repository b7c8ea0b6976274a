/*
 * Builds a legend table inside a ConstraintLayout scope that the caller provides. A bold heading
 * and a bold unit heading share the top row. Below them, ten value labels are stacked in one
 * column, and each label has an image to its left, centred on the same row. Calling the instance
 * as a composable creates every ref and constraint in a single pass. The shared state is written
 * first, then the helper hash returned by resetConstraintLayout is compared with the scope's hash
 * at the end, and onLayoutChanged is scheduled only when the two differ.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.airquality.presentation.composable.sizedModifier

/**
 * Holds the inputs for one legend: the scope to draw into, the state and callback used to signal
 * layout changes, and three offsets that are converted with .dp. gridStartOffset shifts the value
 * column right from the parent start, valueOffsetFirst is the gap under the unit heading, and
 * valueOffsetSecond is the gap between consecutive value rows.
 */
class WindLegendConstraintLayoutContent(val layoutState: MutableState<Unit>, val scope: ConstraintLayoutScope, val onLayoutChanged: () -> Unit, val gridStartOffset: Float, val valueOffsetFirst: Float, val valueOffsetSecond: Float) {

    @Composable
    operator fun invoke() {

        // Assigned on every pass before any constraint is declared. Since the value is always
        // Unit, whether readers are notified depends on the policy the state was created with.
        layoutState.value = Unit

        // Helpers hash before this pass, compared again once the content is laid out
        val ref = scope.resetConstraintLayout()

        // Inside with(scope) the constrainAs modifier extension is in reach, although the refs are
        // still taken from scope explicitly.
        with(scope) {
            // Creates twenty-three refs, at most three per destructuring. Each ref is used by
            // exactly one constrainAs call below, so adding an element to the legend also means
            // adding a ref here.
            val (topRef, value115Ref, legend115ImageRef) = scope.createRefs()
            val (labelRef, startMarginRef) = scope.createRefs()
            val (value4Ref, value17Ref, value18Ref) = scope.createRefs()
            val (value35Ref, value36Ref, value53Ref) = scope.createRefs()
            val (value54Ref, value72Ref, value90Ref) = scope.createRefs()
            val (legendItemImageRef, legend17ImageRef, legend18ImageRef) = scope.createRefs()
            val (legend35ImageRef, legend36ImageRef, legend53ImageRef) = scope.createRefs()
            val (legend54ImageRef, legend72ImageRef, legend90ImageRef) = scope.createRefs()

            // An invisible spacer of the default_min_dim size anchors the value column: its end
            // edge is where both the unit heading and the values begin.
            val zeroWidthModifier = sizedModifier(R.dimen.default_min_dim, Modifier)
            // Keyed on gridStartOffset because the lambda captures the offset; without the key, a
            // new instance with a different offset would keep the first captured value. Example:
            // with 40f, the spacer's start sits 40dp from the parent start.
            val gridStartGuideline = remember<ConstrainScope.() -> Unit>(gridStartOffset) {
                {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, gridStartOffset.dp)
                }
            }
            Spacer(modifier = zeroWidthModifier.constrainAs(topRef, gridStartGuideline))

            val velocityText = stringResource(R.string.maps_legend_velocity)
            // The heading and the unit heading both use h5 with a bold weight, each through its
            // own copy.
            val velocityTextStyle = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)

            // Captures nothing from outside, so it needs no keys. The heading sits at the parent's
            // top-start corner, which is also the start edge every legend image ends up on.
            val labelGuideline = remember<ConstrainScope.() -> Unit> {
                {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            }
            Text(modifier = Modifier.constrainAs(labelRef, labelGuideline), text = velocityText, style = velocityTextStyle)

            val mpsText = stringResource(R.string.legend_speed_unit_column)
            val mpsStyle = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)

            // The unit heading shares the top row with the heading but starts at the spacer's end,
            // so it moves with gridStartOffset while the heading stays at the parent start.
            val unitsMargin = remember<ConstrainScope.() -> Unit>(topRef) {
                {
                    top.linkTo(parent.top)
                    start.linkTo(topRef.end)
                }
            }
            Text(text = mpsText, modifier = Modifier.constrainAs(startMarginRef, unitsMargin), style = mpsStyle)

            // Each value label uses body1 with letter spacing forced to 0.sp. Every row repeats
            // the same copy, so a style change has to be made in all ten places.
            val value4Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            // First value row: placed valueOffsetFirst below the unit heading's bottom and started
            // at the spacer's end. That start edge is reused by every later row.
            val value4Guideline = remember<ConstrainScope.() -> Unit>(topRef, startMarginRef, valueOffsetFirst) {
                {
                    top.linkTo(startMarginRef.bottom, valueOffsetFirst.dp)
                    start.linkTo(topRef.end)
                }
            }
            Text(text = "4", modifier = Modifier.constrainAs(value4Ref, value4Guideline), style = value4Style)

            val value17Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            // Each later row hangs from the bottom of the row above plus valueOffsetSecond, with
            // its start pinned to the 4 label, which forms a vertical chain. Example: with
            // valueOffsetSecond 6f, the 17 row begins 6dp under the bottom of the 4 row. Moving a
            // row means changing which ref its top links to, not just moving code.
            val firstSeventeenGuideline = remember<ConstrainScope.() -> Unit>(value4Ref, valueOffsetSecond) {
                {
                    top.linkTo(value4Ref.bottom, valueOffsetSecond.dp)
                    start.linkTo(value4Ref.start)
                }
            }
            Text(text = "17", modifier = Modifier.constrainAs(value17Ref, firstSeventeenGuideline), style = value17Style)

            val value18Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            val firstSeventeenEighteenGuideline = remember<ConstrainScope.() -> Unit>(value4Ref, value17Ref, valueOffsetSecond) {
                {
                    top.linkTo(value17Ref.bottom, valueOffsetSecond.dp)
                    start.linkTo(value4Ref.start)
                }
            }
            Text(text = "18", modifier = Modifier.constrainAs(value18Ref, firstSeventeenEighteenGuideline), style = value18Style)

            val value35Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            // Same pattern: the keys list the row above and the 4 label, so the lambda is rebuilt
            // if either ref or the spacing changes.
            val firstEighteenThirtyFiveGuideline = remember<ConstrainScope.() -> Unit>(value4Ref, value18Ref, valueOffsetSecond) {
                {
                    top.linkTo(value18Ref.bottom, valueOffsetSecond.dp)
                    start.linkTo(value4Ref.start)
                }
            }
            Text(text = "35", modifier = Modifier.constrainAs(value35Ref, firstEighteenThirtyFiveGuideline), style = value35Style)

            val value36Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            val firstThirtyFiveThirtySixGuideline = remember<ConstrainScope.() -> Unit>(value4Ref, value35Ref, valueOffsetSecond) {
                {
                    top.linkTo(value35Ref.bottom, valueOffsetSecond.dp)
                    start.linkTo(value4Ref.start)
                }
            }
            Text(text = "36", modifier = Modifier.constrainAs(value36Ref, firstThirtyFiveThirtySixGuideline), style = value36Style)

            val value53Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            val firstThirtySixFiftyThreeGuideline = remember<ConstrainScope.() -> Unit>(value4Ref, value36Ref, valueOffsetSecond) {
                {
                    top.linkTo(value36Ref.bottom, valueOffsetSecond.dp)
                    start.linkTo(value4Ref.start)
                }
            }
            Text(text = "53", modifier = Modifier.constrainAs(value53Ref, firstThirtySixFiftyThreeGuideline), style = value53Style)

            val value54Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            val firstFiftyThreeFiftyFourGuideline = remember<ConstrainScope.() -> Unit>(value4Ref, value53Ref, valueOffsetSecond) {
                {
                    top.linkTo(value53Ref.bottom, valueOffsetSecond.dp)
                    start.linkTo(value4Ref.start)
                }
            }
            // Ranges such as 54-71 are plain text. A wider label only widens its own row, because
            // all rows share the 4 label's start rather than chaining horizontally.
            Text(text = "54-71", modifier = Modifier.constrainAs(value54Ref, firstFiftyThreeFiftyFourGuideline), style = value54Style)

            val value72Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            val firstFiftyFourSeventyTwoGuideline = remember<ConstrainScope.() -> Unit>(value4Ref, value54Ref, valueOffsetSecond) {
                {
                    top.linkTo(value54Ref.bottom, valueOffsetSecond.dp)
                    start.linkTo(value4Ref.start)
                }
            }
            Text(text = "72-89", modifier = Modifier.constrainAs(value72Ref, firstFiftyFourSeventyTwoGuideline), style = value72Style)


            val value90Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            val firstSeventyTwoNinetyGuideline = remember<ConstrainScope.() -> Unit>(value4Ref, value72Ref, valueOffsetSecond) {
                {
                    top.linkTo(value72Ref.bottom, valueOffsetSecond.dp)
                    start.linkTo(value4Ref.start)
                }
            }
            Text(text = "90", modifier = Modifier.constrainAs(value90Ref, firstSeventyTwoNinetyGuideline), style = value90Style)

            // Last row of the chain; no ref links to its bottom.
            val value115Style = MaterialTheme.typography.body1.copy(letterSpacing = 0.sp)
            val firstNinetyOneHundredFifteenGuideline = remember<ConstrainScope.() -> Unit>(value4Ref, value90Ref, valueOffsetSecond) {
                {
                    top.linkTo(value90Ref.bottom, valueOffsetSecond.dp)
                    start.linkTo(value4Ref.start)
                }
            }
            Text(text = "115", modifier = Modifier.constrainAs(value115Ref, firstNinetyOneHundredFifteenGuideline), style = value115Style)

            // The first image is 34 by 12 dp, shorter than the 19 dp images below it.
            val legend34by12 = painterResource(id = R.drawable.legend_3_34)
            val item34by12Modifier = Modifier
                    .width(34.dp)
                    .height(12.dp)
            // Linking both top and bottom to the 4 label centres the image vertically on that row,
            // whatever the two heights are. Its start follows the heading's start, which is the
            // parent start.
            val legend34by12Guideline = remember<ConstrainScope.() -> Unit>(value4Ref, labelRef) {
                {
                    top.linkTo(value4Ref.top)
                    bottom.linkTo(value4Ref.bottom)
                    start.linkTo(labelRef.start)
                }
            }
            Image(painter = legend34by12, modifier = item34by12Modifier.constrainAs(legendItemImageRef, legend34by12Guideline), contentDescription = "")

            val legend4byminus5 = painterResource(id = R.drawable.legend_4_34)
            val item4byminus5Modifier = Modifier
                    .width(34.dp)
                    .height(19.dp)
            // Every other image aligns its start with the first image and centres on its own value
            // row. Image spacing therefore comes from the text rows and valueOffsetSecond, not
            // from the image heights, so 19 dp images can overlap if the rows are closer than
            // that.
            val legend430p2Guideline = remember<ConstrainScope.() -> Unit>(value17Ref, legendItemImageRef) {
                {
                    top.linkTo(value17Ref.top)
                    bottom.linkTo(value17Ref.bottom)
                    start.linkTo(legendItemImageRef.start)
                }
            }
            Image(painter = legend4byminus5, modifier = item4byminus5Modifier.constrainAs(legend17ImageRef, legend430p2Guideline), contentDescription = "")

            val legend2to4 = painterResource(id = R.drawable.legend_5_34)
            val item34p2to5p1 = Modifier
                    .width(34.dp)
                    .height(19.dp)
            val legend2to4Guideline = remember<ConstrainScope.() -> Unit>(value18Ref, legendItemImageRef) {
                {
                    top.linkTo(value18Ref.top)
                    bottom.linkTo(value18Ref.bottom)
                    start.linkTo(legendItemImageRef.start)
                }
            }
            // Pairs the 18 row with legend_5_34, keeping the drawable numbering one step behind
            // the row order from here down.
            Image(painter = legend2to4, modifier = item34p2to5p1.constrainAs(legend18ImageRef, legend2to4Guideline), contentDescription = "")

            val legend5to6 = painterResource(id = R.drawable.legend_6_34)
            val item6by19 = Modifier
                    .width(34.dp)
                    .height(19.dp)
            val legend5to6Guideline = remember<ConstrainScope.() -> Unit>(value35Ref, legendItemImageRef) {
                {
                    top.linkTo(value35Ref.top)
                    bottom.linkTo(value35Ref.bottom)
                    start.linkTo(legendItemImageRef.start)
                }
            }
            Image(painter = legend5to6, modifier = item6by19.constrainAs(legend35ImageRef, legend5to6Guideline), contentDescription = "")

            val legend6to7 = painterResource(id = R.drawable.legend_7_34)
            val item7by19 = Modifier
                    .width(34.dp)
                    .height(19.dp)
            val legend6to7Guideline = remember<ConstrainScope.() -> Unit>(value36Ref, legendItemImageRef) {
                {
                    top.linkTo(value36Ref.top)
                    bottom.linkTo(value36Ref.bottom)
                    start.linkTo(legendItemImageRef.start)
                }
            }
            // The 36 row takes legend_7_34, with the same centring and start alignment as the rows
            // above.
            Image(painter = legend6to7, modifier = item7by19.constrainAs(legend36ImageRef, legend6to7Guideline), contentDescription = "")

            val legend7to8 = painterResource(id = R.drawable.legend_8_34)
            val item8by19 = Modifier
                    .width(34.dp)
                    .height(19.dp)
            val legend7to8Guideline = remember<ConstrainScope.() -> Unit>(value53Ref, legendItemImageRef) {
                {
                    top.linkTo(value53Ref.top)
                    bottom.linkTo(value53Ref.bottom)
                    start.linkTo(legendItemImageRef.start)
                }
            }
            Image(painter = legend7to8, modifier = item8by19.constrainAs(legend53ImageRef, legend7to8Guideline), contentDescription = "")

            val legend8to9 = painterResource(id = R.drawable.legend_9_34)
            val item9by19 = Modifier
                    .width(34.dp)
                    .height(19.dp)
            val legend8to9Guideline = remember<ConstrainScope.() -> Unit>(value54Ref, legendItemImageRef) {
                {
                    top.linkTo(value54Ref.top)
                    bottom.linkTo(value54Ref.bottom)
                    start.linkTo(legendItemImageRef.start)
                }
            }
            // The 54-71 row takes legend_9_34. Centring uses the label's measured height, so a
            // taller text style would shift the image with it.
            Image(painter = legend8to9, modifier = item9by19.constrainAs(legend54ImageRef, legend8to9Guideline), contentDescription = "")

            val legend9to10 = painterResource(id = R.drawable.legend_10_34)
            val item10by19 = Modifier
                    .width(34.dp)
                    .height(19.dp)
            val legend9to10Guideline = remember<ConstrainScope.() -> Unit>(value72Ref, legendItemImageRef) {
                {
                    top.linkTo(value72Ref.top)
                    bottom.linkTo(value72Ref.bottom)
                    start.linkTo(legendItemImageRef.start)
                }
            }
            Image(painter = legend9to10, modifier = item10by19.constrainAs(legend72ImageRef, legend9to10Guideline), contentDescription = "")

            val legend10to11 = painterResource(id = R.drawable.legend_11_34)
            val item11by19 = Modifier
                    .width(34.dp)
                    .height(19.dp)
            val legend10to11Guideline = remember<ConstrainScope.() -> Unit>(value90Ref, legendItemImageRef) {
                {
                    top.linkTo(value90Ref.top)
                    bottom.linkTo(value90Ref.bottom)
                    start.linkTo(legendItemImageRef.start)
                }
            }
            // The 90 row takes legend_11_34, the last drawable in the numbered run.
            Image(painter = legend10to11, modifier = item11by19.constrainAs(legend90ImageRef, legend10to11Guideline), contentDescription = "")

            // The 115 row uses legend_2_34 instead of continuing the numbered run.
            val legend11Plus = painterResource(id = R.drawable.legend_2_34)
            val item11byPlus = Modifier
                    .width(34.dp)
                    .height(19.dp)
            val legend11PlusGuideline = remember<ConstrainScope.() -> Unit>(value115Ref, legendItemImageRef) {
                {
                    top.linkTo(value115Ref.top)
                    bottom.linkTo(value115Ref.bottom)
                    start.linkTo(legendItemImageRef.start)
                }
            }
            // Declared after all the value refs, but ConstraintLayout resolves links regardless of
            // code order, so only the refs named in the lambda decide placement.
            Image(painter = legend11Plus, modifier = item11byPlus.constrainAs(legend115ImageRef, legend11PlusGuideline), contentDescription = "")
        }

        // Runs after every ref and constraint of this pass has been declared, so the scope's hash
        // now reflects this pass. SideEffect defers onLayoutChanged until the composition is
        // applied, and no effect is scheduled at all when the hashes match.
        if (scope.helpersHashCode != ref) {
            SideEffect(onLayoutChanged)
        }
    }

}
