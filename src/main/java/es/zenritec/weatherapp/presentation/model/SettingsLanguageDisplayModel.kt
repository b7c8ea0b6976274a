/*
 * Models the choices of a language picker in settings. Each option is a singleton object that
 * pairs a language-region tag with the string resource for its visible name. A mutable selection
 * flag is shared by the whole sealed hierarchy. A caller can therefore enumerate the sealed
 * subclasses, show each name from its resource id, and mark the active one by setting its flag.
 */
package es.zenritec.weatherapp.presentation.model

import com.clima.weatherapp.R

/**
 * languageTag is the language-region code for an option, such as "eu-ES" for Basque. stringResId
 * points at the localized label drawn in the list. Both are fixed per object and cannot change
 * after construction.
 */
sealed class SettingsLanguageDisplayModel(val languageTag: String, val stringResId: Int) {

    /**
     * Every subclass is a data object, so each language exists as one instance for the whole
     * process. Setting this flag on Spanish, for example, is therefore seen by every list or
     * screen that holds Spanish, and it stays set until some code clears it. It is declared in the
     * class body and not in the constructor, so it takes no part in the objects' generated
     * toString.
     */
    var selected: Boolean = false

    data object Basque : SettingsLanguageDisplayModel("eu-ES", R.string.settings_language_basque)

    data object Bulgarian : SettingsLanguageDisplayModel(
        "bg-BG",
        R.string.settings_language_bulgarian,
    )

    data object Catalan : SettingsLanguageDisplayModel(
        "ca-ES",
        R.string.settings_language_catalan,
    )

    data object Dutch : SettingsLanguageDisplayModel("nl-NL", R.string.settings_language_dutch)

    data object English : SettingsLanguageDisplayModel(
        "en-EN",
        R.string.settings_language_english,
    )

    data object Finnish : SettingsLanguageDisplayModel(
        "fi-FI",
        R.string.settings_language_finnish,
    )

    data object French : SettingsLanguageDisplayModel(
        "fr-FR",
        R.string.settings_language_french,
    )

    data object Galician : SettingsLanguageDisplayModel(
        "gl-ES",
        R.string.settings_language_galician,
    )

    data object German : SettingsLanguageDisplayModel(
        "de-DE",
        R.string.settings_language_german,
    )

    data object Greek : SettingsLanguageDisplayModel(
        "el-GR",
        R.string.settings_language_greek,
    )

    data object Italian : SettingsLanguageDisplayModel(
        "it-IT",
        R.string.settings_language_italian,
    )

    data object Norwegian : SettingsLanguageDisplayModel(
        "no-NO",
        R.string.settings_language_norwegian,
    )

    data object Polish : SettingsLanguageDisplayModel(
        "pl-PL",
        R.string.settings_language_polish,
    )

    data object Portuguese : SettingsLanguageDisplayModel(
        "pt-PT",
        R.string.settings_language_portuguese,
    )

    data object Romanian : SettingsLanguageDisplayModel(
        "ro-RO",
        R.string.settings_language_romanian,
    )

    data object Russian : SettingsLanguageDisplayModel(
        "ru-RU",
        R.string.settings_language_russian,
    )

    data object Spanish : SettingsLanguageDisplayModel(
        "es-ES",
        R.string.settings_language_spanish,
    )

    data object Swedish : SettingsLanguageDisplayModel(
        "sv-SE",
        R.string.settings_language_swedish,
    )

    data object Turkish : SettingsLanguageDisplayModel(
        "tr-TR",
        R.string.settings_language_turkish,
    )

    data object Ukrainian : SettingsLanguageDisplayModel(
        "uk-UA",
        R.string.settings_language_ukrainian,
    )
}
