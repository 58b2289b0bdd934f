// Stand-in for ru.terrakok.cicerone 5.x's Cicerone and Navigator, handing on to cicerone 7.1.
package ru.terrakok.cicerone

import com.github.terrakok.cicerone.BaseRouter

typealias Navigator = com.github.terrakok.cicerone.Navigator

class Cicerone<T : BaseRouter> private constructor(cicerone: com.github.terrakok.cicerone.Cicerone<T>) {

    val router: T = cicerone.router

    val navigatorHolder = NavigatorHolder(cicerone.getNavigatorHolder())

    companion object {
        fun <T : BaseRouter> create(router: T) = Cicerone(com.github.terrakok.cicerone.Cicerone.create(router))
    }
}
