package es.zenritec.coretemp.presentation.model.customview

/**
 * Sealed interface: every implementer must sit in this module and package.
 */
sealed interface OldSectionsItemType {
    val type: EnumOldSectionsItemType
}
