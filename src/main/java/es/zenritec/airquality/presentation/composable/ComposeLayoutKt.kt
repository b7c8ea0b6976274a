/*
 * Small helpers for this package's composables. Some wrap a resource or density read in Composer
 * replace groups, or open and close constraint layout groups. Others create Retrofit services,
 * look up strings, format numbers or build Kotlin reflection objects. Group calls must balance
 * within a composition, so a helper that leaves a group open needs a later call that closes it, in
 * reverse order of opening.
 */
@file:OptIn(InternalComposeApi::class)

package es.zenritec.airquality.presentation.composable

import android.app.Activity
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.core.presentation.extensions.normalizeText
import es.zenritec.coretemp.presentation.extensions.shimmerEffect
import es.zenritec.weatherapp.di.module.data.ApiModule
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import retrofit2.Retrofit

/** Reads a dimension resource inside its own replace group. */
@Composable
public fun dimensionResourceGrouped(composer: Composer, groupKey: Int, id: Int): Dp {
    composer.startReplaceGroup(groupKey)
    val dimension = dimensionResource(id)
    composer.endReplaceGroup()
    return dimension
}

/** Closes the layout node and its group, returning the scope's helpers hash code. */
public fun endConstraintLayout(composer: Composer, scope: ConstraintLayoutScope): Int {
    // The node is closed before its enclosing group, the reverse of the order in which they were
    // opened.
    composer.endNode()
    composer.endReplaceGroup()
    return scope.helpersHashCode
}

/** Resets the scope and opens a new group, returning the hash code from before the reset. */
public fun resetConstraintLayout(scope: ConstraintLayoutScope, composer: Composer, groupKey: Int): Int {
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    // This group is left open for a later endReplaceGroup.
    composer.startReplaceGroup(groupKey)
    return helpersHashCode
}

/**
 * The clip comes first in the chain, then shimmerEffect with enabled, which defaults to false.
 */
internal fun roundedClipModifier(cornerSize: Dp, modifier: Modifier, enabled: Boolean = false, height: Int = 0): Modifier =
    modifier.clip(RoundedCornerShape(cornerSize)).shimmerEffect(enabled)

@Composable
internal fun sizedModifier(id: Int, composer: Composer, modifier: Modifier.Companion, groupKey: Int): Modifier {
    // The size is read before the group opens, and the group is left open for the caller to close.
    val sized = modifier.size(dimensionResource(id))
    composer.startReplaceGroup(groupKey)
    return sized
}

@Composable
public fun clipWithDimension(modifier: Modifier, id: Int): Modifier =
    modifier.clip(RoundedCornerShape(dimensionResource(id)))

@Composable
@JvmName("clipWithDimensionOf")
public fun Modifier.clipWithDimension(id: Int): Modifier = clipWithDimension(this, id)

/** Opens two groups, closes the inner one and reads the current density. */
public fun consumeDensity(groupKey: Int, composer: Composer, innerGroupKey: Int): Density {
    // The inner group is empty, and the density is read inside the outer group, which is still
    // open.
    composer.startReplaceGroup(groupKey)
    composer.startReplaceGroup(innerGroupKey)
    composer.endReplaceGroup()
    return composer.consume(LocalDensity)
}

public inline fun <T> createRetrofitService(module: ApiModule, retrofit: Retrofit, clazz: Class<T>): T {
    // Retrofit builds an implementation of the interface clazz from its annotations.
    return retrofit.create(clazz)
}

public fun getActivityString(activity: Activity, id: Int): String = activity.getString(id).normalizeText()

/** Reads a string resource inside its own replace group. */
@Composable
public fun stringResourceGrouped(composer: Composer, groupKey: Int, id: Int): String {
    composer.startReplaceGroup(groupKey)
    val text = stringResource(id)
    composer.endReplaceGroup()
    return text
}

/**
 * Going through Double means an Int 5 gives "5.0".
 */
public fun numberToString(number: Number): String = number.toDouble().toString()

public inline fun appendReflectedName(factory: ReflectionFactory, clazz: Class<*>, sb: StringBuilder): String {
    // The result is the whole buffer, including anything appended before this call.
    sb.append(factory.getOrCreateKotlinClass(clazz))
    return sb.toString()
}

public inline fun arityMismatchError(type: FunctionBase<*>, expected: Int): UnsupportedOperationException {
    // A mismatch throws: expected 1 with arity 2 gives "Wrong function arity, expected: 1, actual:
    // 2". A match returns an exception for the caller to throw.
    if (type.arity != expected) {
        val message = StringBuilder()
            .append("Wrong function arity, expected: ")
            .append(expected)
            .append(", actual: ")
            .append(type.arity)
            .toString()
        throw IllegalStateException(message)
    }
    return UnsupportedOperationException()
}

public inline fun createPropertyReference(clazz: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> {
    // The reference is built from the class, name, JVM signature and flags, and the factory then
    // returns the KProperty1 for it.
    val reference = PropertyReference1Impl(clazz, name, signature, flags)
    return factory.property1(reference)
}

public inline fun getBooleanFlag(field: Flags.BooleanFlagField, flags: Int): Boolean {
    return field.get(flags)
}

/** Closes two groups and returns the scope's helpers hash code. */
public inline fun endGroupsAndGetHelpersHashCode(composer: Composer, scope: ConstraintLayoutScope): Int {
    // Two nested groups are closed here, so two must be open.
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    return scope.helpersHashCode
}
