/*
 * Declares no members, so subclasses must supply Function1's invoke(Object) themselves.
 */
package es.zenritec.warnings.presentation.viewmodel;

import kotlin.jvm.functions.Function1;

public abstract class WarningLambdaBase implements Function1 {}
