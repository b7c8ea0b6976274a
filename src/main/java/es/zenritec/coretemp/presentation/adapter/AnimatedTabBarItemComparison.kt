package es.zenritec.coretemp.presentation.adapter

import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel

/**
 * Compares two items by their hash codes.
 */
internal val AnimatedTabBarItemComparison = { old: AnimatedTabItemDisplayModel,
                                          new: AnimatedTabItemDisplayModel ->
    old.hashCode() == new.hashCode()
}
