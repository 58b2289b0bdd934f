/*
 * Declares one no-argument navigation method for implementing classes to provide.
 */
package dorlafen.master.common.interfaces

//实现此接口, 表示可以导航跳转去往 AuthorizationActivity
interface NavigatableToAuthorizationActivity {
    fun navigateToAuthorizationActivity()
}
