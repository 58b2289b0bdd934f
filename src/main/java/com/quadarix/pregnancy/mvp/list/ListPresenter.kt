/*
 * Loads the to-do ListModel from the preferences repository taken from the Dagger app component,
 * and sends it to the view state when the first view attaches. saveModel writes a model straight
 * back to the same repository.
 */
package com.quadarix.pregnancy.mvp.list

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.list.model.ListModel

@InjectViewState
class ListPresenter : MvpPresenter<ListPresenterView>() {

    private val preferencesRepository: IPreferencesRepository =
        DaggerUtils.appComponent.providePreferenceRepository()

    /**
     * onFirstViewAttach runs once per presenter instance, so views that attach later do not
     * trigger a new read.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getModel()
    }

    private fun getModel() {
        viewState.showModel(preferencesRepository.readListModel())
    }

    fun saveModel(model: ListModel) {
        preferencesRepository.saveListModel(model)
    }
}
