/*
 * Abstract base for zero-argument Function0 actions; it adds no members of its own.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import kotlin.jvm.functions.Function0;

public abstract class ZeroArgAction implements Function0 {}
