/*
 * Closed set of network call outcomes: a value-less Success plus three singleton failure cases.
 */
package es.zenritec.coretemp.data.network

sealed class RetrofitResult<out T : Any> {
    class Success<out T : Any> : RetrofitResult<T>()

    data object Error: RetrofitResult<Nothing>()

    data object NoConnection: RetrofitResult<Nothing>()

    data object EmptyResponse: RetrofitResult<Nothing>()
}
