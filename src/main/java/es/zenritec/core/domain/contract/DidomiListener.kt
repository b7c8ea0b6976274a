package es.zenritec.core.domain.contract

/**
 * Marks the component (the application) that owns the consent manager's lifecycle.
 */
interface DidomiListener
