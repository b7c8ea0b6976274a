package es.zenritec.coretemp.presentation.adapter

import es.zenritec.coretemp.presentation.model.display.common.TabTypeDisplayModel

/**
 * Compares two items by their hash codes.
 */
internal val TabComponentItemComparison = { old: TabTypeDisplayModel,
                                           new: TabTypeDisplayModel ->
    old.hashCode() == new.hashCode()
}
