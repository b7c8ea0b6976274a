/*
 * Builds the dark and light Material palettes once at file level, then chooses one at composition
 * from the system dark-mode setting. EltScreen passes the chosen palette and the content to
 * Screen. TransparentScreen applies the palette through composeTheme and wraps the content in a
 * transparent Surface with no elevation. Both read the setting while composing, so changing the
 * system mode switches palettes.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.Surface
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import es.zenritec.core.presentation.composable.Screen
import es.zenritec.core.presentation.theme.colorBackgroundDark
import es.zenritec.core.presentation.theme.colorBackgroundLight
import es.zenritec.core.presentation.theme.colorError
import es.zenritec.core.presentation.theme.colorOnSurface
import es.zenritec.core.presentation.theme.colorPrimary
import es.zenritec.core.presentation.theme.colorPrimaryText
import es.zenritec.core.presentation.theme.colorPrimaryVariant
import es.zenritec.core.presentation.theme.colorSecondary
import es.zenritec.core.presentation.theme.colorSecondaryVariant
import es.zenritec.core.presentation.theme.colorSurfaceDark
import es.zenritec.core.presentation.theme.colorSurfaceLight
import es.zenritec.core.presentation.theme.composeTheme

/**
 * The arguments are positional in Material's darkColors order: primary, primaryVariant, secondary,
 * secondaryVariant, background, surface, error, then five on-colors. Inserting or moving one value
 * shifts every later slot. Here all five on-colors are colorPrimaryText.
 */
private val darkColors: Colors = darkColors(
   colorPrimary,
   colorPrimaryVariant,
   colorSecondary,
   colorSecondaryVariant,
   colorBackgroundDark,
   colorSurfaceDark,
   colorError,
   colorPrimaryText,
   colorPrimaryText,
   colorPrimaryText,
   colorPrimaryText,
   colorPrimaryText
)

/**
 * The arguments follow lightColors in the same positional order. Here the onPrimary, onSecondary
 * and onBackground slots get colorSurfaceLight, and onSurface gets colorOnSurface.
 */
private val lightColors: Colors = lightColors(
   colorPrimary,
   colorPrimaryVariant,
   colorSecondary,
   colorSecondaryVariant,
   colorBackgroundLight,
   colorPrimaryText,
   colorError,
   colorSurfaceLight,
   colorSurfaceLight,
   colorSurfaceLight,
   colorOnSurface,
   colorPrimaryText
)

@Composable
fun EltScreen(
   content: @Composable () -> Unit
) {
   val darkTheme = isSystemInDarkTheme()
   val mColors = if (darkTheme) {
      darkColors
   } else {
      lightColors
   }
   Screen(mColors, content)
}

@Composable
fun TransparentScreen(
   content: @Composable () -> Unit
) {
   composeTheme(
      if (isSystemInDarkTheme()) {
         darkColors
      } else {
         lightColors
      },
   ) {
      // contentColor is transparent as well. Children that take their color from the surrounding
      // content color, such as a default Text, draw invisibly unless they set a color themselves.
      Surface(
         color = Color.Transparent,
         contentColor = Color.Transparent,
         elevation = 0.dp,
         content = content
      )
   }
}
