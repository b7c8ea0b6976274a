/*
 * Compose colour constants for the app's screens, grouped by use: brand roles, backgrounds, text,
 * icons, lines and charts, buttons, shimmer, warning levels, air quality, status and content
 * categories. Each value is either a literal written as 0xAARRGGBB or another name that points at
 * a value above it. Kotlin initialises a file's top-level properties in the order written, so a
 * name must stay below the colour it points at.
 */
package es.zenritec.core.presentation.theme

import androidx.compose.ui.graphics.Color

// The palette of the Compose screens. Callers name several of these colours in more than one way;
// such a name is declared once below its colour and points at it.

// Brand and Material roles. EltScreen builds the light and dark Colors from these by position: colorPrimaryText
// is the light surface and every dark on-colour, colorSurfaceLight the light on-primary/secondary/background.
val colorPrimary = Color(0xFF0A6ED1)
val colorPrimaryVariant = Color(0xFF06539E)
val colorSecondary = Color(0xFF26A9E0)
val colorSecondaryVariant = Color(0xFF1A86B5)
val colorBackgroundLight = Color(0xFFF2F4F8)
val colorBackgroundDark = Color(0xFF121826)
val colorSurfaceLight = Color(0xFF1B2233)
val colorSurfaceDark = Color(0xFF1E2636)
val colorError = Color(0xFFD32F2F)
val colorPrimaryText = Color(0xFFFFFFFF)
val colorOnSurface = Color(0xFF1B2233)

/**
 * A name that points at another shares its value. Changing colorPrimary therefore also changes
 * brandColor, linkColor, CtaColor and every other name set to it, while a literal such as
 * brandColorLight stays as written.
 */
val brandColor = colorPrimary
val brandColorLight = Color(0xFF7FB5EA)
val onBrandColor = Color.White
val primaryColor = colorPrimary
val secondaryColor = colorSecondary
val accentColor = colorSecondary
val accentLight = colorPrimary
val accentDark = Color(0xFF7FC8F0)
val highlightColor = colorSecondary
val linkColor = colorPrimary
val CtaColor = colorPrimary
val ctaButtonTextColor = colorPrimary
val textButtonColor = colorPrimary
val Aurora = colorPrimary
val Sun = Color(0xFFFFC629)
val Nimbus = Color(0xFFE6EEF8)
val Swhite = Color.White
val ColorBlackMain = Color(0xFF1B2233)

// Backgrounds and surfaces.
val CardBackground = Color.White
/**
 * These three follow CardBackground, which is white. defaultBackground, despite its similar name,
 * follows colorBackgroundLight instead.
 */
val cardBackgroundColor = CardBackground
val surfaceColor = CardBackground
val DefaultBackgroundColor = CardBackground
val defaultBackground = colorBackgroundLight
val backgroundColor = Color(0xFFFCE4E4)
/**
 * The alpha byte 0x99 is 153 of 255, about 60% opaque, so the screen beneath shows through. The
 * overlay below uses 0xB3, which is 179 of 255, about 70%.
 */
val loadingBackground = Color(0x99000000)
val overlayBackgroundColor = Color(0xB3000000)
val overlayTextColor = Color.White
val checkedBackground = colorPrimary
val swipeActionBackground = colorError
val swipeActionContent = Color.White
/**
 * These repeat the literals of colorPrimary and colorSecondary instead of pointing at them, so the
 * gradients do not follow a change to those two.
 */
val GradientStartColor = Color(0xFF0A6ED1)
val GradientEndColor = Color(0xFF26A9E0)
val splashGradientStart = GradientStartColor
val splashGradientEnd = GradientEndColor

// Text.
val TextPrimary = ColorBlackMain
/**
 * TextPrimary points at ColorBlackMain, so every name in this block that is set to TextPrimary
 * changes when ColorBlackMain does.
 */
val PrimaryTextColor = TextPrimary
val textColor = TextPrimary
val DefaultTextColor = TextPrimary
val DefaultContentColor = TextPrimary
val PrimaryContent = TextPrimary
val contentColor = TextPrimary
val TemperatureTextColor = TextPrimary
val levelValueTextColor = TextPrimary
val SecondaryTextColor = Color(0xFF6B7385)
val secondaryText = SecondaryTextColor
val sourceColor = SecondaryTextColor
val hintTextColor = Color(0xFF9298B1)
val ColorFF9298B1 = hintTextColor
val inverseTextColor = Color.White
val ContentOnRed = Color.White
val errorTextColor = colorError
val textColorLight = TextPrimary
val textColorDark = Color(0xFFF2F4F8)
val lightThemeTextColor = textColorLight
val darkThemeTextColor = textColorDark
/**
 * The light and dark text pairs differ. lightModeText and the label and sponsor colours use the
 * secondary grey, while lightThemeTextColor uses the primary text colour.
 */
val lightModeText = SecondaryTextColor
val darkModeText = Color(0xFFB8BECC)
val LabelTextColorLight = SecondaryTextColor
val LabelTextColorDark = darkModeText
val DefaultSponsorTextColor = SecondaryTextColor
val statusBadgeTextColor = Color.White
val colorLegend = SecondaryTextColor

// Icons.
val IconTint = Color(0xFF5B6478)
val IconTintColor = IconTint
val iconColor = IconTint
val ArrowTint = IconTint
/**
 * ChevronIconColor, unselectedColor, DividerBaseColor, BaseLineColor, fallbackColor and
 * noStatusColor repeat hintTextColor's literal rather than pointing at it, so each one must be
 * changed on its own.
 */
