package es.zenritec.user.data

/**
 * Exposes only userService, which repositories call through this holder.
 */
class UserApi(
    val userService: UserService
)
