package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.compose.component.BrandCopyright
import es.zenritec.coretemp.presentation.model.SettingsConfigStruct

@Composable
fun SettingBrandItem(
    brand: SettingsConfigStruct.Brand?
) {
    brand?.let {
        val versionLabel = LocalContext.current.getString(R.string.version)
        // The version line is the localized version prefix and the raw app version, joined by a
        // single space.
        val label = versionLabel + " " + it.brandDisplayModel.appVersion
        BrandCopyright(
            Modifier,
            copyright = it.brandDisplayModel.appName + " © " + it.brandDisplayModel.year,
            copyrightVersion = label
        )
    }
}
