package es.zenritec.warnings.presentation.view

import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel

// Default content type of a list item: none.
object ItemsDefault1 : Function1<WarningTypeDisplayModel, Any?> {
	/**
	 * Every warning maps to null, so all rows share one content type.
	 */
	override fun invoke(warning: WarningTypeDisplayModel): Any? {
		return null
	}

}
