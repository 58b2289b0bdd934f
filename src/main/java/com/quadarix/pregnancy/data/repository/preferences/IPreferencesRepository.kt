/*
 * Contract for persisting app settings and saved models: paired readers and writers for flags,
 * counters, and stored models such as the list, sessions, weight and pregnancy time. Each setter
 * overwrites the value its getter returns.
 */
package com.quadarix.pregnancy.data.repository.preferences

import com.quadarix.pregnancy.model.PregnancyTimeModel
import com.quadarix.pregnancy.model.SeancesModel
import com.quadarix.pregnancy.model.WeightMeasures
import com.quadarix.pregnancy.mvp.list.model.ListModel

interface IPreferencesRepository {

    fun saveListModel(model: ListModel)
    fun readListModel(): ListModel
    fun isFirstLaunch(): Boolean
    fun setIsFirstLaunch(isFirstLaunch: Boolean)
    fun isFirstLaunchWeightTracker(): Boolean
    fun setIsFirstLaunchWeightTracker(isFirstLaunch: Boolean)
    fun isAgree(): Boolean
    fun setIsAgree(isAgree: Boolean)
    fun saveSeanceModel(model: SeancesModel)
    fun readSeanceModel(): SeancesModel
    fun saveWeight(weightMeasures: WeightMeasures)
    /**
     * This is the only nullable model reader, so callers must handle the case where no weight has
     * been stored.
     */
    fun readWeight(): WeightMeasures?
    fun savePregnancyTime(pregnancyTimeModel: PregnancyTimeModel)
    fun readPregnancyTime():PregnancyTimeModel
    fun notificationsAllowed(): Boolean
    fun setNotificationsAllowed(allow: Boolean)
    fun isMetricSystem(): Boolean
    fun setIsMetricSystem(isMetricSystem: Boolean)
    fun weightNotificationsAllowed(): Boolean
    fun setWeightNotificationsAllowed(allow: Boolean)
    fun getLaunchCount(): Int
    fun setLaunchCount(count: Int)
    fun afterWeightNotification(): Boolean
    fun setAfterWeightNotification(after: Boolean)
    fun getAppVersionWhenSendFeedback(): Int
    fun setAppVersionWhenSendFeedback(value: Int)
    fun setIsAppWorks(value: Boolean)
    fun getIsAppWorks(): Boolean
}
