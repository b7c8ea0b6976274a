package es.zenritec.coretemp.presentation.model.filter

/**
 * The arguments of the region picker: what it lists ("regions" or "municipality"), the activity
 * type, the region whose children are listed and the name (id) that is preselected.
 */
data class FilterRegionBundleParam(
    val filterType: String,
    val activityType: String?,
    val regionId: String?,
    val selectedName: String?
)
