/*
 * Tells the Moxy library how to fill ListFragment's presenter field: one PresenterField named
 * "presenter" with a null tag and type ListPresenter, which creates the presenter through the
 * fragment's providePresenter and assigns it back through bind.
 */
package com.quadarix.pregnancy.mvp.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ListFragment$$PresentersBinder` : PresenterBinder<ListFragment>() {
    inner class presenterBinder : PresenterField<ListFragment>(
        "presenter",
        null,
        ListPresenter::class.java
    ) {
        override fun bind(target: ListFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes a presenter of another type.
            target.presenter = presenter as ListPresenter
        }

        override fun providePresenter(delegated: ListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ListFragment>> {
        // Capacity 1 matches the single field added.
        val presenters: MutableList<PresenterField<ListFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
