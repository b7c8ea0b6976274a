package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.compose.component.BrandCopyright
import es.zenritec.coretemp.presentation.model.SettingsConfigStruct

/**
 * Draws nothing when brand is null.
 */
@Composable
fun SettingBrandItem(
    brand: SettingsConfigStruct.Brand?
) {
    brand?.let {
        val versionLabel = LocalContext.current.getString(R.string.version)
        // Gives e.g. "<version text> <appVersion>", and the title reads "<brandName> © <year>".
        val label = versionLabel + " " + it.brandModel.appVersion
        BrandCopyright(
            null,
            title = it.brandModel.brandName + " © " + it.brandModel.year,
            label = label
        )
    }
}
