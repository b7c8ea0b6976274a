/*
 * Holds the injected UserService so callers reach user and device endpoints through one
 * dependency.
 */
package es.zenritec.user.data

import javax.inject.Inject

class UserApi @Inject constructor(
    val userService: UserService
)
