/*
 * Four nullable flags describing how a beach can be reached.
 */
package es.zenritec.beaches.domain.model

data class BeachAccesses(
    val car: Boolean?,
    val foot: Boolean?,
    val handicapped: Boolean?,
    val signposted: Boolean?
)
