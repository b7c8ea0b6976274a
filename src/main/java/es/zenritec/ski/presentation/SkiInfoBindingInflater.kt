/*
 * Exposes the generated view-binding inflate function as one reusable singleton function object.
 */
package es.zenritec.ski.presentation

import android.view.LayoutInflater
import es.zenritec.ski.databinding.SkiInfoFragmentBinding

object SkiInfoBindingInflater :
    Function1<LayoutInflater, SkiInfoFragmentBinding> by SkiInfoFragmentBinding::inflate
