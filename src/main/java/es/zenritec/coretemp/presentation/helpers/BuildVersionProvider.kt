/*
 * Declares an interface with no members.
 */
package es.zenritec.coretemp.presentation.helpers

interface BuildVersionProvider
