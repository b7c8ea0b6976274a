/*
 * Domain-side type that the permissions use case depends on.
 */
package es.zenritec.permissions.domain

interface PermissionsTraceRepositoryContract
