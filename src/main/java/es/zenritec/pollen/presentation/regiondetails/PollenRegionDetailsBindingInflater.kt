/*
 * Function object that the region details fragment uses as its bindingInflater, creating the
 * details layout binding from the LayoutInflater it is given.
 */
package es.zenritec.pollen.presentation.regiondetails

import android.view.LayoutInflater
import es.zenritec.pollen.databinding.PollenRegionDetailsFragmentBinding

internal object PollenRegionDetailsBindingInflater : (LayoutInflater) -> PollenRegionDetailsFragmentBinding {
    override fun invoke(inflater: LayoutInflater): PollenRegionDetailsFragmentBinding {
        return PollenRegionDetailsFragmentBinding.inflate(inflater)
    }
}
