package es.zenritec.core.presentation.extensions

import android.content.Context
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Callers' names for resolving a colour attribute of the current theme: the View forms give the
// colour as an Int (Context.resolveThemeAttribute), the Compose forms as a Color (getColorFromAttr).

fun Context.getThemeColor(@AttrRes attr: Int): Int = resolveThemeAttribute(attr)

@JvmName("getThemeColorOf")
fun getThemeColor(context: Context, @AttrRes attr: Int): Int = context.resolveThemeAttribute(attr)

fun Context.resolveColorAttr(@AttrRes attr: Int): Int = resolveThemeAttribute(attr)

fun Context.resolveThemeColor(@AttrRes attr: Int): Int = resolveThemeAttribute(attr)

@JvmName("resolveThemeColorOf")
fun resolveThemeColor(context: Context, @AttrRes attr: Int): Int = context.resolveThemeAttribute(attr)

fun Context.contextColor(@AttrRes attr: Int): Int = resolveThemeAttribute(attr)

@Composable
fun themeColor(@AttrRes attr: Int): Color = getColorFromAttr(attr)

@Composable
fun composeColor(@AttrRes attr: Int): Color = getColorFromAttr(attr)

@Composable
fun colorFromAttr(@AttrRes attr: Int): Color = getColorFromAttr(attr)

@Composable
fun colorFromAttribute(@AttrRes attr: Int): Color = getColorFromAttr(attr)

@Composable
fun attrColor(@AttrRes attr: Int): Color = getColorFromAttr(attr)

@Composable
fun getThemeBgColor(@AttrRes attr: Int): Color = getColorFromAttr(attr)

// Apart from the isDarkTheme property of ComposeNames.kt, whose JVM getter has the same name.
fun Context.isDarkTheme(): Boolean = isDarkMode()
