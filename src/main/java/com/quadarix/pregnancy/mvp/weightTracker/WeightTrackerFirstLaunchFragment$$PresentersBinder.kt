/*
 * Binds the fragment's one presenter field for Moxy. getPresenterFields returns a single
 * PresenterField. Its providePresenter delegates creation to the fragment's own providePresenter
 * method, and its bind casts the resulting presenter and assigns it to the fragment's presenter
 * property.
 */
package com.quadarix.pregnancy.mvp.weightTracker

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `WeightTrackerFirstLaunchFragment$$PresentersBinder` :
    PresenterBinder<WeightTrackerFirstLaunchFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<WeightTrackerFirstLaunchFragment>> {
        val presenterFieldList =
            arrayListOf<PresenterField<WeightTrackerFirstLaunchFragment>>()
        presenterFieldList.add(presenterBinder())
        return presenterFieldList
    }


    inner class presenterBinder : PresenterField<WeightTrackerFirstLaunchFragment>(
        "presenter",
        null,
        WeightTrackerFirstLaunchPresenter::class.java
    ) {

        override fun bind(
            delegated: WeightTrackerFirstLaunchFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast matches what providePresenter below supplies, since the fragment creates
            // only WeightTrackerFirstLaunchPresenter instances.
            delegated.presenter = presenter as WeightTrackerFirstLaunchPresenter
        }

        override fun providePresenter(delegated: WeightTrackerFirstLaunchFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
