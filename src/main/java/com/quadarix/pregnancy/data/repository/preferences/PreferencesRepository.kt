/*
 * Implements the preferences contract on one private SharedPreferences file named "pregnancy".
 * Models are stored as JSON strings through a new Gson instance per call, and flags and counters
 * are stored as plain booleans and ints, each under its own key. Every write uses apply(), so it
 * is queued asynchronously rather than committed before the method returns. Reads fall back to
 * fixed defaults when a key is absent, except the list, which is rebuilt from string-array
 * resources by getEmptyListModel.
 */
package com.quadarix.pregnancy.data.repository.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.widget.Toast
import com.google.gson.Gson
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.model.PregnancyTimeModel
import com.quadarix.pregnancy.model.SeancesModel
import com.quadarix.pregnancy.model.WeightMeasures
import com.quadarix.pregnancy.mvp.list.model.GroupItem
import com.quadarix.pregnancy.mvp.list.model.ListItem
import com.quadarix.pregnancy.mvp.list.model.ListModel

class PreferencesRepository(val context: Context) :
    IPreferencesRepository {


    /**
     * Every key below lives in this one file, so key strings must stay distinct and unchanged;
     * renaming one makes its reads fall back to the default for data already saved.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("pregnancy", Context.MODE_PRIVATE)

    private val listModelString: String = "ListModel"
    private val seanceModelString: String = "SeanceModel"
    private val isFirstLaunch: String = "isFirstLaunch"
    private val isFirstLaunchWeightTracker: String = "isFirstLaunchWeightTracker"
    private val agree: String = "agree"
    private val weight: String = "weight"
    private val pregnancyTime: String = "pregnancyTime"
    private val notifications: String = "notifications"
    private val notificationsWeight: String = "notificationsWeight"
    private val metric: String = "metric"
    private val launchCount: String = "launchCount"
    private val afterWeightNotification: String = "afterWeightNotification"
    private val appVersionWhenSendFeedback: String = "appVersionWhenSendFeedback"
    private val appWorks: String = "appWorks"

    override fun saveListModel(model: ListModel) {
        val json = Gson().toJson(model)
        sharedPreferences.edit().putString(listModelString, json).apply()
    }

    /**
     * Returns the stored list, or the resource-built default when nothing has been saved yet.
     * After parsing, expanded is reset to false on every category, whatever state was saved.
     */
    override fun readListModel(): ListModel {
        val modelJson: String? = sharedPreferences.getString(listModelString, null)
        return if (modelJson == null) {
            getEmptyListModel()
        } else {
            Gson().fromJson(modelJson, ListModel::class.java).apply {
                categories.forEach { it.expanded = false }
            }
        }
    }

    /**
     * Builds the default list: one GroupItem per to_do_category string, plus one ListItem list per
     * resolvable entry of array_of_list_to_do_records. For example, 3 record arrays of 4, 2 and 5
     * strings give sub-lists of 5, 3 and 6 items once the add-item row is appended.
     */
    private fun getEmptyListModel(): ListModel {
        val listCategory = ArrayList<GroupItem>()
        val arrayCategories = context.resources.getStringArray(R.array.to_do_category)
        for (category in arrayCategories) {
            listCategory.add(GroupItem(category))
        }
        val array: ArrayList<List<ListItem>> = arrayListOf()
        val arrayResourses: TypedArray =
            context.resources.obtainTypedArray(R.array.array_of_list_to_do_records)
        // getResourceId returns the default 0 when an entry is not a resource reference, so that
        // entry is skipped with a toast and the sub-list count falls below the array length.
        for (i in 0 until arrayResourses.length()) {
            val id: Int = arrayResourses.getResourceId(i, 0)
            val record: Array<String>
            if (id > 0) {
                record = context.resources.getStringArray(id)
                val subArray: List<ListItem> =
                    record.map { ListItem(it) }
                array.add(subArray)
            } else {
                val toast =
                    Toast.makeText(context, "Error loading", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
        // The TypedArray must be recycled once it is used, so this happens after the loop, when
        // every index has been read.
        arrayResourses.recycle()

        // The cast works because map builds an ArrayList. Each sub-list gets one extra item with
        // empty content and isAddItem set to true as its last element.
        array.forEach { subArray ->
            (subArray as ArrayList).add(
                ListItem(
                    content = "",
                    done = false,
                    isAddItem = true
                )
            )
        }
        return ListModel(listCategory, array)
    }

    /**
     * Defaults to true until setIsFirstLaunch stores a value.
     */
    override fun isFirstLaunch(): Boolean {
        return sharedPreferences.getBoolean(isFirstLaunch, true)
    }

    override fun setIsFirstLaunch(isFirstLaunch: Boolean) {
        // The parameter shares the key property's name, so "this." is needed to select the key
        // string.
        sharedPreferences.edit().putBoolean(this.isFirstLaunch, isFirstLaunch).apply()
    }

    override fun isFirstLaunchWeightTracker(): Boolean {
        return sharedPreferences.getBoolean(isFirstLaunchWeightTracker, true)
    }

    override fun setIsFirstLaunchWeightTracker(isFirstLaunch: Boolean) {
        sharedPreferences.edit().putBoolean(isFirstLaunchWeightTracker, isFirstLaunch).apply()
    }

    /**
     * Defaults to false, so agreement counts only after setIsAgree(true) has been stored.
     */
    override fun isAgree(): Boolean {
        return sharedPreferences.getBoolean(agree, false)
    }

    override fun setIsAgree(isAgree: Boolean) {
        sharedPreferences.edit().putBoolean(agree, isAgree).apply()
    }

    override fun saveSeanceModel(model: SeancesModel) {
        val json = Gson().toJson(model)
        sharedPreferences.edit().putString(seanceModelString, json).apply()
    }

    /**
     * Returns a new empty session list when nothing is saved. The inner return exits the function
     * directly with the same result.
     */
    override fun readSeanceModel(): SeancesModel {
        val modelJson: String? = sharedPreferences.getString(seanceModelString, null)
        return if (modelJson == null) {
            return SeancesModel(ArrayList())
        } else {
            Gson().fromJson(modelJson, SeancesModel::class.java)
        }
    }

    override fun saveWeight(weightMeasures: WeightMeasures) {
        val json = Gson().toJson(weightMeasures)
        sharedPreferences.edit().putString(weight, json).apply()
    }

    /**
     * With no stored value the string is null, and Gson.fromJson returns null for null input,
     * which the nullable return type passes on.
     */
    override fun readWeight(): WeightMeasures? {
        val modelJson: String? = sharedPreferences.getString(weight, null)
        return Gson().fromJson(modelJson, WeightMeasures::class.java)
    }

    override fun savePregnancyTime(pregnancyTimeModel: PregnancyTimeModel) {
        val json = Gson().toJson(pregnancyTimeModel)
        sharedPreferences.edit().putString(pregnancyTime, json).apply()
    }

    /**
     * This has the same null path as readWeight, but the non-null return type makes Kotlin's check
     * on the platform-typed result throw, so savePregnancyTime must have run before this is
     * called.
     */
    override fun readPregnancyTime(): PregnancyTimeModel {
        val modelJson: String? = sharedPreferences.getString(pregnancyTime, null)
        return Gson().fromJson(modelJson, PregnancyTimeModel::class.java)
    }

    override fun notificationsAllowed(): Boolean {
        return sharedPreferences.getBoolean(notifications, false)
    }

    override fun setNotificationsAllowed(allow: Boolean) {
        sharedPreferences.edit().putBoolean(notifications, allow).apply()
    }

    override fun isMetricSystem(): Boolean {
        // Metric is the default until setIsMetricSystem stores false.
        return sharedPreferences.getBoolean(metric, true)
    }

    override fun setIsMetricSystem(isMetricSystem: Boolean) {
        sharedPreferences.edit().putBoolean(metric, isMetricSystem).apply()
    }

    override fun weightNotificationsAllowed(): Boolean {
        // Defaults to true, unlike notificationsAllowed, which defaults to false.
        return sharedPreferences.getBoolean(notificationsWeight, true)
    }

    override fun setWeightNotificationsAllowed(allow: Boolean) {
        sharedPreferences.edit().putBoolean(notificationsWeight, allow).apply()
    }

    override fun getLaunchCount(): Int {
        // Starts at 0. setLaunchCount stores whatever value it is given, and nothing here
        // increments it.
        return sharedPreferences.getInt(launchCount, 0)
    }

    override fun setLaunchCount(count: Int) {
        sharedPreferences.edit().putInt(launchCount, count).apply()
    }

    override fun afterWeightNotification(): Boolean {
        return sharedPreferences.getBoolean(afterWeightNotification, false)
    }

    override fun setAfterWeightNotification(after: Boolean) {
        sharedPreferences.edit().putBoolean(afterWeightNotification, after).apply()
    }

    override fun getAppVersionWhenSendFeedback(): Int {
        // -1 is returned when nothing has been stored, so a stored value can be told apart from
        // this default as long as it is not -1.
        return sharedPreferences.getInt(appVersionWhenSendFeedback, -1)
    }

    override fun setAppVersionWhenSendFeedback(value: Int) {
        sharedPreferences.edit().putInt(appVersionWhenSendFeedback, value).apply()
    }

    override fun setIsAppWorks(value: Boolean) {
        sharedPreferences.edit().putBoolean(appWorks, value).apply()
    }

    override fun getIsAppWorks(): Boolean {
        // Defaults to false when it has never been set.
        return sharedPreferences.getBoolean(appWorks, false)
    }
}
