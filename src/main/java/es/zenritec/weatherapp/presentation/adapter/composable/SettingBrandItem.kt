package es.zenritec.weatherapp.presentation.adapter.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.compose.component.BrandCopyright as BrandContent
import es.zenritec.coretemp.presentation.model.SettingsConfigStruct

@Composable
fun BrandItem(
    brand: SettingsConfigStruct.Brand?
) {
    // A null brand renders nothing.
    brand?.let { el ->
        val version = LocalContext.current.getString(R.string.version)
        val model = el.brandDisplayModel
        BrandContent(
            Modifier,
            copyright = "${model.appName} \u00a9 ${model.year}",
            copyrightVersion = "$version ${model.appVersion}"
        )
    }
}
