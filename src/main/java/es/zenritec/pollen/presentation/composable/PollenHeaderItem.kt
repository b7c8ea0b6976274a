/*
 * Shows the pollen table header by resolving its title and description strings through the passed
 * Context and handing them, with the pollen header icon, to OldTitleSectionItem as an
 * OldHeaderModel.
 */
package es.zenritec.pollen.presentation.composable

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import es.zenritec.coretemp.presentation.compose.component.OldTitleSectionItem
import es.zenritec.coretemp.presentation.model.customview.OldHeaderModel
import com.clima.weatherapp.R

@Composable
fun LazyItemScope.PollenHeaderItem(context: Context) {

    val titleText = context.getString(R.string.pollen_table_header_title)
    val subtitleText = context.getString(R.string.pollen_table_header_description)

    OldTitleSectionItem(
        itemType = OldHeaderModel(
            title = titleText,
            subtitle = subtitleText,
            icon = R.drawable.ic_header_pollen
        )
    )
}
