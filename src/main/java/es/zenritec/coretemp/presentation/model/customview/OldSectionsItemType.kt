package es.zenritec.coretemp.presentation.model.customview

/**
 * Implemented by the section display models of several feature packages.
 */
interface OldSectionsItemType {
    val type: EnumOldSectionsItemType
}