val ChevronIconColor = Color(0xFF9298B1)
val chevronTint = ChevronIconColor
val CloseIconTint = IconTint
val checkIconTint = Color.White
val InactiveIconColor = Color(0xFFB8BECC)
val LightModeIconColor = IconTint
val DarkModeIconColor = Color(0xFFE6E9F0)
val unselectedColor = Color(0xFF9298B1)
val radioUncheckedColor = unselectedColor
val uncheckedBorder = unselectedColor
val ActiveColor = colorPrimary
val InactiveColor = Color(0xFF646C88)
val SelectedDotColor = colorPrimary
val UnselectedDotColor = Color(0xFFC9CDD8)
val BlueFlagColor = Color(0xFF1565C0)

// Lines, borders and charts.
val DividerBaseColor = Color(0xFF9298B1)
val DividerColor = Color(0xFFE1E4EB)
val BorderLight = Color(0xFFD5D9E2)
val BorderDark = Color(0xFF3A4356)
val GridLineColor = Color(0xFFE1E4EB)
val GridLineColorDark = Color(0xFF3A4356)
val BaseLineColor = Color(0xFF9298B1)
val LightThemeChartColor = colorPrimary
val DarkThemeChartColor = Color(0xFF7FC8F0)
val chartDotColor = colorPrimary
val fallbackColor = Color(0xFF9298B1)
val MaxTempColor = Color(0xFFE5533D)
/**
 * The secondary temperature colours keep the RGB of the main ones with alpha 0x33, which is 51 of
 * 255, or 20%.
 */
val MaxTempSecondaryColor = Color(0x33E5533D)
val MinTempColor = Color(0xFF2F80ED)
val MinTempSecondaryColor = Color(0x332F80ED)
val PrecipitationBarColor = Color(0xFF4AA3DF)

// Buttons and tooltips.
val ButtonBackground = colorPrimary
val ButtonContentColor = Color.White
val ButtonDisabledColor = Color(0xFFC9CDD8)
val ButtonTextColor = colorPrimary
val ButtonTextColorActive = Color.White
val TooltipBackgroundColor = Color(0xFF1B2233)
val TooltipTextColor = Color.White

// Shimmer placeholders.
val shimmerBaseLight = Color(0xFFE6E9F0)
val shimmerHighlightLight = Color(0xFFF7F8FA)
val shimmerBaseDark = Color(0xFF2A3242)
val shimmerHighlightDark = Color(0xFF3A4356)
val ShimmerLight = shimmerBaseLight
val ShimmerLightHighlight = shimmerHighlightLight
val ShimmerDark = shimmerBaseDark
val ShimmerDarkHighlight = shimmerHighlightDark
/**
 * These are white at alpha 0x33 (20%) and 0x66 (40%), unlike the opaque pairs above.
 */
val ShimmerInverted = Color(0x33FFFFFF)
val ShimmerInvertedHighlight = Color(0x66FFFFFF)

// Warning levels (1 yellow, 2 orange, 3 red).
val WarningLevelNone = Color(0xFF4CAF50)
val WarningLevel1 = Color(0xFFFFD600)
val WarningLevel2 = Color(0xFFFF9100)
val WarningLevel3 = Color(0xFFE53935)
val WarningLevelOneColor = WarningLevel1
val WarningLevelTwoColor = WarningLevel2
val WarningLevelThreeColor = WarningLevel3
val WarningDefaultLevelColor = WarningLevelNone
val warningNoRiskColor = WarningLevelNone
/**
 * Each level has several names for the same colour. warningRiskColor, warningImportantColor and
 * warningExtremeColor match levels 1, 2 and 3, and alertColor is level 3.
 */
val warningRiskColor = WarningLevel1
val warningImportantColor = WarningLevel2
val warningExtremeColor = WarningLevel3
val alertColor = WarningLevel3

// Air quality: the European index (good .. extremely unfavourable) and the American one.
val AirQualityGood = Color(0xFF50F0E6)
val AirQualityReasonablyGood = Color(0xFF50CCAA)
val AirQualityRegular = Color(0xFFF0E641)
val AirQualityUnfavorable = Color(0xFFFF5050)
val AirQualityVeryUnfavorable = Color(0xFF960032)
val AirQualityExtremelyUnfavorable = Color(0xFF7D2181)
val AirQualityModerate = Color(0xFFFFFF00)
val AirQualityUnhealthySensitive = Color(0xFFFF7E00)
val AirQualityUnhealthy = Color(0xFFFF0000)
val AirQualityVeryUnhealthy = Color(0xFF8F3F97)
val AirQualityHazardous = Color(0xFF7E0023)
/**
 * These are the text colours drawn on an air-quality colour: dark for the low levels and white for
 * the high ones. The RiskText names point at these two.
 */
val AirQualityLowLevelText = Color(0xFF1B2233)
val AirQualityHighLevelText = Color.White
val AirQualityLowRiskText = AirQualityLowLevelText
val AirQualityHighRiskText = AirQualityHighLevelText

// Station and place status.
val openColor = Color(0xFF43A047)
val closedColor = Color(0xFFE53935)
val noStatusColor = Color(0xFF9298B1)
val coastColor = Color(0xFF1E88E5)
/**
 * The ski names point at the general status colours, and unavailableColor shares closedColor.
 */
val skiOpenColor = openColor
val skiClosedColor = closedColor
val skiNoStatusColor = noStatusColor
val statusBadgeDefaultBackground = noStatusColor
val unavailableColor = closedColor

// Editorial content categories.
val DefaultCategoryColor = colorPrimary
/**
 * Content on a category colour is white, except for the leisure category, whose content is dark.
 */
val CategoryContentColor = Color.White
val LeisureCategoryContentColor = Color(0xFF1B2233)
