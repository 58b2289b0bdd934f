/*
 * Supplies the com.arellomobile.mvp library with a single presenter field named "presenter" for
 * TabBarFragment. providePresenter asks the fragment to build a BottomNavigationPresenter, and
 * bind casts whatever presenter the library hands back and stores it in fragment.presenter.
 */
package com.quadarix.pregnancy.mvp.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `TabBarFragment$$PresentersBinder` : PresenterBinder<TabBarFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<TabBarFragment>> {
        var presentersList = ArrayList<PresenterField<TabBarFragment>>(1)
        presentersList.add(presenterBinder())
        return presentersList
    }
    inner class presenterBinder : PresenterField<TabBarFragment>("presenter", null, BottomNavigationPresenter::class.java ){
        override fun bind(fragment: TabBarFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // BottomNavigationPresenter.
            fragment.presenter = presenter as BottomNavigationPresenter
        }
        override fun providePresenter(fragment: TabBarFragment): MvpPresenter<*> {
            return fragment.createBottomNavigationPresenter()
        }
    }
}
