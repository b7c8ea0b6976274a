package es.zenritec.coretemp.presentation.model.customview

/**
 * The row kinds of a sectioned list: a section header or a data row.
 */
enum class EnumOldSectionsItemType {
    HEADER,
    DATA
}
