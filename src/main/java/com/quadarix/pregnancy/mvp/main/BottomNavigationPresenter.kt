/*
 * Presents the bottom-navigation screen. It reports a logged-in user each time a view attaches,
 * and it hands back presses to the Cicerone router.
 */
package com.quadarix.pregnancy.mvp.main

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class BottomNavigationPresenter(val router: Router) : MvpPresenter<BottomNavigationView>() {
    var currentMenuItem = TabScreens.AdviceScreen
    var countersMenuItem = TabScreens.CountersScreen

    override fun attachView(view: BottomNavigationView) {
        super.attachView(view)
        // This call goes through viewState, so the command is queued and replayed to any view that
        // attaches later.
        viewState.setUserLogined(true)
    }

    fun onBackPressed() = router.exit()
}
