/*
 * An empty constraint block that gives an element no links or dimension settings at all.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.constraintlayout.compose.ConstrainScope

internal val SplashNoConstraints: (ConstrainScope) -> Unit = {}
